/*
 * Opens an ARouter route for a feed item, passing its author, its cover and, when present, its url
 * as string extras, and expects the navigation result to be a dialog fragment. If it is not, a
 * decoded message is logged and nothing else happens. Otherwise the dialog is shown for a result,
 * and each value it emits runs NavigateWhenResumed. That callback shows an ad through AdLauncher,
 * with AdStatusReporter receiving its status, but only while the activity is alive and resumed.
 */
package app.feed.ad

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.vellafen.api.biz.ad.AdActivity
import app.ad.dialog.AdLauncher
import app.ad.loader.BaseItem
import app.crash.DebugLog
import com.alibaba.android.arouter.launcher.ARouter
import text.cipher.StringCipher
import app.base.dialog.BaseDialogFragment as ActionHandler
import app.crypto.xor.StringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy

object AdNavigator {

    /**
     * Decodes a string when the object is first used, and the result is discarded.
     */
    init {
        StringCipher.decode(byteArrayOf() , 246)
    }

    /**
     * Routes to the item's page; once the resulting dialog emits, an ad is shown if the activity is still resumed.
     */
    fun navigate(activity: FragmentActivity, item: BaseItem) {

        val navigation = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf() , 127))
                .withString(StringCipher.decode(byteArrayOf() , 150), item.author)
                .withString(StringDecoder.decode(byteArrayOf() , 141), item.cover.toString())

        // The url extra is added only for a non-empty url, so otherwise the route receives no url
        // key.
        if (item.url.isNotEmpty()) {
            navigation.withString(StringDecoder.decode(byteArrayOf() , 183), item.url)
        }
        val postcard = navigation
                .navigation()
        // navigation() returns an untyped result, so a null or non-dialog result takes the logging
        // path and returns early.
        val actionHandler = postcard as? ActionHandler
        if (actionHandler == null) {
            val tag = StringDecoder.decode(byteArrayOf() , 56)
            // undo the chained XOR encoding in place
            val bytes = byteArrayOf()
            for (index in 42 downTo 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            }
            bytes[0] = (0xFB xor bytes[0].toInt()).toByte()
            DebugLog.logDebug(tag, String(bytes, Charsets.UTF_8))
            return
        }
        val supportFragmentManager = activity.supportFragmentManager
        // The dialog's own tag is reused as its fragment tag, and only onNext is handled.
        actionHandler.showForResult(supportFragmentManager, actionHandler.tag)
                .subscribeBy(onNext = NavigateWhenResumed(activity))
    }

    /**
     * Runs once for each dialog result and ignores the Int value. It keeps a reference to the
     * activity for as long as the subscription lives.
     */
    class NavigateWhenResumed(private val activity: FragmentActivity) : (Int) -> Unit {
        override fun invoke(result: Int) {
            // A finishing, destroyed, paused or stopped activity gets no ad, so an ad never opens
            // over a screen the user has left.
            if (activity.isDestroyed || activity.isFinishing) {
                return
            }
            if (activity.lifecycle.currentState != Lifecycle.State.RESUMED) {
                return
            }
            // undo the chained XOR encoding in place
            val bytes = byteArrayOf()
            for (index in 8 downTo 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            }
            bytes[0] = (0xFC xor bytes[0].toInt()).toByte()
            val content = String(bytes, Charsets.UTF_8)
            val adInfo = AdActivity.AdInfo(content)
            // The banner is kept visible before the ad is launched.
            adInfo.hideBanner = false
            // The third argument is passed as true, and AdStatusReporter logs each status the
            // launcher reports back.
            AdLauncher.showAd(activity, adInfo, true, AdStatusReporter)
        }
    }


}
