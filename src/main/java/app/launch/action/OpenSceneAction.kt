/*
 * A no-argument callable that shows a notice, then opens scene 12 on the activity, and always
 * returns true.
 */
package app.launch.action

import androidx.fragment.app.FragmentActivity
import app.util.Notifier
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class OpenSceneAction(val activity: FragmentActivity) : () -> Any {

    override fun invoke(): Any {
        Notifier.instance.showNotice()
        ScenesManager.instance().showScene(activity, 12)
        return true
    }

}
