/*
 * Handles the result of a CameraX image capture started from the magnifier fragment. On success it
 * records a flag and the saved URI in the shared router registry, asks the media scanner to index
 * the file, redraws the overlay, turns the torch off and navigates to a routed page. On failure it
 * logs the error and shows it in a toast.
 */
package app.gallery

import androidx.camera.core.ImageCapture
import androidx.core.net.toFile
import com.alibaba.android.arouter.launcher.ARouter
import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.camera.core.ImageCaptureException
import app.common.store.RouterRegistry
import app.ui.toast.ToastUtils
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.magnifier.MagnifierFragment
import java.io.File

class ImageSaveCallback(
    private val fragment: MagnifierFragment,
    private val file: File
) : ImageCapture.OnImageSavedCallback {
    override fun onImageSaved(saveResult: ImageCapture.OutputFileResults) {
        // When CameraX reports no saved URI, the URI is built from the file given at construction.
        val uri = saveResult.savedUri ?: Uri.fromFile(file)
        // Creates the shared registry on first use so the writes below have a target.
        if (RouterRegistry.instance == null) {
            RouterRegistry.instance = RouterRegistry(null)
        }
        val registry = RouterRegistry.instance!!
        registry.setValue(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 176), 1)
        registry.setValue(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 57), uri)
        Log.d(fragment.logTag, uri.path.toString())
        val file2 = uri.toFile()
        // A name ending in .jpg gives the extension jpg and the MIME type image/jpeg, while a name
        // without a dot gives no extension.
        val fileExtension =
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(file2.name.substringAfterLast('.', ""))
        MediaScannerConnection.scanFile(
            fragment.requireContext(),
            arrayOf(uri.toFile().absolutePath),
            arrayOf(fileExtension)
        ) { path, uri2 ->
            Log.d(
                fragment.logTag,
                o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 186) + uri2
            )
        }
        MagnifierFragment.requireBinding(fragment).run {
            overlay.postInvalidate()
        }
        MagnifierFragment.requireCameraControl(fragment).enableTorch(false)
        ARouter.getInstance()
            .build(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 36)).navigation()
    }

    override fun onError(exception: ImageCaptureException) {
        Log.e(
            fragment.logTag,
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 91) + exception.message,
            exception
        )
        ToastUtils.showToast(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 97) + exception.message)
    }
}
