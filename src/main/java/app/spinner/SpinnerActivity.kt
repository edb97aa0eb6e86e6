/*
 * Shows a Spinner filled with five fixed decoded entries, using separate layouts for the closed
 * spinner and its dropdown rows. Touching the spinner hides it, and a focus change makes it
 * visible again. Selections reach a listener whose callbacks are empty.
 */
package app.spinner

import android.app.Activity
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import app.R
import app.crypto.xor.ByteStringDecoder
import support.text.StringPool

class SpinnerActivity : Activity() {
    var spinner: Spinner? = null

    var adapter: ArrayAdapter<String>? = null
    /**
     * The ArrayAdapter is built over this same list, so entries added to it later show up after
     * the adapter is notified.
     */
    val items: MutableList<String> = java.util.ArrayList<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cleanup_app_manager_spiner)
        items.add(ByteStringDecoder.decode(byteArrayOf(), 0xb6))
        items.add(StringPool.decode(byteArrayOf(), 0x5))
        items.add(ByteStringDecoder.decode(byteArrayOf(), 0xdb))
        items.add(ByteStringDecoder.decode(byteArrayOf(), 0x87))
        items.add(ByteStringDecoder.decode(byteArrayOf(), 0x8f))

        spinner = findViewById(R.id.spinner1)
        adapter = ArrayAdapter(this, R.layout.simple_spinner_item, items)
        adapter!!.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)

        spinner!!.setAdapter(adapter)
        spinner!!.setOnItemSelectedListener(SpinnerItemListener())
        // Paired with the focus listener: after a touch the spinner stays invisible until its
        // focus changes.
        spinner!!.setOnTouchListener(TouchHideListener)
        spinner!!.setOnFocusChangeListener(FocusShowListener)
    }

    // Hides the touched view without consuming the event
    object TouchHideListener : View.OnTouchListener {
        override fun onTouch(view: View, event: MotionEvent?): Boolean {
            view.setVisibility(View.INVISIBLE)
            return false
        }
    }

    // Shows the view again on any focus change
    object FocusShowListener : View.OnFocusChangeListener {
        override fun onFocusChange(view: View, hasFocus: Boolean) {
            view.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Both callbacks are empty, so picking an entry changes only what the spinner displays.
     */
    class SpinnerItemListener : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, selectedView: View?, position: Int, id: Long) {
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }
}
