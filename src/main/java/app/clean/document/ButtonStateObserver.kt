/*
 * Observes a selection list and switches the fragment's clean button and quick-clean button
 * together. An empty list makes both buttons unclickable and passes 0.5f with each button to a
 * helper call. A non-empty list makes both clickable and passes 1.0f.
 */
package app.clean.document

import androidx.lifecycle.Observer
import com.vellafen.module.cyleLor.VideoCleanFragment

class ButtonStateObserver<T>(private val fragment: VideoCleanFragment) : Observer<T> {

    /**
     * The value is cast to List<*>, so a T that is not a list throws ClassCastException. Inside
     * the let block, it is true when the list is empty.
     */
    override fun onChanged(selectedItems: T) {

        (selectedItems as List<*>).isEmpty().let {
            fragment.binding.cleanBtn.apply {
                isClickable = it.not()
                if (it) {
                    o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.oo00OO0o(byteArrayOf(), 153, this, 0.5f)
                } else {
                    o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.oo00OO0o(byteArrayOf(), 192, this, 1.0f)
                }
            }
            fragment.binding.quickCleanBtn.apply {
                isClickable = it.not()
                if (it) {
                    o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.oo00OO0o(byteArrayOf(), 244, this, 0.5f)
                } else {
                    o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.oo00OO0o(byteArrayOf(), 114, this, 1.0f)
                }
            }
        }

    }
}
