/*
 * Handles a tap on the preview's action button by dispatching an event and then handing dismissal
 * to the fragment's callback. It copies the session headers, adds one entry, and passes the result
 * as the event's payload.
 */
package app.ui.scenes.preview

import O000O00O.o0oO0Ooo.oOo00Oo
import android.view.View
import app.lifecycle2.EventDispatcher

internal class ButtonClickListener(private val scenes: ScenesFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // toMutableMap builds a new map, so the extra entry never reaches the view model's own
        // sessionHeaders.
        val headers = scenes.viewModel.sessionHeaders.toMutableMap().apply {
            put(
                oOo00Oo.o0OoOO(byteArrayOf(), 109),
                oOo00Oo.o0OoOO(byteArrayOf(), 54))
        }
        // The event name is stored XOR-chained and decoded in place
        val eventBytes = byteArrayOf()
        // Walking from the top index down means each byte is XORed with a predecessor that is
        // still in its stored form; byte 0 then takes the fixed key.
        var index = 16
        while (index >= 1) {
            eventBytes[index] = (eventBytes[index].toInt() xor eventBytes[index - 1].toInt()).toByte()
            index--
        }
        eventBytes[0] = (eventBytes[0].toInt() xor 73).toByte()
        EventDispatcher.dispatchEvent(
            String(eventBytes, Charsets.UTF_8),
            headers
        )
        val closeOnClick = scenes.viewModel.settings.previewInfo().closeOnAction
        scenes.onDismiss?.acceptPair(scenes, closeOnClick)
        // Clearing the callback stops the fragment's delayed dismissal from calling it again.
        scenes.onDismiss = null
    }
}
