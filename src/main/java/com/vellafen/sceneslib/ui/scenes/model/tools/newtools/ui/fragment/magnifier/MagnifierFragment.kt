/*
 * A CameraX magnifier screen. Once camera permissions are granted it binds a preview, a
 * still-capture use case and an image-analysis use case to the fragment's lifecycle, and wires
 * buttons and sliders to the torch, lens switching, exposure and zoom. initView must run first,
 * because it builds imageAnalysis and sets the slider ranges that the camera code relies on.
 * cameraControl and cameraInfo exist only after the asynchronous bind in initCamera succeeds, so
 * every control handler depends on that bind having finished. Picking a gallery image stores its
 * path and a mode value in shared storage, then navigates to another route.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.magnifier

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.util.Size
import android.view.OrientationEventListener
import android.view.Surface
import android.view.View

import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.common.store.RouterRegistry as SpUtil
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.vellafen.baselib.base.databinding.BaseViewModel
import com.vellafen.baselib.base.databinding.DataBindingFragment
import app.anim.overlay.ToastHelper as ToastUtil
import com.vellafen.sceneslib.R
import app.ui.binding.FocusPreviewBinding as MagnifierFragmentBinding
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.widget.CameraPreviewTouchListener
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.util.CameraPermissions
import app.lottie.ui.getStorageDir
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.vm.MagnifierViewModel
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.vm.MagnifierViewModelFactory

import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The router finds this fragment by this path string, so changing it breaks any navigation built
 * with the old path.
 */
@Route(path = "/new_tools/magnifier")
class MagnifierFragment : DataBindingFragment() {

    val logTag: String = o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 239)
    private var preview: Preview? = null
    var imageCapture: ImageCapture? = null
    /**
     * Reading this inside initCamera's listener works even on the first call from initView. That
     * listener runs later on the main executor, after initView has assigned this field.
     */
    private lateinit var imageAnalysis: ImageAnalysis
    private var camera: Camera? = null
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Assigned only after a successful bind in initCamera; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cameraInfo: CameraInfo
    private lateinit var cameraControl: CameraControl
    /**
     * Starts on the back camera; the switch button replaces it with a selector built from
     * defaultLensFacing.
     */
    var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    var aspectRatioMode = 1
    private var autoRotateSetting: Int = 0
    var flashEnabled: Boolean = false
    /**
     * 1 equals CameraSelector.LENS_FACING_BACK, which matches the default selector, so the first
     * tap on the switch button moves to the front camera.
     */
    private var defaultLensFacing: Int = 1
    /**
     * onActivityResult compares against this to recognise the gallery pick.
     */
    var pickImageRequestCode = 2
    /**
     * requireContext throws if this is first read while the fragment is detached.
     */
    internal val cameraExecutor: Executor by lazy { ContextCompat.getMainExecutor(requireContext()) }
    var permissionRequested = false
    var outputDirectory: File? = null
    /** The screen brightness (1..255) that the brightness slider set last. */
    var brightness: Int = 0

    /**
     * Exposes the lateinit control, so it throws the same way as the field if called before the
     * camera is bound.
     */
    fun requireCameraControl(): CameraControl = cameraControl

    companion object {
        @JvmStatic
        fun requireCameraControl(fragment: MagnifierFragment): CameraControl = fragment.cameraControl

        @JvmStatic
        fun requireBinding(fragment: MagnifierFragment): MagnifierFragmentBinding = fragment.mBinding as MagnifierFragmentBinding
    }

    override val layoutId: Int
        get() = R.layout.magnifier_fragment

    override val viewModel: BaseViewModel
        get() {
            // A new factory and provider are built on every read, but the provider returns the
            // instance already stored in this fragment's viewModelStore.
            val factory = MagnifierViewModelFactory()
            val viewModelProvider = ViewModelProvider(viewModelStore, factory)
            return viewModelProvider.get(MagnifierViewModel::class.java)
        }

    override fun initView(){
        if (hasCameraPermissions()) {
            initCamera()
        } else {
            // Request code 101 is matched in onRequestPermissionsResult, which starts the camera
            // or closes the screen.
            ActivityCompat.requestPermissions(requireActivity(), CameraPermissions.REQUIRED_PERMISSIONS, 101)
        }

        (mBinding as MagnifierFragmentBinding).timeTv.setOnClickListener {
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            startActivityForResult(intent, pickImageRequestCode)
        }
        (mBinding as MagnifierFragmentBinding).flashButton.setOnClickListener {
            flashEnabled = !flashEnabled
            // Calls the lateinit control, so a tap before the bind completes throws.
            cameraControl.enableTorch(flashEnabled)
        }
        (mBinding as MagnifierFragmentBinding).switchButton.setOnClickListener {
            // Any value other than back flips to back, so the toggle always lands on one of the
            // two facings.
            defaultLensFacing = if (defaultLensFacing == CameraSelector.LENS_FACING_BACK) {
                CameraSelector.LENS_FACING_FRONT
            } else {
                CameraSelector.LENS_FACING_BACK
            }
            cameraSelector = CameraSelector.Builder().requireLensFacing(defaultLensFacing).build()
            // Rebinding is needed because the selector is only read at bind time; initCamera
            // unbinds everything first.
            initCamera()
        }
        (mBinding as MagnifierFragmentBinding).hintTv.setOnClickListener {
            it.visibility = View.GONE
        }
        (mBinding as MagnifierFragmentBinding).exposureSeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(view: RangeSeekBar?, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                // The float value is truncated to an integer exposure index, so 50.9 becomes 50.
                // The range and step are set later in initView.
                cameraControl.setExposureCompensationIndex(leftValue.toInt())
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {}

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {}
        })
        (mBinding as MagnifierFragmentBinding).zoomSeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(view: RangeSeekBar?, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                // Maps the 0..10 slider onto CameraX's 0..1 linear zoom; for example, 5 gives 0.5.
                cameraControl.setLinearZoom(leftValue / 10f)
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {}

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {}
        })
        (mBinding as MagnifierFragmentBinding).backButton.setOnClickListener {
            requireActivity().finish()
        }

        val size = if (aspectRatioMode == 0) {
            Size(720, 960)
        } else {
            Size(720, 1280)
        }

        imageAnalysis = ImageAnalysis.Builder().run {
            setTargetResolution(size)
            // Drops older frames while the analyzer is busy, so analysis never builds up a
            // backlog.
            setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            build()
        }
        // Reads a system setting; any failure, including a missing setting, falls back to 0.
        autoRotateSetting = try {
            Settings.System.getInt(requireActivity().contentResolver,
                o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 160))
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        (mBinding as MagnifierFragmentBinding).exposureSeekBar.setRange(1F, 255F, 25F)
        (mBinding as MagnifierFragmentBinding).zoomSeekBar.setRange(0F, 10F, (mBinding as MagnifierFragmentBinding).zoomSeekBar.minInterval)
        outputDirectory = getStorageDir(requireContext())
        }

        @SuppressLint("RestrictedApi", "WrongConstant")
        fun initCamera() {
        Executors.newSingleThreadExecutor()
        // Obtaining the provider is asynchronous; the listener below runs on the main thread once
        // it is ready.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener(
            {
                // get() does not block here because the future has already completed when the
                // listener runs.
                cameraProvider = cameraProviderFuture.get()
                preview = Preview.Builder().run {
                    build()
                }
                // Attaches the preview to the layout's PreviewView surface, without which nothing
                // is shown.
                preview?.setSurfaceProvider((mBinding as MagnifierFragmentBinding).previewView.surfaceProvider)

                imageCapture = ImageCapture.Builder().run {
                    setTargetAspectRatio(aspectRatioMode)
                    setFlashMode(ImageCapture.FLASH_MODE_OFF)
                    setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                    build()
                }
                // A new listener is created and enabled on each initCamera call; it keeps the
                // capture rotation in step with how the device is held.
                object : OrientationEventListener(requireContext()) {
                    override fun onOrientationChanged(orientation: Int) {
                        // Maps the device angle to the matching target rotation for captures
                        val rotation = when (orientation) {
                            in 45..134 -> Surface.ROTATION_270
                            in 135..224 -> Surface.ROTATION_180
                            in 225..314 -> Surface.ROTATION_90
                            else -> Surface.ROTATION_0
                        }
                        imageCapture!!.targetRotation = rotation
                    }
                }.enable()
                try {
                    // Clears the earlier bindings so that a lens switch can bind the same use
                    // cases again without a conflict.
                    cameraProvider?.unbindAll()
                    // The fragment is the lifecycle owner, so CameraX starts and stops the camera
                    // with it.
                    camera = cameraProvider?.bindToLifecycle(
                        this,
                        cameraSelector,
                        preview,
                        imageCapture,
                        imageAnalysis
                    )
                    cameraInfo = camera!!.cameraInfo
                    cameraControl = camera!!.cameraControl
                    // Installed only here, because the zoom gesture needs cameraInfo from the bind
                    // just done.
                    initTouchListener()
                } catch (exc: Exception) {
                    // A bind failure is only logged, which leaves cameraControl unset for the
                    // handlers.
                    Log.e(logTag, O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 196), exc)
                }
            }, ContextCompat.getMainExecutor(requireContext()))

    }

    // Zooms the camera by gestures on the preview
    private fun initTouchListener() {
        val zoomState = cameraInfo.zoomState
        val touchListener = CameraPreviewTouchListener(requireContext())
        touchListener.customTouchListener = object : CameraPreviewTouchListener.CustomTouchListener {
            override fun zoom(delta: Float) {
                // If the zoom LiveData has no value yet, the gesture is ignored. Otherwise the
                // ratio scales multiplicatively, so 2.0 with a delta of 1.1 requests 2.2.
                val currentZoomRatio = zoomState.value?.zoomRatio ?: return
                cameraControl.setZoomRatio(currentZoomRatio * delta)
            }
        }
        (mBinding as MagnifierFragmentBinding).previewView.setOnTouchListener(touchListener)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks, empty results and other request codes are ignored.
        if (requestCode == pickImageRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            val contentResolver = requireActivity().contentResolver
            val selectedImage = data.data
            // Asks the media provider for the file-path column of the chosen image.
            val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
            val cursor =
                contentResolver.query(selectedImage!!, filePathColumn, null, null, null)
            cursor?.moveToFirst()
            // A null cursor fails here with a NullPointerException.
            val columnIndex = cursor!!.getColumnIndex(filePathColumn[0])
            val picturePath = cursor.getString(columnIndex)
            cursor.close()
            val spUtil = SpUtil.getInstance()
            // Stores the mode value 2 and the picked path before navigating, so the destination
            // can read both from shared storage.
            spUtil.put(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 246), 2)
            spUtil.put(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 12), picturePath)
            ARouter.getInstance().build(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 232)).navigation()
        }
    }

    override fun onDestroy() {
        // Releases the camera when the fragment is destroyed, before the base class tears down.
        cameraProvider?.unbindAll()
        (mBinding as MagnifierFragmentBinding).flashButton.postInvalidate()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only the request made in initView is handled; other codes are ignored.
        if (requestCode == 101) {
            if (hasCameraPermissions()) {
                initCamera()
            } else {
                // Without the permissions the screen cannot work, so the user is told and the
                // activity closes.
                ToastUtil.show(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 216))
                this.requireActivity().finish()
            }
        }
    }


    /**
     * True only when every required permission is granted; an empty list would count as granted.
     */
    private fun hasCameraPermissions(): Boolean = CameraPermissions.REQUIRED_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }

    override fun initData() {}
}
