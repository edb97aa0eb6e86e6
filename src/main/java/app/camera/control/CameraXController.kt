/*
 * Drives a CameraX camera tied to a lifecycle owner. bindUseCases unbinds everything, builds a
 * preview and a latest-image analysis use case from the current lens and width × height, and binds
 * both with the torch off. Plain fields are shared across methods: lensFront picks the lens on
 * each rebuild, torchState is a 0/1 flag, and orientation decides whether width and height swap.
 * bindUseCases must run before toggleLens, or before flashOnce passes its guard, because both use
 * the lateinit preview.
 */
package app.camera.control

import app.crypto.xor.StringDecoder
import androidx.lifecycle.LifecycleOwner
import lib.camera.core.CameraXHelper
import lib.camera.core.ImageAnalysisUseCase
import lib.camera.core.PreviewUseCase
import runtime.coroutines.CoroutineUtils
import app.anim.overlay.ToastHelper
import app.camera.image.ImageCacheAccess as DebugLogCollector
import app.crypto.xor.ByteStringDecoder
import android.annotation.SuppressLint
import android.util.Size
import lib.camera.core.ImageAnalysisConfig
import lib.camera.core.PreviewConfig
import java.util.concurrent.Executor

class CameraXController(lifecycleOwner: LifecycleOwner, executor: Executor) :
    CameraControl2 {
    private var previewListener: PreviewListener? = null
    private var callback: CameraCallback? = null
    private var analyzer: FrameAnalyzer? = null
    /**
     * Value torchState holds while the torch is considered on; 0 means off.
     */
    private val torchStateOn = 1
    /**
     * Portrait defaults; width × height becomes the target resolution of both use cases.
     */
    private val defaultWidth = 720
    private val defaultHeight = 1280
    private var width = defaultWidth
    private var height = defaultHeight
    /**
     * Rotation in degrees; 90 or 270 makes the display getters swap width and height.
     */
    private var orientation = 90
    private var lensFront = true
    /**
     * Stays 0 or 1: acquireTorch flips it, and configureUseCases resets it to 0 on every bind.
     */
    private var torchState = 0

    override fun isFrontLens(): Boolean = lensFront

    /**
     * With orientation 90 and the 720×1280 defaults, returns 720, because a rotated display's
     * height is the stored width.
     */
    override fun getDisplayHeight(): Int {
        return when (orientation) {
            90, 270 -> width
            else -> height
        }
    }

    override fun setPreviewListener(previewListener: PreviewListener) {
        this.previewListener = previewListener
    }

    override fun getOrientation(): Int = orientation

    /**
     * Looks up the camera for the current lens, then unbinds all use cases so the next bind starts
     * empty.
     */
    @SuppressLint("RestrictedApi")
    override fun releaseCamera() {
        CameraXHelper.getCameraWithLensFacing(
            if (lensFront) CameraXHelper.LensFacing.FRONT
            else CameraXHelper.LensFacing.BACK)
        CameraXHelper.unbindAll()
    }

    override fun getTorchState(): Int {
        return torchState
    }


    /**
     * Created in configureUseCases; reading it before bindUseCases throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var preview: PreviewUseCase

    override fun setAnalyzer(analyzer: FrameAnalyzer) {
        this.analyzer = analyzer
    }

    override fun setLensFront(lensFront: Boolean) {
        this.lensFront = lensFront
    }

    private lateinit var imageAnalysis: ImageAnalysisUseCase

    private var lifecycleOwner: LifecycleOwner

    /**
     * Logs a message, then keeps the owner that bindToLifecycle ties the use cases to.
     */
    init {
        DebugLogCollector.getInstance().addLog(ByteStringDecoder.decode(byteArrayOf(), 239))
        this.lifecycleOwner = lifecycleOwner
        lensFront = true
        orientation = 90
    }

    private fun configureUseCases() {
        // Each rebuild starts with the torch flag off, matching enableTorch(false) after binding.
        torchState = 0
        val previewConfig =
            PreviewConfig.Builder()
                .setLensFacing(if (lensFront) CameraXHelper.LensFacing.FRONT else CameraXHelper.LensFacing.BACK)
                .setTargetResolution(Size(width, height))
        preview = PreviewUseCase(previewConfig.build())
        preview.setOnPreviewOutputUpdateListener(PreviewUseCase.OnPreviewOutputUpdateListener { })
        // ACQUIRE_LATEST_IMAGE keeps only the newest frame and drops older ones when analysis
        // falls behind.
        val imageAnalysisConfig =
            ImageAnalysisConfig.Builder()
                .setLensFacing(if (lensFront) CameraXHelper.LensFacing.FRONT else CameraXHelper.LensFacing.BACK)
                .setTargetResolution(Size(width, height))
                .setImageReaderMode(ImageAnalysisUseCase.ImageReaderMode.ACQUIRE_LATEST_IMAGE)
                .build()
        imageAnalysis = ImageAnalysisUseCase(imageAnalysisConfig)
    }


    override fun flashOnce() {

        DebugLogCollector.getInstance().addLog(
            StringDecoder.decode(byteArrayOf(), 161) + this.lensFront +
                ByteStringDecoder.decode(byteArrayOf(), 237) + this.torchState)
        // Flashes only on the back lens with torchState 1; a front lens or torchState 0 returns
        // before touching preview.
        if (this.lensFront || this.torchState != this.torchStateOn) {
            return
        }
        this.preview.enableTorch(true)


        // Runs on the default scope so the caller returns at once; torchState is not checked again
        // before switching off.
        CoroutineUtils.launch(CoroutineUtils.defaultScope()) {
            // 开启闪光灯500毫秒后关闭
            CoroutineUtils.delay(500)
            preview.enableTorch(false)
        }
    }

    override fun bindUseCases() {
        // Unbinding first keeps a rebind with a new lens from stacking on the old use cases.
        CameraXHelper.unbindAll()
        configureUseCases()
        CameraXHelper.bindToLifecycle(lifecycleOwner, preview, imageAnalysis)
        // The torch starts off after each bind, in step with torchState being reset to 0.
        preview.enableTorch(false)
    }

    /**
     * With orientation 90 and the defaults, returns 1280, the stored height.
     */
    override fun getDisplayWidth(): Int {
        return when (orientation) {
            90, 270 -> height
            else -> width
        }
    }

    override fun setCallback(callback: CameraCallback) {
        this.callback = callback
    }

    /**
     * Order matters: turn the torch off and unbind while lensFront still names the old lens, then
     * flip it so bindUseCases rebuilds for the other lens.
     */
    override fun toggleLens() {
        preview.enableTorch(false)
        releaseCamera()
        lensFront = !lensFront
        bindUseCases()
    }

    /**
     * Flips only the flag and returns true just on 0→1; on the back lens, calls go 0→1 true, then
     * 1→0 false. The front lens shows a toast and returns false.
     */
    override fun acquireTorch(): Boolean {
        if (lensFront) {
            ToastHelper.showToast(StringDecoder.decode(byteArrayOf(), 84))
            return false
        }
        if (torchState != torchStateOn) {
            if (torchState == 0) {
                this.torchState = torchStateOn
                return true
            }
        } else {
            this.torchState = 0
        }
        return false
    }
}
