/*
 * SingleSpeedScenes extends SceneGuide and fills in its hooks with fixed values: a scene item in
 * the CLEANER category, a default resource entry, a drawable icon, extra excluded ids and a host
 * bundle. Most text comes from TextDecoder or StringDecoder calls. getHost builds three timed
 * tasks that never fail.
 */
package app.cooling.ui.sheet

import app.scenes.lib.R
import app.media.config.GridSize
import app.media.config.ResourceEntry
import app.media.config.SceneBundle
import app.media.config.SceneItem
import app.media.config.SuspendTask
import scenes.landing.guide.SceneGuide
import app.crypto.xor.StringDecoder
import com.vellafen.sceneslib.entity.SceneCategory
import kotlinx.coroutines.delay
import app.crypto.text.TextDecoder

/**
 * 加速App
 */
class SingleSpeedScenes : SceneGuide() {

    /**
     * The first argument, 26, is the same number that getExcludedIds adds.
     */
    override fun newConfig(): SceneItem {
        return SceneItem(
            26,
            TextDecoder.decode(byteArrayOf(), 144),
            TextDecoder.decode(byteArrayOf(), 139),
            TextDecoder.decode(byteArrayOf(), 241),
            "",
            StringDecoder.decode(byteArrayOf(), 242),
            StringDecoder.decode(byteArrayOf(), 47),
            TextDecoder.decode(byteArrayOf(), 130),
            TextDecoder.decode(byteArrayOf(), 86),
            category = SceneCategory.CLEANER,
            description = TextDecoder.decode(byteArrayOf(), 132),
        )
    }

    /**
     * The second argument uses the same decode call (key 235) as the SceneBundle title in getHost.
     */
    override fun createDefaultConfig(): ResourceEntry {
        return ResourceEntry(
            "",
            TextDecoder.decode(byteArrayOf(), 235),
            null,
            GridSize(0, 35),
            null,
        )
    }

    override fun getIconRes(): Int {
        return R.drawable.ic__signaloptimization_function
    }

    override fun getExcludedIds(): MutableList<Int> {
        // apply returns the list from the base class, so its entries are kept and 26 and 4 are
        // added after them.
        return super.getExcludedIds().apply {
            addAll(
                listOf(
                    26, 4
                )
            )
        }
    }

    override fun getHost(): SceneBundle {
        // Each task suspends for 700 ms and returns true, so running all three one after another
        // takes about 2.1 s.
        val stateList = arrayListOf<SuspendTask>()
        stateList.add(
            SuspendTask(
                TextDecoder.decode(byteArrayOf(), 166),
                block = suspend {
                    // delay suspends the coroutine without blocking its thread, and true becomes
                    // the block's result.
                    delay(700L)
                    true

                })
        )
        stateList.add(
            SuspendTask(
                TextDecoder.decode(byteArrayOf(), 49),
                block = suspend {
                    delay(700L)
                    true

                })
        )
        stateList.add(
            SuspendTask(
                StringDecoder.decode(byteArrayOf(), 149),
                block = suspend {
                    delay(700L)
                    true

                })
        )

        val scene = SceneBundle(TextDecoder.decode(byteArrayOf(), 235), "", stateList)
        return scene
    }
}
