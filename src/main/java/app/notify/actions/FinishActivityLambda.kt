package app.notify.actions

import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.notify.NotifyAppFragment

internal class FinishActivityLambda(
    private val fragment: NotifyAppFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.requireActivity().finish()
    }
}
