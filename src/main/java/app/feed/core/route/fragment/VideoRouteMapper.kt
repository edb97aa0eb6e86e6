/*
 * Maps SDK info to a loaded video. It casts the input to SdkInfo, builds a KeyTriple from its app
 * id, code and promote id, and loads with the binding's dialog. Failures from loadVideo are
 * rethrown inside a RuntimeException that keeps the original cause.
 */
package app.feed.core.route.fragment

import app.ads.config.SdkConfig
import app.model4.KeyTriple
import com.tz.gg.thrid.kuaishou.KuaiShouVideo
import io.reactivex.rxjava3.functions.Function
import app.crypto.xor.StringDecoder

class VideoRouteMapper(
    val binding: RouteBinding,
    val video: KuaiShouVideo,
) : Function<Any, Any> {
    
    override fun apply(t: Any): Any {
        // The cast sits outside the try, so a wrong input type throws ClassCastException
        // unwrapped.
        val info = t as SdkConfig.SdkInfo
        try {
            return video.loadVideo(
                binding.request,
                KeyTriple(
                    info.sdkAppid, info.sdkCode, info.promoteId
                )
            )
        } catch (ex: Throwable) {
            throw RuntimeException(
                StringDecoder.decode(byteArrayOf(), 210),
                ex
            )
        }
    }
}
