/*
 * On click, it first notifies the host's result callback and clears it, so the callback runs at
 * most once. It then dispatches a named event whose payload is the view model's event parameters
 * plus one added entry.
 */
package app.scenes.click

import android.view.View
import app.crypto.xor.ByteStringDecoder
import app.lifecycle2.EventDispatcher
import oooO0O0O.oo00OO0.oOo00Oo

class ActionClickListener2(
    @JvmField val host: ScenesFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        host.resultCallback?.acceptTriple(host, true, 2)
        host.resultCallback = null

        // toMutableMap builds a new map, so adding the entry leaves the view model's map
        // unchanged.
        val payload = host.viewModel.eventParams().toMutableMap().apply {
            put(ByteStringDecoder.decodeXor(byteArrayOf(), 81), ByteStringDecoder.decodeXor(byteArrayOf(), 187))
        }

        // Event name: each byte is XOR-chained with the one before it, the first one with 73
        val eventName = byteArrayOf()
        // Runs from the end down, so each byte is combined with its predecessor before that
        // predecessor changes.
        for (i in 16 downTo 1) {
            eventName[i] = (eventName[i].toInt() xor eventName[i - 1].toInt()).toByte()
        }
        eventName[0] = (73 xor eventName[0].toInt()).toByte()

        EventDispatcher.dispatchEvent(String(eventName, oOo00Oo.oOo00Oo), payload)
    }
}
