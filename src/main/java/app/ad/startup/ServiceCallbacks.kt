/*
 * Implements NavHost by sending SDK setup and ad loading to AdSdkBridge. Ad shows and clicks are
 * reported to StatReporter using strings decoded in place, and the other callbacks do nothing.
 */
package app.ad.startup

import android.content.Context
import app.ad.base.sdk.config.api.AdRequest
import app.model.pair.NavHost
import app.ad.base.sdk.listener.lifecycle.state.AdSlot
import app.crypto.xor.StringDecoder
import app.data.remote.api.StatReporter

class ServiceCallbacks : NavHost {

    override fun initSdk(context: Context, request: AdRequest) {
        AdSdkBridge.initialize(context)
    }

    override fun onAdShow(context: Context, slot: AdSlot) {
        // Undo the chained XOR encoding
        val bytes = byteArrayOf()
        // Decoding runs from the last index down, so each byte is XORed with its predecessor while
        // that predecessor is still encoded. The first byte has no predecessor and is XORed with a
        // fixed key afterwards.
        var index = 12
        while (index >= 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            index--
        }
        bytes[0] = (bytes[0].toInt() xor 196).toByte()
        StatReporter.report(String(bytes, Charsets.UTF_8))
    }

    override fun loadAd(context: Context, request: AdRequest) {
        AdSdkBridge.load(request, StringDecoder.decode(byteArrayOf(), 73))
    }

    override fun onAdClick(context: Context, slot: AdSlot) {
        // Undo the chained XOR encoding
        val bytes = byteArrayOf()
        // Same scheme as onAdShow, but over twelve bytes and with its own key for the first byte.
        var index = 11
        while (index >= 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            index--
        }
        bytes[0] = (bytes[0].toInt() xor 87).toByte()
        StatReporter.report(String(bytes, Charsets.UTF_8))
    }

    override fun setEnabled(enabled: Boolean) {}

    override fun reset() {}

    override fun onAdClose(context: Context, slot: AdSlot) {}

    override fun onCreate() {}

    override fun onDestroy() {}

    override fun onResume() {}
}
