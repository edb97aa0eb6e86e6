/*
 * Turns UiState values into actions on a fragment: an ErrorState with a message is logged under
 * the fragment's class name and shown as a toast.
 */
package ui.base

import androidx.lifecycle.Observer
import app.logging.LogUtil

class StateObserver<T>(private val owner: BaseFragment) : Observer<Any> {
    override fun onChanged(state: Any?) {
        // A value that is not a UiState, null included, makes this cast throw.
        state as UiState
        when {
            state == ShowLoading -> owner.run {
            }
            state == HideLoading -> owner.run {

            }
            state is ErrorState -> owner.run {
                state.message?.let {
                    LogUtil.tag(owner.javaClass.simpleName).e(it)
                    owner.showToast(it)
                }
            }
            else -> {}
        }
    }
}
