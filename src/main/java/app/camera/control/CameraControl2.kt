/*
 * Defines a camera controller's operations: binding and releasing use cases, choosing and toggling
 * lenses, a torch flag with one flash, orientation-aware display sizes, and listener slots.
 */
package app.camera.control

interface CameraControl2 {
    fun isFrontLens(): Boolean

    fun getOrientation(): Int

    fun getDisplayHeight(): Int

    fun setPreviewListener(previewListener: PreviewListener)

    fun releaseCamera()

    fun getTorchState(): Int

    fun setLensFront(lensFront: Boolean)

    fun flashOnce()

    fun bindUseCases()

    fun getDisplayWidth(): Int

    fun acquireTorch(): Boolean

    fun setCallback(callback: CameraCallback)

    fun toggleLens()

    fun setAnalyzer(analyzer: FrameAnalyzer)
}
