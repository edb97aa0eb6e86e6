/*
 * Closes the activity hosting the given dust fragment whenever this no-argument callback is
 * invoked.
 */
package app.dust.ui.listener

import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.dust.DustFragment

class DustFinishLambda(val fragment: DustFragment) : () -> Unit {

    override fun invoke() {
        fragment.requireActivity().finish()
    }
}
