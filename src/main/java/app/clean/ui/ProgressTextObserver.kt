/*
 * Observes Metrics and refreshes the clean screen's labels. maxValue becomes the total size after
 * a slash and minValue the selected size, each formatted and given its unit by FileUtils.
 */
package app.clean.ui

import O000O00O.o0oO0Ooo.oOo00Oo
import androidx.lifecycle.Observer
import app.model3.Metrics
import app.util.text.FileUtils as TextHelper
import app.crypto.xor.StringDecoder
import com.vellafen.module.tx.TxCleanFragment

class ProgressTextObserver<T>(val fragment: TxCleanFragment) : Observer<Metrics> {
    override fun onChanged(it: Metrics) {
        TxCleanFragment.getPresenter(fragment).run {
            binding.totalSizeText.text = "/" + TextHelper.formatSize(it.maxValue) + TextHelper.getSizeUnit(it.maxValue)
            binding.selectedSizeText.text = oOo00Oo.o0OoOO(byteArrayOf(), 168) + TextHelper.formatSize(it.minValue) + TextHelper.getSizeUnit(it.minValue)
            // A selected size of exactly 0 dims the clean button to half opacity and makes it
            // unclickable. Any other value restores full opacity and clickability.
            when (it.minValue) {
                0L -> {
                    binding.cleanButton.text = StringDecoder.decode(byteArrayOf(), 111)
                    binding.cleanButton.alpha = 0.5f
                    binding.cleanButton.isClickable = false
                }
                else -> {
                    // The button label shows the selected size and its unit, followed by a closing
                    // ')' character.
                    binding.cleanButton.text = oOo00Oo.o0OoOO(byteArrayOf(), 77) + TextHelper.formatSize(it.minValue) + TextHelper.getSizeUnit(it.minValue) + ')'
                    binding.cleanButton.alpha = 1f
                    binding.cleanButton.isClickable = true
                }
            }
        }
    }
}
