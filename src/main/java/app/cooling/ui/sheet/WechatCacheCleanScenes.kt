/*
 * Supplies a SceneGuide with its scene settings: a SceneItem built from decoded strings plus the
 * optional onFinish callback, a ResourceEntry with two GridSize values, an icon, and a SceneBundle
 * of timed tasks. getHost fills the shared tasks list only once and returns that list on every
 * call. showGuide builds no views; it runs the config's source callback and then closes the
 * activity.
 */
package app.cooling.ui.sheet

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.crypto.xor.StringDecoder
import app.scenes.AppResources
import app.media.config.GridSize
import app.media.config.ResourceEntry
import app.media.config.SceneBundle
import app.media.config.SceneItem
import app.media.config.SuspendTask
import scenes.landing.guide.SceneGuide
import app.crypto.xor.ByteStringDecoder
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import kotlinx.coroutines.delay

/**
 * 微信缓存清理场景
 */
class WechatCacheCleanScenes(val onFinish: (() -> Unit)? = null) : SceneGuide() {

    /**
     * Kept across getHost calls so the tasks are added only once, while the list is empty.
     */
    val tasks = mutableListOf<SuspendTask>()

    /**
     * onFinish is passed last and may be null when no callback is given.
     */
    override fun newConfig(): SceneItem = SceneItem(
        100,
        ByteStringDecoder.decode(byteArrayOf(), 71),
        ByteStringDecoder.decode(byteArrayOf(), 133),
        StringDecoder.decode(byteArrayOf(), 132),
        StringDecoder.decode(byteArrayOf(), 55),
        StringDecoder.decode(byteArrayOf(), 187),
        StringDecoder.decode(byteArrayOf(), 15),
        StringDecoder.decode(byteArrayOf(), 184),
        "",
        onFinish,
    )

    override fun createDefaultConfig(): ResourceEntry {
        return ResourceEntry(
            "",
            ByteStringDecoder.decode(byteArrayOf(), 77),
            null,
            GridSize(
                0,
                60,
            ),
            GridSize(
                60,
                114
            ),
        )
    }


    override fun getIconRes(): Int = AppResources.ic_wechat_function

    /**
     * On the first call the three tasks are added, so the list holds 3. A later call finds the
     * list non-empty and returns the same 3 rather than 6.
     */
    override fun getHost(): SceneBundle {
        if (tasks.isEmpty()) {
            // Each task waits 700 ms and then reports true. If they run one after another, the
            // three take about 2.1 s.
            tasks.add(SuspendTask(StringDecoder.decode(byteArrayOf(), 216)) {
                delay(700)
                true
            })

            tasks.add(SuspendTask(ByteStringDecoder.decode(byteArrayOf(), 102)) {
                delay(700)
                true
            })
            tasks.add(SuspendTask(ByteStringDecoder.decode(byteArrayOf(), 213)) {
                delay(700)
                true
            })
        }

        return SceneBundle(
            StringDecoder.decode(byteArrayOf(), 161),
            "",
            tasks
        )
    }

    /**
     * Returns true unconditionally, whatever the device's state.
     */
    override fun needsPermission(): Boolean {
        return true
    }

    /**
     * group and style go unused. The ?. call skips the callback when source is null, and the
     * activity is finished either way.
     */
    override fun showGuide(activity: FragmentActivity, group: ViewGroup, style: ScenesLandingStyle) {
        config.source?.invoke()
        activity.finish()
    }
}
