/*
 * Supplies a SceneGuide with the values for one scene: an icon, an extended exclusion list, a
 * freshly built SceneItem carrying a random score, a ResourceEntry with three adjacent GridSize
 * ranges, and a SceneBundle of three timed steps.
 */
package app.cooling.ui.sheet

import app.scenes.AppResources
import com.strings.format.message.BuilderFinisher
import app.crypto.xor.StringDecoder
import app.media.config.GridSize
import app.media.config.ResourceEntry
import app.media.config.SceneBundle
import app.media.config.SceneItem
import app.media.config.SuspendTask
import kotlinx.coroutines.delay
import scenes.landing.guide.SceneGuide
import app.crypto.text.TextDecoder

class NetworkSpeedScenes : SceneGuide() {

    override fun getIconRes(): Int = AppResources.ic_networkacceleration_function

    override fun getExcludedIds(): MutableList<Int> {
        val currentList = super.getExcludedIds()
        // Adds 4 and 9 to the list instance the base class returns, then hands back that same
        // list; a value already present is added again.
        currentList.addAll(listOf(4, 9))
        return currentList
    }

    override fun newConfig(): SceneItem {
        // The range is inclusive, so each call picks one of 10 to 20, for example 14, which is
        // appended after the decoded prefix.
        val mockedScore = (10..20).random()

        return SceneItem(
            4,
            StringDecoder.decode(byteArrayOf(), 1),
            StringDecoder.decode(byteArrayOf(), 1),
            TextDecoder.decode(byteArrayOf(), 183),
            "",
            StringDecoder.decode(byteArrayOf(), 177),
            TextDecoder.decode(byteArrayOf(), 242),
            BuilderFinisher.finish(byteArrayOf(), 14, StringBuilder().apply {
                append(TextDecoder.decode(byteArrayOf(), 7))
                append(mockedScore)
            }),
            TextDecoder.decode(byteArrayOf(), 85),
            description = TextDecoder.decode(byteArrayOf(), 93)
        )
    }

    override fun createDefaultConfig(): ResourceEntry? {
        // The GridSize pairs chain end to start: 0–40, 40–120, 120–151.
        return ResourceEntry(
            "",
            StringDecoder.decode(byteArrayOf(), 220),
            GridSize(0, 40),
            GridSize(40, 120),
            GridSize(120, 151),
        )
    }

    override fun getHost(): SceneBundle {
        return SceneBundle(
            StringDecoder.decode(byteArrayOf(), 165),
            "",
            // Simulated steps: each waits 700 ms and then reports success.
            arrayListOf(
                SuspendTask(StringDecoder.decode(byteArrayOf(), 234)) { true.apply { delay(700) } },
                SuspendTask(TextDecoder.decode(byteArrayOf(), 67)) { true.apply { delay(700) } },
                SuspendTask(StringDecoder.decode(byteArrayOf(), 43)) { true.apply { delay(700) } }
            )
        )
    }

}
