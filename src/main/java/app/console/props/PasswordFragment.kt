/*
 * Hosts the console as a child fragment inside a bare FrameLayout whose id survives recreation.
 * onSaveInstanceState stores the id, onCreateView reuses it, and onViewCreated adds the child only
 * on first creation, so a restored child finds a container with the same id.
 */
package app.console.props

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.base.dialog.BaseDialogFragment

/** The debug console ([ConsoleFragment]) in a dialog, shown by [DelayedPromptTask] once its password was given. */
class PasswordFragment : BaseDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            // The NO_ID default and the takeIf filter both lead to a freshly generated id, whether
            // the whole state is absent or only the key is.
            id = savedInstanceState?.getInt(KEY_CONTAINER_ID, View.NO_ID)?.takeIf { it != View.NO_ID }
                ?: View.generateViewId()
        }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        view?.let { outState.putInt(KEY_CONTAINER_ID, it.id) }
    }

    // The console's list fills the height it is given.
    override fun getDialogHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            // This is skipped on restore because the child fragment manager brings back the saved
            // ConsoleFragment into the same id by itself.
            childFragmentManager.beginTransaction().replace(view.id, ConsoleFragment()).commit()
        }
    }

    private companion object {
        const val KEY_CONTAINER_ID = "container_id"
    }
}
