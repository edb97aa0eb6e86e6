/*
 * Defines a garbage-cleaning scene on top of SceneGuide by supplying its default configs, icon and
 * excluded ids, and by choosing which fragment fills a container. The guide, landing and
 * refresh-id methods each read ScenesManager's one-key-clean flag on every call. When the flag is
 * set, they show this scene's own fragments through FragmentNavigator or add id 1. Otherwise they
 * fall back to SceneGuide. Because the flag is read each time, a change applies from the next
 * call.
 */
package app.cooling.ui.sheet

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.cache.ui.JunkFragment
import runtime.coroutines.CoroutineUtils
import app.crash.FragmentNavigator
import app.crypto.xor.ByteStringDecoder
import app.crypto.xor.StringDecoder
import app.func.Consumer
import app.media.config.GridSize
import app.media.config.ResourceEntry
import app.media.config.SceneItem
import app.scenes.AppResources
import app.scenes.landing.content.OneKeyCleanFragment
import app.scenes.landing.header.report.OneKeyCleanHeaderFragment
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import scenes.landing.guide.SceneGuide

class GarbageCleaningSceneLanding : SceneGuide() {

    override fun createDefaultConfig(): ResourceEntry {
        return ResourceEntry(
            "",
            StringDecoder.decode(byteArrayOf(), 93),
            null,
            GridSize(0, 65),
            GridSize(65, 92)
        )
    }

    override fun newConfig(): SceneItem {
        // The last parameter keeps its default value.
        return SceneItem(
            10,
            ByteStringDecoder.decode(byteArrayOf(), 182),
            ByteStringDecoder.decode(byteArrayOf(), 234),
            StringDecoder.decode(byteArrayOf(), 165),
            "",
            StringDecoder.decode(byteArrayOf(), 87),
            StringDecoder.decode(byteArrayOf(), 118),
            "",
            "",
            null,
            0L,
            null,
            ByteStringDecoder.decode(byteArrayOf(), 243)
        )
    }

    override fun getIconRes(): Int {
        return AppResources.ic_garbagecleaning_function
    }

    /**
     * Appends 10, 1, 8 and 16 after whatever ids the superclass returns, so inherited ids come
     * first; addAll keeps duplicates, so an inherited 8 would appear twice.
     */
    override fun getExcludedIds(): MutableList<Int> {
        return super.getExcludedIds().apply {
            addAll(listOf(10, 1, 8, 16))
        }
    }

    override fun showGuide(activity: FragmentActivity, container: ViewGroup, style: ScenesLandingStyle) {
        if (ScenesManager.getInstance().isOneKeyCleanEnabled()) {
            // The fragment goes into the container by its id, and the style argument is not passed
            // on in this branch.
            FragmentNavigator.showFragment(activity.supportFragmentManager, OneKeyCleanFragment(), container.id, "")
        } else {
            super.showGuide(activity, container, style)
        }
    }

    override fun showLanding(activity: FragmentActivity, container: ViewGroup, style: ScenesLandingStyle) {
        if (ScenesManager.getInstance().isOneKeyCleanEnabled()) {
            FragmentNavigator.showFragment(activity.supportFragmentManager, OneKeyCleanHeaderFragment(), container.id, "")
        } else {
            super.showLanding(activity, container, style)
        }
    }

    override fun refreshIds(): List<Int> {
        // With the flag set, plus builds a new list with 1 at the end; if toIdList yields [3, 5],
        // the result is [3, 5, 1].
        if (ScenesManager.getInstance().isOneKeyCleanEnabled()) {
            // Pending ids plus the id 1.
            return CoroutineUtils.toIdList(getPendingIds()) + 1
        }
        return super.refreshIds()
    }

    override fun showWithCallback(activity: FragmentActivity, container: ViewGroup, callback: Consumer<Boolean>) {
        // Unlike the methods above, this ignores the one-key-clean flag and sets the callback as
        // the fragment's visibility listener before it is shown.
        FragmentNavigator.showFragment(activity.supportFragmentManager, JunkFragment().apply {
            this.visibilityListener = callback
        }, container.id, "")
    }

    /**
     * This scene reports that it needs no permission, with or without the flag.
     */
    override fun needsPermission(): Boolean {
        return false
    }
}
