package app.gallery

import O000O00O.oOo00OoO.o00Oo.oOoOOo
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
) : oOoOOo.oOO0oo0_2 {
    override fun oOo00Oo(saveResult: oOoOOo.oooO00Oo_2) {
        val uri = saveResult.oOo00Oo ?: Uri.fromFile(file)
        if (RouterRegistry.instance == null) {
            RouterRegistry.instance = RouterRegistry(null)
        }
        val registry = RouterRegistry.instance!!
        registry.setValue(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 176), 1)
        registry.setValue(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 57), uri)
        Log.d(fragment.logTag, uri.path.toString())
        val file2 = oOO0oo0.oOo00Oo.oOo00Oo.oOOoooOo.oOOoooOo.oO0o0O0o(uri)
        val fileExtension =
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(file2.name.substringAfterLast('.', ""))
        MediaScannerConnection.scanFile(
            fragment.requireContext(),
            arrayOf(oOO0oo0.oOo00Oo.oOo00Oo.oOOoooOo.oOOoooOo.oO0o0O0o(uri).absolutePath),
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
        o00o00O0.oO0O000o.oOo00Oo.oOo00Oo.o00Oo.oOo00Oo.o00Oo()
            .oOo00Oo(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 36)).navigation()
    }

    override fun o00Oo(exception: ImageCaptureException) {
        Log.e(
            fragment.logTag,
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 91) + exception.message,
            exception
        )
        ToastUtils.showToast(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 97) + exception.message)
    }
}
