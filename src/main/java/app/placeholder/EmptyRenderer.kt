/*
 * Shows a Fragment taken from ParamStore rather than from the intent. onCreate puts the fragment
 * in a FrameLayout padded with four stored values. The container id is saved with the state, so a
 * recreated activity reuses the same id and the FragmentManager can put its restored fragment
 * back.
 */
package app.placeholder

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.anim.params.ParamStore
import app.ui.launcher.IntentExtras

/** Blank page that shows the Fragment an ActivityLauncher left in [ParamStore], with the padding it asked for. */
class EmptyRenderer : FragmentActivity() {
    private var containerId = android.view.View.NO_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val store = ParamStore.instance
        val fragment = store?.get(IntentExtras.EXTRA_URL) as? Fragment
        // With no store, or no Fragment under EXTRA_URL, there is nothing to show, so the activity
        // finishes itself.
        if (store == null || fragment == null) {
            finish()
            return
        }
        val container = FrameLayout(this).apply {
            id = savedInstanceState?.getInt(KEY_CONTAINER_ID) ?: android.view.View.generateViewId()
            // The padding runs left, top, right, bottom from SIZE, MODE, LEVEL and SOURCE. A
            // missing or non-Int value becomes 0.
            setPadding(
                store.get(IntentExtras.EXTRA_SIZE) as? Int ?: 0,
                store.get(IntentExtras.EXTRA_MODE) as? Int ?: 0,
                store.get(IntentExtras.EXTRA_LEVEL) as? Int ?: 0,
                store.get(IntentExtras.EXTRA_SOURCE) as? Int ?: 0
            )
        }
        containerId = container.id
        setContentView(container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(container.id, fragment).commitNow()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    private companion object {
        const val KEY_CONTAINER_ID = "container_id"
    }
}
