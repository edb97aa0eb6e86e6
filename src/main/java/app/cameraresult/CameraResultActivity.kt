/*
 * Configures the window to draw behind the system bars and the display cutout, then asks
 * RouterCore for a route. If the route resolves to a Fragment, it is faded into the content view.
 * The window is set up before the fragment is added.
 */
package app.cameraresult

import android.os.Build
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.crypto.xor.StringDecoder
import app.routing.framework.launcher.api.RouterCore
import app.ui.base.CountdownDialogFragment
import app.util.WindowUtils as CallBridge
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/magic/camera/result/main")
class CameraResultActivity : CountdownDialogFragment() {

    override fun onInit() {
        val window = window
        // The view returned here is what invokeView acts on next, so these two calls must stay in
        // this order.
        val view = CallBridge.invokeWindow(byteArrayOf(), 1, window, 0)
        CallBridge.invokeView(byteArrayOf(), 145, view, 1280)
        // let the content extend into the display cutout
        if (Build.VERSION.SDK_INT >= 28) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
        window.decorView.systemUiVisibility = 9216
        // If navigation() returns anything other than a Fragment, including null, nothing is added
        // and the screen stays empty.
        val router = RouterCore.getInstance().build(StringDecoder.decode(byteArrayOf(), 176)).navigation()
        if (router is Fragment) {
            val target = router
            val fragment = target
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            // The fragment's simple class name becomes its tag, so findFragmentByTag can find it
            // again later.
            transaction.add(android.R.id.content, fragment, fragment.javaClass.simpleName)
            transaction.commit()
        }
    }

}
