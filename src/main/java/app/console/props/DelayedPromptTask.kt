package app.console.props

import O000O00O.o0oO0Ooo.oOo00Oo
import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.crypto.text.TextDecoder
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.kotlin.subscribeBy

class DelayedPromptTask(
    @JvmField val activity: FragmentActivity
) : Runnable {

    @JvmField val key: String = oOo00Oo.o0OoOO(byteArrayOf(), 224)
    @JvmField val delayLimit = 8
    @JvmField var attempts = 0
    @JvmField val mmkv: MMKV = MMKV.defaultMMKV()
    @JvmField var dialog: AlertDialog? = null

    fun showPasswordFragment() {
        PasswordFragment()
            .showForResult(activity.supportFragmentManager, oOo00Oo.o0OoOO(byteArrayOf(), 134))
            .subscribeBy(onNext = { })
    }

    override fun run() {
        attempts++

        if (attempts < delayLimit) {
            return
        }

        val isLocked = activity.isDestroyed

        if (isLocked) {
            return
        }

        if (!mmkv.decodeBool(key)) {
            if (dialog == null) {
                val input = EditText(activity).apply {
                    hint = TextDecoder.decode(byteArrayOf(), 174)
                    inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
                    filters = arrayOf(InputFilter.LengthFilter(20))
                }

                val newDialog = AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog)
                    .setTitle(TextDecoder.decode(byteArrayOf(), 154))
                    .setView(input)
                    .setPositiveButton(oOo00Oo.o0OoOO(byteArrayOf(), 86),
                        NoteSaveListener(this, input))
                    .create()

                dialog = newDialog
                newDialog.show()
            } else if (dialog?.isShowing == false) {
                dialog?.show()
            }
        } else {
            showPasswordFragment()
        }
    }
}
