package shell.screen.base

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

/**
 * A container page: shows the fragment whose route path comes in the intent ([EXTRA_PATH]), with the intent's
 * other extras as the fragment's arguments. [onPreCreate] runs before the window is set up (the full-screen page
 * sets its flags there).
 */
open class BaseScreenActivity : AppCompatActivity() {

    private var containerId = View.NO_ID

    open fun onPreCreate(savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        onPreCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = savedInstanceState?.getInt(KEY_CONTAINER_ID) ?: View.generateViewId() }
        containerId = container.id
        setContentView(container)
        if (savedInstanceState != null) return
        val path = intent.getStringExtra(EXTRA_PATH)
        val fragment = path?.let { ARouter.getInstance().build(it).with(intent.extras).navigation(this) as? Fragment }
        if (fragment == null) {
            finish()
            return
        }
        supportFragmentManager.beginTransaction().replace(container.id, fragment).commit()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    companion object {
        const val EXTRA_PATH = "path"
        private const val KEY_CONTAINER_ID = "container_id"
    }
}
