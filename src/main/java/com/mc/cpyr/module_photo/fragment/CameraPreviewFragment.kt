/*
 * Shows a live camera preview drawn by a RenderThread onto a TextureView surface, with buttons for
 * torch, lens switch, album, capture and a slider for filter intensity. The surface listener
 * passes surface creation, resizing and destruction to the render thread as handler messages 1 and
 * 3 plus resize calls. onResume builds a new render thread and a CameraXController, registers this
 * fragment as the controller's analyzer, callback and preview listener, and requests camera
 * permission. onPause and onStop release the camera and quit the render thread's looper. The
 * CameraHolder singleton holds the filter parameters the slider writes and the listener reference
 * this fragment sets and clears.
 */
package com.mc.cpyr.module_photo.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.SurfaceTexture
import android.os.Handler
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import base.frame.ui.kit.page.fragment.BaseFragment
import app.permission.request.debounceClickListener
import app.camera.face.FaceTypeConfig
import app.camera.image.ImageCacheAccess
import app.camera.image.PermissionRequester
import com.mc.cpyr.module_photo.R
import app.camera.control.CameraCallback
import app.camera.control.CameraControl2 as CameraControl
import com.mc.cpyr.module_photo.camera.CameraHolder
import app.camera.control.CameraOption
import app.camera.control.CameraXController
import app.camera.control.FrameAnalyzer
import app.camera.control.PreviewListener
import camera.render.gl.RenderThread
import com.mc.cpyr.module_photo.databinding.CameraPreviewBinding
import app.ui.texture.PlayerTextureView
import app.crypto.xor.StringDecoder
import com.tencent.mmkv.MMKV
import app.lifecycle2.EventDispatcher as Tracker
import app.camera.preview.CameraPermissionCallback
import app.camera.preview.NavigateOrToastAction
import text.cipher.StringCipher
import java.util.Objects

/**
 * The fragment implements FrameAnalyzer, CameraCallback, PreviewListener and CameraOption, so in
 * onResume the fragment itself is handed to the controller for those roles.
 */
@Route(path = "/photo/camera")
class CameraPreviewFragment : BaseFragment<CameraPreviewBinding>(),
    FrameAnalyzer, CameraCallback, PreviewListener, CameraOption {

    /**
     * The default MMKV store keeps the launch counters that initLayout increments.
     */
    val mmkv: MMKV = MMKV.defaultMMKV()

    /**
     * These lateinit properties are assigned in onResume; reading them before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: CameraControl
    lateinit var cameraThread: RenderThread
    lateinit var callback: CameraHolder
    lateinit var settings: PlayerTextureView
    /**
     * Every callback goes through cameraThread, so a surface event before onResume has assigned
     * the thread would throw.
     */
    val surfaceListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            val handler: Handler = cameraThread.getHandler()
            // Message 1 carries the SurfaceTexture as its object; the resize call follows so the
            // thread also gets the surface size.
            handler.sendMessage(handler.obtainMessage(1, surface))
            cameraThread.resize(width, height)
        }

        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            val handler: Handler = cameraThread.getHandler()
            handler.sendMessage(handler.obtainMessage(3))
            ImageCacheAccess.holder.record(StringDecoder.decode(byteArrayOf(), 232))
            // Returning true lets the TextureView release the SurfaceTexture once this returns,
            // after message 3 has been queued.
            return true
        }

        override fun onSurfaceTextureSizeChanged(
            surface: SurfaceTexture,
            width: Int,
            height: Int
        ) {
            cameraThread.resize(width, height)
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        }
    }

    /**
     * A torch state of 1 shows the open icon; any other value shows the closed one.
     */
    fun updateFlashButton() {
        if (presenter.getTorchState() == 1) {
            binding.flashButton.setBackgroundResource(R.drawable.photo_icon_sg_open)
        } else {
            binding.flashButton.setBackgroundResource(R.drawable.photo_icon_sg_close)
        }
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): CameraPreviewBinding {
        return CameraPreviewBinding.inflate(
            layoutInflater,
            viewGroup,
            false
        )
    }

    @SuppressLint("RestrictedApi")
    override fun initLayout() {
        // A counter is read with a default of 1 and then incremented, so on the first launch the
        // stored value is 2.
        val count = mmkv.decodeInt(StringCipher.decode(byteArrayOf(), 74), 1) + 1
        mmkv.encode(StringCipher.decode(byteArrayOf(), 20), count)
        val bean = FaceTypeConfig.type
        // Each face type keeps its own counter
        when (bean.ordinal) {
            // Ordinals other than 0 to 3 match no branch and change no per-type counter.
            0 -> {
                val count = mmkv.decodeInt(StringDecoder.decode(byteArrayOf(), 222), 1) + 1
                mmkv.encode(StringCipher.decode(byteArrayOf(), 222), count)
            }
            1 -> {
                val count = mmkv.decodeInt(StringDecoder.decode(byteArrayOf(), 129), 1) + 1
                mmkv.encode(StringCipher.decode(byteArrayOf(), 234), count)
            }
            2 -> {
                val count = mmkv.decodeInt(StringCipher.decode(byteArrayOf(), 30), 1) + 1
                mmkv.encode(StringCipher.decode(byteArrayOf(), 31), count)
            }
            3 -> {
                val count = mmkv.decodeInt(StringDecoder.decode(byteArrayOf(), 254), 1) + 1
                mmkv.encode(StringCipher.decode(byteArrayOf(), 159), count)
            }
        }
        binding.titleText.setText(bean.value)
        binding.backButton.debounceClickListener {
            Tracker.logEvent(StringDecoder.decode(byteArrayOf(), 118))
            FaceTypeConfig.shareImage(StringDecoder.decode(byteArrayOf(), 24))
            activity?.finish()
        }
        binding.flashButton.debounceClickListener {
            Tracker.logEvent(StringCipher.decode(byteArrayOf(), 104))
            // The value returned by acquireTorch is appended to the recorded string, and the icon
            // is then refreshed from getTorchState.
            val value = presenter.acquireTorch()
            ImageCacheAccess.holder.record(StringDecoder.decode(byteArrayOf(), 75) + value)
            updateFlashButton()
        }

        binding.switchButton.debounceClickListener {
            Tracker.logEvent(StringCipher.decode(byteArrayOf(), 33))
            // Switching lens re-enables the capture button, so a button disabled by an earlier
            // capture becomes usable again.
            binding.captureButton.isEnabled = true
            presenter.toggleLens()
        }
        binding.albumButton.debounceClickListener {
            Tracker.logEvent(StringCipher.decode(byteArrayOf(), 129))
            PermissionRequester.request(
                this,
                arrayOf(),
                callback = NavigateOrToastAction
            )
        }
        binding.captureButton.debounceClickListener {
            Tracker.logEvent(StringDecoder.decode(byteArrayOf(), 42))
            // Capture stays disabled after a tap to block repeated requests; in this fragment only
            // the lens switch and onResume enable it again.
            binding.captureButton.isEnabled = false
            ImageCacheAccess.holder.record(StringCipher.decode(byteArrayOf(), 171) + presenter.getTorchState())
            presenter.flashOnce()
            val thread = cameraThread
            // The flag is set under the thread's lock before message 4 is sent, so the render
            // thread can find it set when it handles that message.
            synchronized(thread.lock) {
                thread.state.captureRequested = true
            }
            thread.getHandler().sendEmptyMessage(4)
        }
        binding.adjustButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                Tracker.logEvent(StringCipher.decode(byteArrayOf(), 129))
                if (binding.slider.visibility == View.VISIBLE) {
                    binding.slider.visibility = View.INVISIBLE
                } else {
                    binding.slider.visibility = View.VISIBLE
                }
            }
        })
        binding.slider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Slider progress is scaled by 1/100, for example 50 becomes 0.5f, and the same
                // value goes to both the saved and the preview intensity.
                val newProgress = progress / 100f
                callback.filterParams.intensity = newProgress
                callback.filterParams.previewIntensity = newProgress
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDetach() {
        ImageCacheAccess.holder.record(StringCipher.decode(byteArrayOf(), 8))
        super.onDetach()
    }

    override fun onPause() {
        super.onPause()
        ImageCacheAccess.holder.record(StringCipher.decode(byteArrayOf(), 32))
        // The camera is released and the fragment detached from CameraHolder before the looper
        // quits; quitSafely still lets messages already due be handled first.
        cameraThread.let {
            Objects.requireNonNull(it)
            presenter.releaseCamera()
            callback.listener = null
            synchronized(it) { it.looper?.quitSafely() }
        }
    }

    override fun onResume() {
        super.onResume()
        Tracker.logEvent(StringCipher.decode(byteArrayOf(), 129))
        ImageCacheAccess.holder.record(StringCipher.decode(byteArrayOf(), 56))
        FaceTypeConfig.shareImage(StringCipher.decode(byteArrayOf(), 144))

        callback = CameraHolder.instance

        // Every resume creates a new RenderThread in place of the one quit on pause, so the
        // running check below sees a fresh instance.
        cameraThread = RenderThread(requireContext())
        cameraThread.let {
            // The render thread is started only once
            synchronized(it) {
                if (!it.running) {
                    it.start()
                    it.running = true
                }
            }
        }

        // The main executor makes the controller's callbacks run on the main thread.
        presenter = CameraXController(this, ContextCompat.getMainExecutor(requireContext()))
        presenter.setAnalyzer(this)
        presenter.setCallback(this)
        presenter.setPreviewListener(this)
        // The preview starts on the front lens each time the fragment resumes.
        presenter.setLensFront(true)
        // The permission result goes to a CameraPermissionCallback that is given this fragment.
        PermissionRequester.request(this, arrayOf(), callback = CameraPermissionCallback(this))
        updateFlashButton()
        binding.captureButton.isEnabled = true

        // The fragment registers as CameraHolder's listener only after the thread and controller
        // are set up, and onPause clears it again.
        callback.listener = this
    }

    override fun onStop() {
        super.onStop()
        ImageCacheAccess.holder.record(StringDecoder.decode(byteArrayOf(), 31))
        cameraThread.let {
            // Quits the render thread's looper.
            synchronized(it) {
                // onPause has already quit this looper; reading it under the same lock keeps this
                // second quit in step with the first.
                val looper = it.looper
                looper?.quitSafely()
            }
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
