/*
 * Handles the confirm button of the note dialog. It reads the typed text, dismisses the dialog and
 * clears the field. It then compares the text with a value built from the current time. If they
 * match, it stores true under the owner's key in the owner's mmkv store and then runs the owner.
 */
package app.console.props

import android.content.DialogInterface
import android.widget.EditText
import app.crypto.xor.StringDecoder
import app.console.props.DelayedPromptTask as CsLayoutCardScreenBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NoteSaveListener(private val owner: CsLayoutCardScreenBinding, private val noteInput: EditText) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        val text = noteInput.text.toString()
        di.dismiss()
        // The field is cleared only after its text was copied, so the comparison below still sees
        // what the user typed.
        noteInput.setText("")
        val timestamp = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 190), Locale.getDefault()).format(Date())
        // The expected input is the timestamp between two inline-encoded parts
        val prefix = byteArrayOf()
        for (index in 8 downTo 1) {
            prefix[index] = (prefix[index].toInt() xor prefix[index - 1].toInt()).toByte()
        }
        prefix[0] = (63 xor prefix[0].toInt()).toByte()
        val suffix = byteArrayOf(-65)
        suffix[0] = (137 xor suffix[0].toInt()).toByte()
        if (text == String(prefix, Charsets.UTF_8) + timestamp + String(suffix, Charsets.UTF_8)) {
            owner.mmkv.encode(owner.key, true)
            owner.run()
        }
    }
}
