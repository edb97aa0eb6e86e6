/*
 * Starts ad display in two ways and reports outcomes to the caller as AdStatus values. requestAd
 * opens an AdDialog on a fragment host, with an AdStatusListener wrapped in AdCardsBinding. When
 * the app proxy reports checks disabled, it skips the dialog and reports reward and close at once.
 * showAd passes loading to the shared load manager, along with a view built from the container and
 * a ResultForwarder that reads each entry's status. loadAd is showAd with the default click
 * handling.
 */
package app.ad.view3

import android.view.ViewGroup
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.random.Random
import androidx.lifecycle.LifecycleOwner
import core.fragment.transaction.FragmentHost
import app.ad.render.nativead.SimpleNativeHolder as DefaultActionHandler
import app.crypto.xor.StringDecoder
import ad.load.impl.AdCache
import ad.load.impl.AdLoader as AdLoadManager
import app.ad.cache.view.AdViewFactory
import app.ad.click.ViewFactory as ActionHandler
import app.ad.dialog.AdDialog
import app.ad.dialog.AdDialog.AdParams
import app.lifecycle2.EventDispatcher as CT
import app.lifecycle2.AppProxy

object AdLoader {

    @JvmField
    var adCount = 0

    /** This loader, as the quiz's ad trigger (`AdTriggerObserver`) reaches it. */
    val instance: AdLoader get() = this

    /** [showAd] in the form the quiz page calls (the default click handling). */
    fun loadAd(pos: String, container: ViewGroup, lifecycle: LifecycleOwner, onResult: (AdStatus) -> Unit) =
        showAd(pos, container, lifecycle, onResult = onResult)

    /**
     * Results go through an AdStatusListener, so both the dialog's events and the shortcut below
     * reach onResult as the matching AdStatus.
     */
    fun requestAd(
        adPosition: String,
        fragmentHost: FragmentHost,
        onResult: (AdStatus) -> Unit
    ) {
        val adStatusListener = AdStatusListener(onResult)
        val isCheckDisabled = AppProxy.isCheckDisabled()
        if (isCheckDisabled) {
            CT.logMessage(StringDecoder.decode(byteArrayOf(), 35))
        }
        val entry = AdCache.getInstance().findEntry(adPosition)
        val adType = entry?.type

        // With checks disabled no dialog appears, and the caller gets REWARD and then CLOSE, in
        // that order, as if the ad had finished.
        if (isCheckDisabled) {
            adStatusListener.onReward()
            adStatusListener.onClose()
        } else {
            // 传递回调
            val build1 = AdParams(adPosition, true, false, true)
            // The dialog gets the listener through AdCardsBinding, which is how its events are
            // routed to onResult.
            val adDialog = AdDialog.newInstance(build1, AdCardsBinding(adStatusListener))
            // 解码标签：每个字节与前一个字节异或
            val tagBytes = ByteArray(16)
            // The loop runs from index 15 down to 1, so each byte is combined with its predecessor
            // before that predecessor is changed. Byte 0 is handled last, with its own constant.
            var index = 15
            while (index >= 1) {
                val previous = index - 1
                tagBytes[index] = (tagBytes[index].toInt() xor tagBytes[previous].toInt()).toByte()
                index = previous
            }
            tagBytes[0] = (190 xor tagBytes[0].toInt()).toByte()
            // The dialog tag ends with a random number from 1 to 100 inclusive.
            adDialog.show(
                fragmentHost, String(tagBytes, Charsets.UTF_8) + (1..100).random(Random)
            )
        }
    }

    /**
     * When the caller gives no actionHandler, each call creates a new DefaultActionHandler.
     * onResult is wrapped in a ResultForwarder, which the load manager calls with entries.
     */
    fun showAd(
        pos: String,
        container: ViewGroup,
        lifecycle: LifecycleOwner,
        actionHandler: ActionHandler = DefaultActionHandler(),
        onResult: (AdStatus) -> Unit
    ) {
        AdLoadManager.getInstance().loadAd(
            pos,
            AdViewFactory.create(
                container
            ),
            lifecycle,
            actionHandler,
            callback = ResultForwarder(onResult)
        )
    }

}
