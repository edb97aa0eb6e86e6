package core.feature.cleanup.appmanager.data.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model2.FileItem
import app.ui.click.AppManagerAdapter
import java.math.BigDecimal

/**
 * The app manager's state, shared by its page (AppManagerActivity) and the tab pages: the apps of each tab, the
 * check box of each app (by package), the sort choice of each tab's pop-up and the search text.
 */
class AppManagerModel : ViewModel() {

    // Apps of the size tab, the install-time tab and the use-frequency tab.
    val appList = MutableLiveData<MutableSet<FileItem>>()
    val installedApps = MutableLiveData<MutableSet<FileItem>>()
    val selectedItems = MutableLiveData<MutableSet<FileItem>>()
    val resultEvent = MutableLiveData<Set<FileItem>>()

    // Checked apps by package name, and the size of the checked apps.
    val checkedMap = HashMap<String, Boolean>()
    val totalSizeData = MutableLiveData(BigDecimal(0L))
    val totalSizeTextData = MutableLiveData<String>()
    val uninstalledFlag = MutableLiveData<Boolean>()

    // Each tab's list adapter: 1 use frequency, 2 size, 3 install time.
    val adapterMap = HashMap<Int, AppManagerAdapter>()
    val adapters get() = adapterMap

    // The sort pop-ups' radio buttons: 1/2 use frequency, 3/4 size, 5/6 install time.
    val recordSelectedRadioButton = MutableLiveData(HashMap<Int?, Boolean?>())
    val tabState get() = recordSelectedRadioButton
    val flags get() = recordSelectedRadioButton
    val checkedStates get() = recordSelectedRadioButton
    val visibilityMap get() = recordSelectedRadioButton

    fun updateTabState(index: Int, checked: Boolean) {
        val states = recordSelectedRadioButton.value ?: HashMap()
        states[index] = checked
        recordSelectedRadioButton.value = states
    }

    fun setFilter(index: Int, checked: Boolean) = updateTabState(index, checked)

    fun setDrawerState(index: Int, checked: Boolean) = updateTabState(index, checked)

    // The search box's text.
    val mAppSearchLiveData = MutableLiveData("")
    val searchText get() = mAppSearchLiveData
    val searchChangeEvent get() = mAppSearchLiveData
    val clearSearch = MutableLiveData<Boolean>()
    val requestFocusLiveData = MutableLiveData<Boolean>()
}
