package app.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the activities that host one routed fragment: once created, [initExtras] reads the intent's extras, then
 * [setupFragment] puts the page's fragment in place.
 */
abstract class CountdownDialogFragment : AppCompatActivity() {

    open fun initExtras(bundle: Bundle?) {}

    open fun setupFragment() {}

    /** Goes back as the back key does. */
    fun goBack() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initExtras(intent.extras)
        setupFragment()
    }
}
