/*
 * On a click, starts the fragment's helper only while dustType is 0, then marks it 1 so later
 * clicks skip the start, and always sets the view model state value to 1.
 */
package app.dust.ui.listener

import android.view.View
import app.eltator.vm.EltaTorViewModel
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.dust.DustFragment

class DustRetryClickListener(val fragment: DustFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (fragment.dustType == 0) {
            fragment.helper.start()
            fragment.dustType = 1
        }
        (fragment.mModel as EltaTorViewModel).mutableState.value.setValue(1)
    }
}
