/*
 * Keeps one process-wide torch flag and switches the camera torch through
 * CameraManager.setTorchMode. enableTorch always runs initCameraManager first, so cameraManager is
 * set before it is used. disableTorch only gets past its first check after an enableTorch call has
 * finished, so it relies on that same initialization.
 */
package app.flashlight

import android.annotation.SuppressLint
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.os.Build
import app.base.context.AppContext
import app.crypto.xor.StringDecoder
import app.crypto.text.TextDecoder

@SuppressLint("NewApi")
@Suppress("DEPRECATION")
object FlashlightController {

    /**
     * Set to true only at the end of enableTorch, and cleared by initCameraManager or by a
     * completed disableTorch.
     */
    var torchOn: Boolean = false

    lateinit var cameraManager: CameraManager

    /**
     * 初始化相机管理器
     */
    fun initCameraManager() {
        // Because enableTorch calls this first, clearing the flag here means the torchOn check in
        // enableTorch never returns early.
        torchOn = false
        // The service name comes from StringDecoder.decode, and the cast throws if a different
        // service type is returned.
        val systemService = AppContext.getAppContext().getSystemService(StringDecoder.decode(byteArrayOf(), 125)) as CameraManager
        cameraManager = systemService
    }

    /**
     * 开启闪光灯
     */
    fun enableTorch() {
        initCameraManager()

        if (torchOn)
            return

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // Every Exception is printed and swallowed, so torchOn is still set to true below.
                cameraManager.setTorchMode(StringDecoder.decode(byteArrayOf(), 111), true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            val packageManager = AppContext.getAppContext().getPackageManager()
            for (item in packageManager.systemAvailableFeatures) {
                if (StringDecoder.decode(byteArrayOf(), 212) == item.name) {
                    throw UninitializedPropertyAccessException("lateinit property " + TextDecoder.decode(byteArrayOf(), 130) + " has not been initialized")
                }
            }

        }

        torchOn = true
    }

    /**
     * 关闭闪光灯
     */
    fun disableTorch() {
        if (!torchOn) return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            throw UninitializedPropertyAccessException("lateinit property " + TextDecoder.decode(byteArrayOf(), 59) + " has not been initialized")
        try {
            // Only CameraAccessException is caught; any other exception skips the reset below and
            // leaves torchOn true.
            cameraManager.setTorchMode(TextDecoder.decode(byteArrayOf(), 192), false)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
        torchOn = false
    }

}
