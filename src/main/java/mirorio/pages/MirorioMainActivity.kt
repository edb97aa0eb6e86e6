/*
 * Activity registered at a route that colours the status bar, resolves a fragment through ARouter
 * from a helper-supplied path, and installs it as the whole content view.
 */
package mirorio.pages

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import app.base.activity.CountdownDialogFragment
import app.common.resources.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/mirorio/pages/main")
class MirorioMainActivity : CountdownDialogFragment() {
    override fun setupFragment() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorStatusBar)
        (ARouter.getInstance().build(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 74))
            .navigation() as Fragment).let {
            // commitNow runs synchronously, so the fragment is attached before setupFragment
            // returns.
            supportFragmentManager.commitNow {
                replace(android.R.id.content, it, null)
            }
        }
    }
}
