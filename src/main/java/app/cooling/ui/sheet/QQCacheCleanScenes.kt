/*
 * Describes a guide scene that requires permission and is built from decoded strings: its item
 * config, its default resource entry and a host bundle that carries three timed steps. getHost
 * fills the shared tasks list on its first call, and showGuide runs the callback and closes the
 * activity instead of showing a view.
 */
package app.cooling.ui.sheet

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import kotlinx.coroutines.delay
import scenes.landing.guide.SceneGuide
import app.scenes.lib.R
import app.media.config.GridSize
import app.media.config.ResourceEntry
import app.media.config.SceneBundle
import app.media.config.SceneItem
import app.media.config.SuspendTask
import app.crypto.xor.StringDecoder
import app.crypto.xor.Base64Decryptor

open class QQCacheCleanScenes(
    @set:JvmName("setCallbackOrNull") var callback: (() -> Unit)? = null
) : SceneGuide() {

    /**
     * Shared across getHost calls. It is public and mutable, so any entry added from outside
     * before the first getHost call stops the three default steps from being added.
     */
    val tasks = mutableListOf<SuspendTask>()

    override fun needsPermission(): Boolean = true
    override fun getIconRes(): Int = R.drawable.ic_qq_function

    override fun newConfig(): SceneItem {
        // The callback's value at the time of this call is passed in, so reassigning callback
        // later does not change an item that was already built.
        return SceneItem(
            101,
            Base64Decryptor.decrypt(byteArrayOf(), 25),
            StringDecoder.decode(byteArrayOf(), 70),
            Base64Decryptor.decrypt(byteArrayOf(), 90),
            "",
            Base64Decryptor.decrypt(byteArrayOf(), 139),
            Base64Decryptor.decrypt(byteArrayOf(), 193),
            StringDecoder.decode(byteArrayOf(), 216),
            "",
            callback
        )
    }

    override fun createDefaultConfig(): ResourceEntry? {
        return ResourceEntry(
            "",
            StringDecoder.decode(byteArrayOf(), 11),
            null,
            GridSize(0, 108),
            GridSize(108, 168)
        )
    }

    override fun getHost(): SceneBundle {
        // The task list is filled only once and reused afterwards
        if (tasks.isEmpty()) {
            tasks.add(SuspendTask(Base64Decryptor.decrypt(byteArrayOf(), 231)) {
                // Each step only waits 700 ms and reports success, so the three steps take about
                // 2.1 s when run one after another.
                delay(700)
                true
            })
            tasks.add(SuspendTask(StringDecoder.decode(byteArrayOf(), 199)) {
                delay(700)
                true
            })
            tasks.add(SuspendTask(StringDecoder.decode(byteArrayOf(), 175)) {
                delay(700)
                true
            })
        }
        return SceneBundle(Base64Decryptor.decrypt(byteArrayOf(), 48), "", tasks)
    }

    override fun showGuide(activity: FragmentActivity, parent: ViewGroup, styles: ScenesLandingStyle) {
        // The callback runs while the activity is still alive. A null callback is skipped and the
        // activity is still finished.
        callback?.invoke()
        activity.finish()
    }

}
