/*
 * Shows the delay view's IP text when the check on the loading value passes. Otherwise it hides
 * the whole delay layout, but only if that IP text was showing.
 */
package app.networktest

import android.view.View
import androidx.lifecycle.Observer

class LoadingVisibilityObserver<T> (
    private val binding: NetworkTestFragment
) : Observer<T> {
    override fun onChanged(isLoading: T) {
        when {
            // The value is cast to Boolean?, so a non-Boolean value throws ClassCastException.
            o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.oo0o0oo0(byteArrayOf(40, 92), 65, isLoading as Boolean?) -> {
                binding.binding.llDelay.tvIp.visibility = View.VISIBLE
            }

            else -> {
                if (binding.binding.llDelay.tvIp.visibility == View.VISIBLE) {
                    // INVISIBLE keeps the layout's space, unlike GONE.
                    binding.binding.llDelay.root.visibility = View.INVISIBLE // 改为隐藏
                }
            }
        }
    }
}
