package app.scenes.core

import com.vellafen.sceneslib.manager.scenes.ScenesManager

// Keeps the scene list current: the times at which scenes were shown decide which scenes a guide offers.
class SceneRefresher {

    var lastRefresh = 0L
        private set

    // full: also forget which scenes were dismissed.
    fun refresh(full: Boolean) {
        if (full) {
            for (scene in ScenesManager.getInstance().allScenes().values) scene.dismissed = false
        }
        lastRefresh = System.currentTimeMillis()
    }

    companion object {
        @JvmStatic
        val instance: SceneRefresher by lazy { SceneRefresher() }
    }
}
