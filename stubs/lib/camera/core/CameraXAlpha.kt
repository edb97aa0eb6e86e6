// Stand-in for the CameraX 1.0.0-alpha API that the camera controller (app.camera.control.CameraXController) calls
// under the names lib.camera.core gives it: the static CameraX (CameraXHelper: lens lookup, bind, unbind), the
// PreviewConfig/ImageAnalysisConfig builders, Preview and ImageAnalysis made from a config, and the preview's torch.
// No served CameraX has this API, and an alpha can't stand beside CameraX 1.5.3 (the magnifier's) in one class path,
// so these calls hand on to 1.5.3: ProcessCameraProvider binds the use cases with a CameraSelector of their lens.
package lib.camera.core

import android.content.Context
import android.util.Size
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** A use case made from an alpha config: the 1.5.3 use case, its lens, and the camera it was bound to. */
abstract class AlphaUseCase(val lensFacing: CameraXHelper.LensFacing) {
    abstract val useCase: UseCase
    var camera: Camera? = null
}

object CameraXHelper {
    enum class LensFacing(val value: Int) {
        FRONT(CameraSelector.LENS_FACING_FRONT),
        BACK(CameraSelector.LENS_FACING_BACK),
    }

    private var provider: ProcessCameraProvider? = null

    private fun selector(lensFacing: LensFacing) = CameraSelector.Builder().requireLensFacing(lensFacing.value).build()

    /** Whether the bound provider has a camera of [lensFacing]. */
    fun getCameraWithLensFacing(lensFacing: LensFacing): Boolean = provider?.hasCamera(selector(lensFacing)) ?: false

    fun unbindAll() {
        provider?.unbindAll()
    }

    /**
     * Binds [useCases] to [lifecycleOwner] (a fragment or an activity) on the camera of the first one's lens, once
     * the camera provider is ready (on the main thread; the alpha bound at once), unless the owner is gone by then.
     */
    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, vararg useCases: AlphaUseCase) {
        val context = if (lifecycleOwner is Fragment) lifecycleOwner.requireContext() else lifecycleOwner as Context
        val future = ProcessCameraProvider.getInstance(context)
        future.addListener({
            if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) return@addListener
            val cameraProvider = future.get()
            provider = cameraProvider
            val camera = cameraProvider.bindToLifecycle(
                lifecycleOwner, selector(useCases[0].lensFacing), *useCases.map { it.useCase }.toTypedArray()
            )
            useCases.forEach { it.camera = camera }
        }, ContextCompat.getMainExecutor(context))
    }
}

class PreviewConfig(val lensFacing: CameraXHelper.LensFacing, val targetResolution: Size?) {
    class Builder {
        private var lensFacing = CameraXHelper.LensFacing.BACK
        private var targetResolution: Size? = null
        fun setLensFacing(lensFacing: CameraXHelper.LensFacing) = apply { this.lensFacing = lensFacing }
        fun setTargetResolution(size: Size) = apply { targetResolution = size }
        fun build() = PreviewConfig(lensFacing, targetResolution)
    }
}

class ImageAnalysisConfig(
    val lensFacing: CameraXHelper.LensFacing,
    val targetResolution: Size?,
    val readerMode: ImageAnalysisUseCase.ImageReaderMode,
) {
    class Builder {
        private var lensFacing = CameraXHelper.LensFacing.BACK
        private var targetResolution: Size? = null
        private var readerMode = ImageAnalysisUseCase.ImageReaderMode.ACQUIRE_LATEST_IMAGE
        fun setLensFacing(lensFacing: CameraXHelper.LensFacing) = apply { this.lensFacing = lensFacing }
        fun setTargetResolution(size: Size) = apply { targetResolution = size }
        fun setImageReaderMode(mode: ImageAnalysisUseCase.ImageReaderMode) = apply { readerMode = mode }
        fun build() = ImageAnalysisConfig(lensFacing, targetResolution, readerMode)
    }
}

class PreviewUseCase(config: PreviewConfig) : AlphaUseCase(config.lensFacing) {
    /** Told of each new preview output (1.5.3's surface request). */
    fun interface OnPreviewOutputUpdateListener {
        fun onUpdated(output: SurfaceRequest)
    }

    override val useCase: Preview =
        Preview.Builder().apply { config.targetResolution?.let { setTargetResolution(it) } }.build()

    fun setOnPreviewOutputUpdateListener(listener: OnPreviewOutputUpdateListener) {
        useCase.setSurfaceProvider { listener.onUpdated(it) }
    }

    /** The torch of the camera that the preview is bound to; nothing while unbound. */
    fun enableTorch(torch: Boolean) {
        camera?.cameraControl?.enableTorch(torch)
    }
}

class ImageAnalysisUseCase(config: ImageAnalysisConfig) : AlphaUseCase(config.lensFacing) {
    /** The alpha's reader modes as 1.5.3's back-pressure strategies. */
    enum class ImageReaderMode(val strategy: Int) {
        ACQUIRE_LATEST_IMAGE(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST),
    }

    override val useCase: ImageAnalysis = ImageAnalysis.Builder()
        .apply { config.targetResolution?.let { setTargetResolution(it) } }
        .setBackpressureStrategy(config.readerMode.strategy)
        .build()
}
