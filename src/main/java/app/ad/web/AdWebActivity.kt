/*
 * Hosts a web draw page in an activity and answers its callbacks. onCreate builds a WbWebDraw and
 * opens it with a DrawCallback bound to this activity and that same draw. The callback checks slot
 * keys against the current AdCache collection and asks AdLoader to load an entry into the
 * activity, reporting the status back through draw.returnAdResult. It also places or clears the
 * first WebView in the container through posted BannerPlacer or ViewClearer tasks, empties a
 * pending container and forwards named events to EventDispatcher.
 */
package app.ad.web

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import com.libVigame.draw.WbWebDraw
import common.util.concurrent.main.handler.AdCardsBinding
import app.util.text.codec.StringCodec
import com.weather.base.lib.ui.activity.BaseActivity
import app.func.Consumer
import ad.load.impl.AdLoader
import ad.load.impl.AdCache
import app.ad.cache.entry.AdEntry
import app.ad.slot.model.AdLoadRequest
import app.ad.slot.model.AdSlotCollection
import app.ad.slot.model.AdSlotInfo
import com.weather.base.lib.ui.activity.BaseActivity as CountdownDialogFragment
import app.lib.core.base.log.factory.LoggerFactory
import app.lib.core.base.log.factory.LoggerFactory.Logger
import app.common.message.format.StringBuilderDecoder as LogFormatter
import app.crypto.text.TextDecoder
import app.lifecycle2.EventDispatcher
import sdk.web.draw.view.ViewIds
import app.h5.play.ad.BannerPlacer
import app.h5.play.ad.ViewClearer
import sdk.widget.view.ext.group.anim.AnimUtils

class AdWebActivity : CountdownDialogFragment() {

    /**
     * Receives the WbWebDraw.oOo00Oo calls for one activity and one draw instance; both are fixed
     * at construction and shared by every callback method.
     */
    class DrawCallback(
        @JvmField val activity: BaseActivity,
        @JvmField val draw: WbWebDraw
    ) : WbWebDraw.oOo00Oo {

        /**
         * Container emptied by the next o00o00O0 call, which reads and nulls it before posting, so
         * a later call cannot clear the same container again.
         */
        @JvmField
        var pendingContainer: ViewGroup? = null
        /**
         * Slot most recently passed to oOOoooOo, or a built fallback when that slot is null or
         * empty.
         */
        @JvmField
        var adSlot: String = ""

        /**
         * Ends the hosting activity; nothing else is done here.
         */
        override fun oOo00OoO() {
            getLogger().debug(TextDecoder.decode(byteArrayOf(), 162))
            if (activity != null) {
                activity.finish()
            }
        }

        override fun oOo00Oo(s: String?) {
            val logger = getLogger()
            logger.debug(TextDecoder.decode(byteArrayOf(), 45) + s + "")
            // A null key is treated as an empty string, so the cache lookup and the result report
            // still get a value.
            val key2 = s ?: ""
            val cc: AdSlotCollection? = AdCache.getInstance().peekCurrent()
            val info: AdSlotInfo? = cc?.findItem(key2, 0)
            // ord is the matched item's type, or empty when there is no current collection or
            // findItem(key2, 0) finds nothing; it becomes the first argument of returnAdResult.
            val ord = info?.type ?: ""

            AdLoader.Companion.getInstance().loadIntoActivity(key2, activity, activity, object : Consumer<AdEntry<AdLoadRequest>> {
                override fun accept(o: AdEntry<AdLoadRequest>) {
                    val entry = o
                    val logger = getLogger()
                    val sb = StringBuilder()
                    val buf = ByteArray(6)
                    for (i in 5 downTo 1) {
                        buf[i] = (buf[i].toInt() xor buf[i - 1].toInt()).toByte()
                    }
                    buf[0] = (88 xor buf[0].toInt()).toByte()
                    logger.debug(sb.append(String(buf, Charsets.UTF_8))
                        .append(TextDecoder.decode(byteArrayOf(), 242)).append(entry).toString())

                    // Only two status ordinals are reported: ordinal 6 sends result code 0 and
                    // ordinal 7 sends 1. Any other status, for example ordinal 3, sends nothing,
                    // so the page hears only about those two outcomes.
                    val ordinal = entry.status.ordinal
                    if (ordinal != 6) {
                        if (ordinal == 7) {
                            draw.returnAdResult(ord, 1, key2)
                        }
                    } else {
                        draw.returnAdResult(ord, 0, key2)
                    }
                }
            })
        }

        /**
         * Answers true exactly when the current cache collection has an item for the key. A null
         * key is checked as an empty string, and a missing collection gives false.
         */
        override fun oOOooO0o(s: String?): Boolean {
            val logger = getLogger()
            logger.debug(StringCodec.decode(byteArrayOf(), 152) + s + "]")
            val key2 = s ?: ""

            val cc: AdSlotCollection? = AdCache.getInstance().peekCurrent()
            if (cc?.findItem(key2, 0) != null) {
                return true
            } else {
                return false
            }
        }

        override fun oOOoooOo(slot: String?, left: Int, top: Int, width: Int, height: Int) {
            val logger = getLogger()
            val sb = StringBuilder()
            LogFormatter.appendText(byteArrayOf(), 138, sb, slot)
            LogFormatter.appendNumber(byteArrayOf(), 224, sb, left)
            LogFormatter.appendValue(byteArrayOf(), 223, sb, top)
            LogFormatter.appendValue(byteArrayOf(), 32, sb, width)
            logger.debug(sb.append(TextDecoder.decode(byteArrayOf(), 20)).append(height).append(')').toString())
            adSlot = if (slot.isNullOrEmpty()) {
                // fallback used when no slot is given
                val buf3 = byteArrayOf()
                for (i in buf3.size - 1 downTo 1) {
                    buf3[i] = (buf3[i].toInt() xor buf3[i - 1].toInt()).toByte()
                }
                buf3[0] = (193 xor buf3[0].toInt()).toByte()
                String(buf3, Charsets.UTF_8)
            } else {
                slot
            }

            if (activity != null) {
                // The lookup uses !!, so a layout without ViewIds.webViewContainer throws here.
                val container: ViewGroup = activity.findViewById<FrameLayout>(ViewIds.webViewContainer)!!
                var target: View? = null
                val childCount = container.childCount
                if (childCount > 0) {
                    // Only the first WebView child is used; any later children are skipped.
                    for (i in 0 until childCount) {
                        val child = container.getChildAt(i)
                        if (child is WebView) {
                            target = child
                            break
                        }
                    }
                }
                if (target != null) {
                    val wv = target as WebView
                    // A position of left 0 and top 0 means clear, so the view goes to ViewClearer.
                    // Any other position, for example left 0 and top 120, posts a BannerPlacer
                    // built from this callback, the view's context, the view, top and then left.
                    if (top == 0 && left == 0) {
                        getLogger().info(TextDecoder.decode(byteArrayOf(), 18))
                        AdCardsBinding.getInstance().post(ViewClearer(wv))
                    } else {
                        val context: Context = wv.context
                        AdCardsBinding.getInstance().post(BannerPlacer(this, context, wv, top, left))
                    }
                }
            }
        }

        override fun o00o00O0(s: String?) {
            val l = getLogger()
            l.debug(StringCodec.decode(byteArrayOf(), 101) + s + "]")
            val cont = pendingContainer
            pendingContainer = null
            // The container is emptied inside a task posted to AdCardsBinding: AnimUtils releases
            // its children before they are removed. A null container makes the task do nothing.
            AdCardsBinding.getInstance().post(Runnable {
                if (cont != null) {
                    AnimUtils.releaseChildren(cont)
                    cont.removeAllViews()
                }
            })
        }

        override fun o00Oo(s: String?, map: Map<String, String>?) {
            val logger = getLogger()
            val sb = StringBuilder()
            LogFormatter.appendText(byteArrayOf(), 88, sb, s)
            logger.debug(sb.append(StringCodec.decode(byteArrayOf(), 83)).append(map?.size).append(')').toString())
            // Events with a null or empty name are dropped after logging; a null map is sent on as
            // an empty one.
            if (s == null || s.isEmpty()) return
            val param = map ?: emptyMap()
            EventDispatcher.dispatchEvent(s, param)
        }

        /**
         * Fetches the logger from LoggerFactory on every call rather than caching it.
         */
        fun getLogger(): Logger = LoggerFactory.getLogger(TextDecoder.decode(byteArrayOf(), 9))
    }

    override fun initView() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val draw = WbWebDraw(this)
        // super.onCreate has already run. The draw is opened with this activity as host and a
        // DrawCallback holding the same draw, so results go back to the instance that was opened.
        draw.openWebDraw(this, false, DrawCallback(this, draw))
    }
}
