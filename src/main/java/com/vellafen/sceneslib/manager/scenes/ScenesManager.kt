/*
 * Keeps scenes in a LinkedHashMap keyed by id, so allScenes iterates them in the order their ids
 * were first registered. The many lookup and start names all read that one map. The shared
 * instance is made on first use through ScenesManagerFactory.
 */
package com.vellafen.sceneslib.manager.scenes

import android.content.Context
import scenes.landing.guide.SceneGuide

// Holds every scene by its id and starts them; the switches say how the scene pages look.
class ScenesManager {

    enum class Mode { FULL, LITE }

    private val scenes = LinkedHashMap<Int, SceneGuide>()

    var mode = Mode.FULL

    /**
     * The getter is renamed to enabled so that it does not clash on the JVM with the explicit
     * isEnabled() function below.
     */
    @get:JvmName("enabled")
    var isEnabled = true
    /**
     * These are plain switches with defaults; each one is read through its matching is/use/should
     * function below.
     */
    var fixedTextMode = false
    var oneKeyCleanEnabled = false
    var cleaned = false
    var useGua = false
    var showResult = true
    var guideEnabled = true
    var speedHeader = true
    var enlargeHeader = false
    var speedAvailable = true
    var cleanAvailable = true

    fun addScene(scene: SceneGuide) {
        // Keyed by the scene's config type, so a later scene of the same type replaces the earlier
        // one.
        scenes[scene.config.type] = scene
    }

    fun register(id: Int, scene: SceneGuide) {
        // Like addScene, but the id is given explicitly and need not match the scene's config
        // type.
        scenes[id] = scene
    }

    /**
     * Returns the live map, not a copy, so later registrations show through it.
     */
    fun allScenes(): Map<Int, SceneGuide> = scenes

    /**
     * getScene, findScene, findScenes, getConfig and getSceneConfig are the same lookup, returning
     * null for an unknown id.
     */
    fun getScene(id: Int): SceneGuide? = scenes[id]

    fun findScene(id: Int): SceneGuide? = scenes[id]

    fun findScenes(id: Int): SceneGuide? = scenes[id]

    fun getConfig(id: Int): SceneGuide? = scenes[id]

    fun getSceneConfig(id: Int): SceneGuide? = scenes[id]

    // Starts the scene with this id; false when there is none.
    fun showScene(context: Context, id: Int): Boolean = scenes[id]?.startGuide(context) ?: false

    /**
     * Each of these names, including finishScenes and trim, starts the scene exactly as showScene
     * does.
     */
    fun openScene(context: Context, id: Int) = showScene(context, id)

    fun startScene(context: Context, id: Int) = showScene(context, id)

    fun startScenes(context: Context, id: Int) = showScene(context, id)

    fun enter(context: Context, id: Int) = showScene(context, id)

    fun launch(context: Context, id: Int) = showScene(context, id)

    fun finishScenes(context: Context, id: Int) = showScene(context, id)

    fun trim(context: Context, id: Int) = showScene(context, id)

    fun isEnabled(): Boolean = isEnabled
    fun isFixedTextMode() = fixedTextMode
    fun isOneKeyCleanEnabled() = oneKeyCleanEnabled
    fun isCleaned() = cleaned
    fun isUseGua() = useGua
    fun isShowResult() = showResult
    fun isGuideEnabled() = guideEnabled
    fun useSpeedHeader() = speedHeader
    fun shouldEnlargeHeader() = enlargeHeader
    fun isSpeedAvailable() = speedAvailable
    fun isCleanAvailable() = cleanAvailable

    // The network scene shows its report straight away while the network is the one last tested.
    var netCurrent = false
    fun isNetCurrent() = netCurrent

    companion object {
        /**
         * Built once, on the first call to any accessor below; lazy with only an initializer is
         * synchronized.
         */
        private val holder: ScenesManager by lazy(ScenesManagerFactory)

        @JvmStatic
        fun getInstance(): ScenesManager = holder

        /**
         * The JVM name instanceValue avoids a clash with the getInstance() function above.
         */
        @get:JvmName("instanceValue")
        val instance: ScenesManager get() = holder

        /**
         * instance, get, sceneConfig and getSceneResource all return the same shared instance.
         */
        fun instance(): ScenesManager = holder

        fun get(): ScenesManager = holder

        fun sceneConfig(): ScenesManager = holder

        fun getSceneResource(): ScenesManager = holder
    }
}
