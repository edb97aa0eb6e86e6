package app.phrase.viewmodel

import androidx.lifecycle.Observer as ooooo0_2
import app.core.content.document.layout.Header
import com.mc.cpyr.module_phrase.ui.PhraseFragment

class ItemChangedObserver<T>(
    val fragment: PhraseFragment
) : ooooo0_2<T> {
    override fun onChanged(t: T?) {
        (t as Header).index?.let { index ->
            this.fragment.adapter?.notifyItemChanged(index.toInt())
        }
    }
}
