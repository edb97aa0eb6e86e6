package core.feature.cleanup.appmanager.ui.listener

import android.text.Editable
import android.text.TextWatcher
import app.manager.AppManagerActivity

/** The app manager's search box: hands each change of its text to the page's model, which the tabs observe. */
class SearchTextWatcher(private val activity: AppManagerActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        activity.viewModel.mAppSearchLiveData.value = s?.toString().orEmpty()
    }
}
