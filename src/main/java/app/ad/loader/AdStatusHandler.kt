/*
 * Reacts to ad status updates for a PageFragment. Ordinal 3 reports a status through the
 * fragment's presenter, while ordinal 4 first clears the started flag on a host activity that
 * implements KotsActivityCallback and then reports a result. Null statuses and other ordinals are
 * ignored.
 */
package app.ad.loader

import androidx.fragment.app.FragmentActivity
import app.crypto.text.TextDecoder
import app.func.Consumer
import app.welteren.start.KotsActivityCallback
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusHandler(private val fragment: PageFragment) : Consumer<AdStatus?> {
    override fun accept(status: AdStatus?) {
        if (status != null) {
            when (status.ordinal) {
                3 -> fragment.presenter.reportStatus(TextDecoder.decode(byteArrayOf(), 223))
                4 -> {
                    val activity: FragmentActivity? = fragment.activity
                    if (activity is KotsActivityCallback) {
                        activity.setKotsStarted(false)
                    }
                    fragment.presenter.reportResult(TextDecoder.decode(byteArrayOf(), 207))
                }
            }
        }
    }
}
