/*
 * A routed screen that shows the camera preview layout and stores a true flag in ImageCache's
 * key-value store when it is created. In initContent it lays the window out into the cutout and
 * full screen, then adds a fragment obtained from ARouter. That fragment goes into
 * R.id.view_fragment, so the layout set in onCreate must already be in place.
 */
package photo.preview

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.camera.image.ImageCache
import com.app.module.photo.R
import com.base.kit.app.ui.page.CountdownDialogFragment

@Route(path = "/photo/preview")
class CameraPreviewActivity : CountdownDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This layout provides R.id.view_fragment, the container that initContent adds its
        // fragment to.
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.photo_activity_camera_preview)
        ImageCache.getInstance().kv.encode(
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 98),
            true
        )
    }

    override fun initContent() {
        val window: Window = window
        val view: View =
            o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.oOO0oo0(byteArrayOf(), 1, window, 0)
        o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.o00OooOo(byteArrayOf(), 145, view, 1280)
        if (Build.VERSION.SDK_INT >= 28) {
            // 内容延伸到刘海区域
            val attributes: WindowManager.LayoutParams = window.attributes
            // 1 is the short-edges cutout mode, and the attributes are assigned back so the window
            // applies the change.
            attributes.layoutInDisplayCutoutMode = 1
            window.attributes = attributes
        }
        // 全屏布局 + 浅色状态栏
        window.decorView.systemUiVisibility = 9216
        val routed: Any? = ARouter.getInstance()
            .build(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 128))
            .navigation()
        // If the route gives null or something that is not a Fragment, the transaction is skipped
        // and the container stays empty.
        val fragment = routed as? Fragment
        fragment?.let { fragment ->
            val fragmentManager: FragmentManager = supportFragmentManager
            val transaction: FragmentTransaction =
                fragmentManager.beginTransaction()
            // 4099 is FragmentTransaction.TRANSIT_FRAGMENT_FADE.
            transaction.setTransition(4099)
            transaction.add(
                R.id.view_fragment,
                fragment,
                fragment::class.java.simpleName
            )
            transaction.commit()
        }
    }
}
