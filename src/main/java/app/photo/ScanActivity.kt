/*
 * Makes the window edge to edge, reads an image path from the launching intent and, when one is
 * given, starts a background compression task for it. A LoadingResultDialog is then shown with
 * that path and the current face type as its arguments. The dialog's returned value is subscribed
 * together with a NavigateAndFinish built on this screen.
 */
package app.photo

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import concurrent.dispatch.DispatcherSet
import kotlinx.coroutines.GlobalScope
import app.ui.base.CountdownDialogFragment
import app.camera.face.CameraFaceCompressTask
import app.camera.face.FaceTypeConfig
import app.camera.image.ImageCacheAccess
import app.crypto.xor.ByteStringDecoder
import app.syrirel.loadingresult.LoadingResultDialog
import app.syrirel.loadingresult.NavigateAndFinish
import support.text.StringPool
import app.util.WindowUtils
import com.alibaba.android.arouter.facade.annotation.Route
import runtime.coroutines.CoroutineUtils
import common.ext.dialogs.DialogUtils

@Route(path = "/photo/scan")
class ScanActivity : CountdownDialogFragment() {
    /**
     * Replaced in onInit by the intent extra; getStringExtra gives null when the extra is absent,
     * and the dialog arguments carry the value either way.
     */
    var imagePath: String? = ""

    override fun onInit() {
        // 设置全屏
        val window = getWindow()
        val rootView = WindowUtils.getRootView(byteArrayOf(), 1, window, 0)
        WindowUtils.applyFlags(byteArrayOf(), 0x91, rootView, View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        // The cutout mode field exists only from API 28, so older devices skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 允许延伸到刘海区
            val layoutParams = window.getAttributes()
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.setAttributes(layoutParams)
        }
        // setSystemUiVisibility sets the decor view's whole flag value, so only these two flags
        // stay set on it afterwards.
        getWindow().getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        )


        val intent = getIntent()
        imagePath = intent.getStringExtra(StringPool.decode(byteArrayOf(), 0xcd))
        ImageCacheAccess.getImageCache().log(StringPool.decode(byteArrayOf(), 0xa2) + imagePath.toString())

        // Compression starts only when a path was given; the dialog below is shown in both cases.
        imagePath?.let { path ->
            ImageCacheAccess.getImageCache().log(StringPool.decode(byteArrayOf(), 0x41) + path)

            // 开启后台压缩任务
            val context = applicationContext
            // Both config values are read here and captured by the lambda, so the task uses the
            // values current at launch.
            val faceId = FaceTypeConfig.faceCount
            val orientation = FaceTypeConfig.selectedIndex
            // Runs off the main thread in GlobalScope, a scope not bound to this screen's
            // lifecycle.
            CoroutineUtils.launch(
                GlobalScope,
                DispatcherSet.io,
                null,
                { CameraFaceCompressTask(context, path, faceId, orientation).compress() },
                2,
                null,
            )
        }

        val bundle = Bundle().apply {
            putString(StringPool.decode(byteArrayOf(), 0xeb), imagePath)
            putString(StringPool.decode(byteArrayOf(), 0xde), FaceTypeConfig.type.value)
        }
        // The dialog is shown right after the launch, so it can appear while compression is still
        // running.
        val result = LoadingResultDialog().apply { setArguments(bundle) }.resultReady(supportFragmentManager, ByteStringDecoder.decode(byteArrayOf(), 0x58))

        DialogUtils.subscribe(result, null, null, NavigateAndFinish(this), 3)
    }
}
