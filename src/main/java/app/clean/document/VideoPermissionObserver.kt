/*
 * Runs and then clears the fragment's pending resultCallback when an Outcome arrives, but only
 * while ChildFragment.VIDEO is null; the callback fires only for code -1.
 */
package app.clean.document

import androidx.lifecycle.Observer
import app.model3.Outcome
import com.vellafen.module.bean.ChildFragment
import com.vellafen.module.cyleLor.VideoCleanFragment

class VideoPermissionObserver<T>(val fragment: VideoCleanFragment) : Observer<T> {

    override fun onChanged(outcome: T) {
        val result = outcome as Outcome
        // While VIDEO is non-null, the outcome is ignored and the callback stays pending.
        if (ChildFragment.VIDEO == null) {
            if (result.code == -1) {
                val callback = fragment.resultCallback
                if (callback != null) {
                    callback.invoke()
                }
            }
            // Cleared whatever the code was, so a later outcome cannot run the same callback
            // again.
            fragment.resultCallback = null
        }
    }
}
