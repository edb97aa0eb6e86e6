/*
 * A no-argument function object that finishes the Activity hosting the given AudioFragment when it
 * is invoked.
 */
package app.audio.click

import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.audio.AudioFragment

class FinishLambda(private val fragment: AudioFragment) : () -> Unit {

    /**
     * 关闭当前页面
     */
    override fun invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached when this
        // runs.
        fragment.requireActivity().finish()
    }
}
