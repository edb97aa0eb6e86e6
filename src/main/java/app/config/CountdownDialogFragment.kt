/*
 * Gathers request parameters from device data, a marker check, the app config's region and user
 * agent, and a feature-flag scope, then signs them. The signed string goes to ConfigFetchCoroutine
 * in a Ref holder, run on the Default dispatcher.
 */
package app.config

import app.lifecycle2.AppProxy
import app.crypto.xor.StringDecoder
import app.lifecycle2.DebugMarker
import app.update.start.FeatureFlags
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import runtime.coroutines.CoroutineUtils
import app.crypto.xor.XorDecoder

class CountdownDialogFragment {

    suspend fun fetchParams() {
        val deviceInfo = DeviceUtil.INSTANCE
        val markerValue = if (DebugMarker.isMarkerPresent()) XorDecoder.decode(byteArrayOf(), 104) else StringDecoder.decodeString(byteArrayOf(), 119)

        val params = buildDeviceParams()
        // Each byte is stored XORed with the byte before it; the first one with a fixed mask.
        val markerKeyBytes = ByteArray(7)
        // Walking from the last index down combines each byte with its predecessor before that
        // predecessor itself changes.
        for (index in 6 downTo 1) {
            markerKeyBytes[index] = (markerKeyBytes[index].toInt() xor markerKeyBytes[index - 1].toInt()).toByte()
        }
        markerKeyBytes[0] = (195 xor markerKeyBytes[0].toInt()).toByte()
        val markerKey = String(markerKeyBytes, Charsets.UTF_8)
        params.add(markerKey to markerValue)

        val appConfig = AppProxy.config
        params.add(XorDecoder.decode(byteArrayOf(), 146) to appConfig.region)
        params.add(StringDecoder.decodeString(byteArrayOf(), 140) to appConfig.userAgent)

        val scopeKey = XorDecoder.decode(byteArrayOf(), 5)
        // The scope value depends on FeatureFlags lenient mode, and the two branches use different
        // decoders and seeds.
        val scopeValue = if (FeatureFlags.INSTANCE.isLenientMode()) XorDecoder.decode(byteArrayOf(), 161) else StringDecoder.decodeString(byteArrayOf(), 20)
        params.add(scopeKey to scopeValue)

        // Signing runs after every pair is added, so a parameter appended later would not be
        // covered.
        var signed = signParams(params)
        CoroutineUtils.runOnContext(Dispatchers.Default) {
            ConfigFetchCoroutine(Ref.ObjectRef<String?>().apply { element = signed }).run()
        }
    }
}
