/*
 * Runs before the screen is created: it hides the status and navigation bars in sticky immersive
 * mode and lets content draw beneath them. On Android P and later it also lets the window extend
 * into short-edge display cutouts.
 */
package open.activity.fullscreen

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import shell.screen.base.BaseScreenActivity

/**
 * 《容器(全屏)》页面
 */
@Route(path = "/open/activity/container_full")
class FullscreenActivity : BaseScreenActivity() {

    override fun onPreCreate(savedInstanceState: Bundle?) {
        window.run {
            // The layout flags place content under the bars, and sticky immersive lets a swipe
            // show them briefly before they hide again.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                .or(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .or(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
                .or(View.SYSTEM_UI_FLAG_FULLSCREEN)
                .or(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            
            // layoutInDisplayCutoutMode exists only from API 28.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val layoutParams = attributes
                layoutParams.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                // Reassigning attributes tells the window to apply the changed params.
                attributes = layoutParams
            }
        }
    }
}
