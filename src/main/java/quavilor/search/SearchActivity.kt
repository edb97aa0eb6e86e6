/*
 * A routed host screen that paints a white window background and puts fragments into the AdConfig
 * container. On back, it shows currentFragment again if that fragment is not the one in the
 * container; otherwise it finishes.
 */
package quavilor.search

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import common.ui.base.FragmentHostActivity

@Route(path = "/quavilor/page/searching")
class SearchActivity : FragmentHostActivity() {

    override fun prepareWindow(): Boolean {
        window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        // The parent's result is passed back unchanged.
        return super.prepareWindow()
    }

    override fun popFragmentOrFinish() {
        val fragmentManager = supportFragmentManager
        val target = currentFragment
        // 当前 Fragment 不在容器中时重新显示，否则结束页面
        if (target != null && fragmentManager.findFragmentById(AdConfig) != target) {
            currentFragment?.let { showFragment(it) }
        } else {
            finish()
        }
    }

    fun showFragment(fragment: Fragment) {
        val fragmentManager: FragmentManager = supportFragmentManager
        val transaction: FragmentTransaction =
            fragmentManager.beginTransaction()
        // Replace removes whatever the AdConfig container held, and the tag is the fragment's full
        // class name.
        transaction.replace(AdConfig, fragment, fragment::class.java.name)
        transaction.commit()
    }
}
