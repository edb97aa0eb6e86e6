/*
 * A routed screen that colours the status bar and fills the whole window content with a fragment
 * fetched from ARouter. It replaces whatever the content area held.
 */
package phrase.main

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.module.phrase.R
import com.base.kit.app.ui.page.CountdownDialogFragment

@Route(path = "/phrase/main")
class PhraseActivity : CountdownDialogFragment() {
    override fun initContent() {
        ARouter.getInstance().inject(this)
        val color = ContextCompat.getColor(this, R.color.PhraseStatusBar)
        window.statusBarColor = color
        val fragment =
            ARouter.getInstance().build(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 204))
                .navigation() as Fragment
        val fragmentManager: FragmentManager = supportFragmentManager
        val transaction =
            fragmentManager.beginTransaction()
        // Because it targets android.R.id.content, this screen needs no layout of its own; the
        // fragment becomes the whole content.
        transaction.replace(
            android.R.id.content,
            fragment,
            fragment::class.java.simpleName
        )
        transaction.commit()
    }
}
