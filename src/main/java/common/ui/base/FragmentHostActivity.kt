package common.ui.base

import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import app.R
import app.base.activity.CountdownDialogFragment
import com.common.core.ui.base.page.FragmentFrameHost

/**
 * An activity that shows its page's fragments in one container (id [AdConfig]). The page's own fragment
 * ([currentFragment]) is the fragment class named by the intent's [EXTRA_FRAGMENT], made with the intent's extras as
 * its arguments; back ([popFragmentOrFinish]) leaves the page.
 */
open class FragmentHostActivity : CountdownDialogFragment(), FragmentFrameHost {

    var currentFragment: Fragment? = null

    /** Prepares the window before the content is set; false when the page should not show. */
    open fun prepareWindow(): Boolean = true

    open fun popFragmentOrFinish() {
        finish()
    }

    override fun navigateBack() {
        popFragmentOrFinish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!prepareWindow()) finish()
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                popFragmentOrFinish()
            }
        })
    }

    override fun setupFragment() {
        setContentView(FrameLayout(this).apply { id = AdConfig })
        val name = intent.getStringExtra(EXTRA_FRAGMENT) ?: return
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, name)
        fragment.arguments = intent.extras
        currentFragment = fragment
        supportFragmentManager.beginTransaction().replace(AdConfig, fragment, name).commit()
    }

    companion object {
        const val EXTRA_FRAGMENT = "fragment"

        /** The id of the fragments' container. */
        val AdConfig: Int = R.id.fragment_host_container
    }
}
