/*
 * Handles a tap on the main action button: reports a positive result through the fragment's
 * callback, marks the settings finished, then dispatches a named event with the session headers
 * plus one extra entry.
 */
package app.scenes.click

import android.view.View
import app.lifecycle2.EventDispatcher
import app.crypto.xor.StringDecoder

class ActionClickListener(private val fragment: ScenesFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val callback = fragment.resultCallback
        callback?.acceptTriple(fragment, true, 1)
        // Clearing the callback after the call means later taps deliver no further result.
        fragment.resultCallback = null

        fragment.viewModel.settings.markFinished()

        val updatedHeaders = fragment.viewModel.sessionHeaders.toMutableMap()
        updatedHeaders.put(
            StringDecoder.decode(byteArrayOf(), 94),
            StringDecoder.decode(byteArrayOf(), 32)
        )
        // Decode the event name in place
        val eventBytes = byteArrayOf()
        var index = 16
        // The loop runs downward so that each byte is xored with its predecessor before that
        // predecessor itself changes.
        while (index >= 1) {
            val previous = index - 1
            eventBytes[index] = (eventBytes[index].toInt() xor eventBytes[previous].toInt()).toByte()
            index = previous
        }
        eventBytes[0] = (73 xor eventBytes[0].toInt()).toByte()
        EventDispatcher.dispatchEvent(
            String(eventBytes, Charsets.UTF_8),
            updatedHeaders
        )
    }
}
