/*
 * A no-argument callable that always shows a notice. It opens scene 10 only when AppProxy's check
 * is enabled, and it returns true either way.
 */
package app.launch.action

import androidx.fragment.app.FragmentActivity
import app.util.Notifier
import app.lifecycle2.AppProxy
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class ShowSceneIfAllowedAction(val activity: FragmentActivity) : () -> Any {

    override fun invoke(): Any {
        Notifier.instance.showNotice()
        // When the check is disabled, only the notice appears.
        if (!AppProxy.instance.isCheckDisabled()) {
            ScenesManager.instance().showScene(activity, 10)
        }
        return true
    }

}
