/*
 * Wraps an AudioFragment as an (Int) -> Unit function, so a progress value can be passed wherever
 * a lambda is expected, and forwards it to animateToProgress.
 */
package app.audio.click

import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.audio.AudioFragment

class AudioProgressLambda(private val fragment: AudioFragment) : (Int) -> Unit {
    /**
     * 进度条动画更新
     */
    override fun invoke(progress: Int) {
        fragment.animateToProgress(progress)
    }
}
