/*
 * Observer that acts on a NewsState only when its ordinal is 2. For that state it logs an event
 * with the activity's closeParams(237), logs a message, then submits a NewsStateAction to the ad
 * dialog for the activity.
 */
package app.charge.ui

import androidx.lifecycle.Observer
import com.tz.gg.zz.lock.empty.NewsState
import app.ads.AdDialogFragment
import app.lifecycle2.EventDispatcher
import app.home.HomeActivity

internal class NewsStateObserver<T>(@JvmField val activity: HomeActivity) :
    Observer<NewsState?> {

    override fun onChanged(t: NewsState?) {
        // Null and every other ordinal are ignored, while each repeated emission of that state
        // repeats the logging and submission.
        if (t != null && t.ordinal == 2) {
            // decode the obfuscated event name in place
            val bs = ByteArray(18)
            for (i in 17 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (205 xor bs[0].toInt()).toByte()
            EventDispatcher.logEvent(
                String(bs, Charsets.UTF_8),
                activity.closeParams(237)
            )
            val bs1 = ByteArray(19)
            for (i in 18 downTo 1) {
                bs1[i] = (bs1[i].toInt() xor bs1[i - 1].toInt()).toByte()
            }
            bs1[0] = (bs1[0].toInt() xor 95).toByte()
            EventDispatcher.logMessage(String(bs1, Charsets.UTF_8))
            AdDialogFragment.forActivity(activity)
                .submit(NewsStateAction(activity))
        }
    }
}
