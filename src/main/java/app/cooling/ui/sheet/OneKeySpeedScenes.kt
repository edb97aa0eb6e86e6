/*
 * Defines a one-key speed-up scene on top of SceneGuide, supplying its config, its icon, the IDs
 * it excludes and a host bundle of three suspend phases. getHost builds the phases in list order:
 * the first kills background apps between two memory reads, and the next two only wait 700 ms
 * each. Every phase returns true.
 */
package app.cooling.ui.sheet

import android.app.ActivityManager
import app.crash.ProcessUtils
import app.scenes.AppResources
import app.media.config.SceneBundle
import app.media.config.SceneItem
import app.media.config.SuspendTask
import scenes.landing.guide.SceneGuide
import app.crypto.xor.StringDecoder
import text.cipher.StringCipher
import runtime.coroutines.CoroutineUtils

internal class OneKeySpeedScenes : SceneGuide() {

    /**
     * Each call builds a new SceneItem, whose first argument is 27, the same ID that
     * getExcludedIds appends.
     */
    override fun newConfig()
        = SceneItem(
            27,
            StringDecoder.decode(byteArrayOf(), 241),
            StringDecoder.decode(byteArrayOf(), 100),
            StringCipher.decrypt(byteArrayOf(), 253),
            StringDecoder.decode(byteArrayOf(), 221),
            StringCipher.decrypt(byteArrayOf(), 12),
            StringDecoder.decode(byteArrayOf(), 55),
            StringDecoder.decode(byteArrayOf(), 124),
            StringDecoder.decode(byteArrayOf(), 107)
        )

    override fun getIconRes()
        = AppResources.ic__mobilacceleration_function

    // Adds to the list returned by the base class rather than to a copy.
    override fun getExcludedIds(): MutableList<Int>
        {
            return super.getExcludedIds().apply {
                // addAll only appends, so an ID the base list already holds will appear twice.
                addAll(listOf(27, 12, 26))
            }
        }

    override fun getHost(): SceneBundle
        {
            val phases = mutableListOf<SuspendTask>()

            phases.add(SuspendTask(StringDecoder.decode(byteArrayOf(), 41)) {
                // Memory is read before and after the background cleanup.
                ProcessUtils.getActivityManager().getMemoryInfo(ActivityManager.MemoryInfo())
                ProcessUtils.killBackgroundApps()
                ProcessUtils.getActivityManager().getMemoryInfo(ActivityManager.MemoryInfo())
                // Reports success regardless of how the cleanup went, unless a call throws.
                true
            })
            phases.add(SuspendTask(StringDecoder.decode(byteArrayOf(), 24)) {
                CoroutineUtils.delayMillis(700)
                true
            })
            // Together with the previous phase, this adds 700 + 700 = 1400 ms of fixed waiting.
            phases.add(SuspendTask(StringDecoder.decode(byteArrayOf(), 32)) {
                CoroutineUtils.delayMillis(700)
                true
            })
            return SceneBundle(
                StringCipher.decrypt(byteArrayOf(), 4),
                "",
                phases
            )
        }
}
