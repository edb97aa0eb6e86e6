/*
 * Callback that calls updateButtons with true for the fragment and binding, but only while the
 * fragment's hasLoaded flag is still false.
 */
package app.dust.ui.listener

import app.ui.binding.DustBinding
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.dust.DustFragment

class DustStartLambda(
    val binding: DustBinding,
    val fragment: DustFragment
) : () -> Unit {

    override fun invoke() {
        if (!fragment.hasLoaded) {
            DustFragment.updateButtons(fragment, binding, true)
        }
    }
}
