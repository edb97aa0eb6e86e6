package app.placeholder

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.anim.params.ParamStore
import app.ui.launcher.IntentExtras

/** Blank page that shows the Fragment an ActivityLauncher left in [ParamStore], with the padding it asked for. */
class EmptyRenderer : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val store = ParamStore.instance
        val fragment = store?.get(IntentExtras.EXTRA_URL) as? Fragment
        if (store == null || fragment == null) {
            finish()
            return
        }
        val container = FrameLayout(this).apply {
            id = android.view.View.generateViewId()
            setPadding(
                store.get(IntentExtras.EXTRA_SIZE) as? Int ?: 0,
                store.get(IntentExtras.EXTRA_MODE) as? Int ?: 0,
                store.get(IntentExtras.EXTRA_LEVEL) as? Int ?: 0,
                store.get(IntentExtras.EXTRA_SOURCE) as? Int ?: 0
            )
        }
        setContentView(container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(container.id, fragment).commitNow()
        }
    }
}
