/*
 * Bridges ad status callbacks to a suspended caller in an activity: ordinals 6 or 7 resume the
 * caller with true, and ordinal 3 takes the ad view out of layout. A null status matches no branch
 * and is ignored.
 */
package app.ads.status.callback

import android.view.View
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.Result
import kotlin.coroutines.Continuation
import app.func.Consumer
import app.scenes.task.AdHostActivity

class LscLayoutBatChaKlContainerBinding<T>(private val host: AdHostActivity, private val continuation: Continuation<Boolean>) : Consumer<Any?> {

    override fun accept(it: Any?) {
        // Ordinals 6 and 7 end the wait; ordinal 3 hides the ad view
        when ((it as AdStatus?)?.ordinal) {
            6, 7 -> {
                // A Continuation may be resumed only once.
                continuation.resumeWith(Result.success(true))
            }
            3 -> {
                val adView = host.getBinding().adView
                adView.visibility = View.GONE
            }
            else -> {

            }
        }
    }

}
