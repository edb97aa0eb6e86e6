/*
 * Stateless click listener that only logs a decoded string through EventDispatcher when clicked.
 */
package app.guide.click

import android.view.View
import app.lifecycle2.EventDispatcher
import app.crypto.text.TextDecoder

object GuideDismissListener : View.OnClickListener {
    override fun onClick(v: View?) {
        EventDispatcher.instance.log(TextDecoder.decode(byteArrayOf(), 64))
    }
}
