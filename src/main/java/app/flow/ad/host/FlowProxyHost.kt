/*
 * Builds the panel for a route. createFragment turns the request into a FlowPath, uploads an
 * opening event tagged with that path's param, and returns an AdOverlayFragment that is given a
 * StatusListener as its AdStatus consumer. The listener uploads one more event, with the same
 * param, for each AdStatus it accepts whose ordinal is 3, 4 or 6. attach only configures the
 * launcher and shares no state with fragment creation.
 */
package app.flow.ad.host

import androidx.fragment.app.Fragment
import app.crypto.xor.ByteStringDecoder
import app.func.Consumer
import analytics.event.upload.EventUploader
import app.ads.config.CachedConfig as AdContainer
import app.flow.route.FlowRouter
import app.flow.route.PanelFactory
import app.flow.ad.overlay.AdOverlayFragment
import app.ui.launcher.ActivityLauncher
import app.sdk.listener.ActionListener
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath

/**
 * Panel factory that reports the flow path and opens it in an [AdOverlayFragment].
 */
class FlowProxyHost(@JvmField val request: FlowRouter.RouteRequest) :
    PanelFactory {
    override fun attach(launcher: ActivityLauncher) {
        launcher.requestCode = 80
        launcher.setPadding(0, 0, 0, 0)
        launcher.showTitle = true
    }

    /**
     * @return 广告容器 Fragment
     */
    override fun createFragment(
        host: AdContainer.Section,
        listener: ActionListener
    ): Fragment {
        // The request is converted once per call, and this single FlowPath feeds both the opening
        // event and the listener, so every event from this panel carries the same param.
        val config = request.toFlowPath()
        // XOR-chain decode of the byte array
        val bytes = ByteArray(21)
        // The loop walks down from the last index to 1 and XORs each byte with its predecessor,
        // which has not been changed yet; going downward is what lets each step read an untouched
        // neighbour. After the loop, the first byte is XORed with the fixed key on its own.
        for (i in 20 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 231).toByte()
        // The decoded bytes become the event name through the given charset, and the path's param
        // goes with them as the event's payload.
        EventUploader.sendEvent(String(bytes, oooO0O0O.oo00OO0.oOo00Oo.oOo00Oo), config.param)
        return AdOverlayFragment.newInstance(
            ByteStringDecoder.decode(byteArrayOf(), 225),
            StatusListener<Any>(config)
        )
    }

    /**
     * 将广告状态映射到点位状态。
     */
    class StatusListener<T>(
        @JvmField val path: FlowPath
    ) : Consumer<AdStatus> {
        /**
         * This method is handed to the overlay as its AdStatus callback, and each accepted status
         * sends at most one event.
         */
        override fun accept(data: AdStatus) {
            val status = data as AdStatus? ?: return
            // It branches on the enum's declaration position rather than on named constants, so
            // reordering the AdStatus entries would change which statuses send events. Ordinal 3
            // is handled here, as are 4 and 6, and every other ordinal falls to the else branch
            // and sends nothing.
            when (status.ordinal) {
                // This branch uses the same downward XOR chain as createFragment, with a 19-byte
                // buffer and its own key.
                3 -> {
                    // XOR-chain decode of the byte array
                    val bytes = ByteArray(19)
                    for (i in 18 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (bytes[0].toInt() xor 115).toByte()
                    EventUploader.sendEvent(
                        String(bytes, oooO0O0O.oo00OO0.oOo00Oo.oOo00Oo),
                        path.param
                    )
                }

                // This branch differs from ordinal 3 only in its buffer length (20) and its key.
                // That gives it a separate event name, which is sent with the same path param.
                4 -> {
                    val bytes = ByteArray(20)
                    for (i in 19 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (bytes[0].toInt() xor 250).toByte()
                    EventUploader.sendEvent(
                        String(bytes, oooO0O0O.oo00OO0.oOo00Oo.oOo00Oo),
                        path.param
                    )
                }

                // This branch has the same 20-byte length as ordinal 4 but a different key, so the
                // event name differs while the param stays the same.
                6 -> {
                    val bytes = ByteArray(20)
                    for (i in 19 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (bytes[0].toInt() xor 172).toByte()
                    EventUploader.sendEvent(
                        String(bytes, oooO0O0O.oo00OO0.oOo00Oo.oOo00Oo),
                        path.param
                    )
                }

                else -> Unit
            }
        }
    }

    companion object {
        init {
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 137).toByte()
            String(bytes, oooO0O0O.oo00OO0.oOo00Oo.oOo00Oo)
        }
    }
}
