/*
 * Click handler that, when the fragment's dustType is 1, finishes its helper with true and resets
 * dustType to 0. It then sets the view model's state value to 0 on every click.
 */
package app.dust.ui.listener

import android.view.View
import app.eltator.vm.EltaTorViewModel
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.dust.DustFragment

/**
 * 点击处理：必要时重置状态，并将当前项设为0
 */
class AdCardsBinding(private val fragment: DustFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.dustType == 1) {
            fragment.helper.finish(true)
            // After this reset, a repeat click skips finish.
            fragment.dustType = 0
        }
        (fragment.mModel as EltaTorViewModel).mutableState.value.setValue(0)
    }
}
