/*
 * Waits for the action button's layout pass, then shows the finger helper over it and stores the
 * returned view on the fragment.
 */
package app.scenes.click

import android.view.View
import app.ads.scenes.ui.base.databinding.NfFragmentScenesBatrryPreBinding

class LayoutReadyListener(private val fragment: ScenesFragment) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // 移除监听器
        v.removeOnLayoutChangeListener(this)
        // Layout can finish after the fragment is hidden, so the finger is shown only while the
        // fragment is still visible.
        if (fragment.isVisible) {
            // 同步显示手指
            fragment.helperView = fragment.fingerHelperLazy.value.showFinger(
                fragment.binding<NfFragmentScenesBatrryPreBinding>().rootLayout,
                fragment.binding<NfFragmentScenesBatrryPreBinding>().actionButton,
                widthdp = 130f
            )
        }
    }
}
