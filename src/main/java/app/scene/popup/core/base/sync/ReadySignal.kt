package app.scene.popup.core.base.sync

/** Something a popup page waits on until it is ready (`runOnFirstVisible`). */
interface ReadySignal {
    suspend fun awaitReady()
}
