/*
 * Builds its layout in code: a scrolling column of three frames, namely content, header and guide,
 * whose ids are generated once and restored from saved state. The ScenesViewModel from
 * AdViewModelFactory receives the Envelope passed under EXTRA_PARAMS, and its finishEvent closes
 * the activity. On a fresh start the scene shows its working page in content; its callback then
 * runs showLanding, which fills header and guide once. Other code opens this activity through
 * startActivity.
 */
package app.scenes3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.func.Consumer
import app.media.config.Envelope
import app.scenes.ui.AdViewModelFactory
import app.scenes.ui.ScenesViewModel
import com.vellafen.sceneslib.entity.ScenesLandingStyle

// Hosts one scene: shows its working page (its steps, or the scene's own page), then its landing page, a header
// and a guide to the next scenes.
class SceneActivity : FragmentActivity() {

    lateinit var controller: ScenesViewModel
    lateinit var content: FrameLayout
    lateinit var header: FrameLayout
    lateinit var guide: FrameLayout
    var landingShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored so a recreated activity does not show the landing page a second time.
        landingShown = savedInstanceState?.getBoolean(KEY_LANDING_SHOWN) ?: false
        // Generated ids differ on every run; reusing the saved id keeps each frame's id the same
        // across recreation, so anything restored into it by id finds it again.
        content = FrameLayout(this).apply { id = savedInstanceState?.getInt(KEY_CONTENT_ID) ?: android.view.View.generateViewId() }
        header = FrameLayout(this).apply { id = savedInstanceState?.getInt(KEY_HEADER_ID) ?: android.view.View.generateViewId() }
        guide = FrameLayout(this).apply { id = savedInstanceState?.getInt(KEY_GUIDE_ID) ?: android.view.View.generateViewId() }
        val column = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            val wrap = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(content, wrap)
            // Each child gets its own copy of the params instead of sharing one object.
            addView(header, LinearLayout.LayoutParams(wrap))
            addView(guide, LinearLayout.LayoutParams(wrap))
        }
        setContentView(ScrollView(this).apply { addView(column) })

        controller = ViewModelProvider(this, AdViewModelFactory()).get(ScenesViewModel::class.java)
        // Finishes whenever finishEvent turns true, including a value already set when observing
        // starts.
        controller.finishEvent.observe(this) { if (it == true) finish() }
        controller.setTask(intent.getParcelableExtra(EXTRA_PARAMS))
        // Returns early if the task is already finished, or on recreation, so the working page is
        // not started again.
        if (controller.finishEvent.value == true || savedInstanceState != null) return
        controller.requireScene().showWithCallback(this, content, Consumer { showLanding() })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTENT_ID, content.id)
        outState.putInt(KEY_HEADER_ID, header.id)
        outState.putInt(KEY_GUIDE_ID, guide.id)
        outState.putBoolean(KEY_LANDING_SHOWN, landingShown)
    }

    fun showLanding() {
        // The flag makes repeat callbacks harmless, and callbacks after finishing are ignored.
        if (landingShown || isFinishing) return
        landingShown = true
        val scene = controller.requireScene()
        scene.showLanding(this, header, LANDING_STYLE)
        scene.showGuide(this, guide, LANDING_STYLE)
    }

    companion object {
        const val EXTRA_PARAMS = "scene_params"
        private const val KEY_CONTENT_ID = "scene_content_id"
        private const val KEY_HEADER_ID = "scene_header_id"
        private const val KEY_GUIDE_ID = "scene_guide_id"
        private const val KEY_LANDING_SHOWN = "scene_landing_shown"
        val LANDING_STYLE = ScenesLandingStyle.DEFAULT

        fun startActivity(context: Context, params: Envelope) {
            val intent = Intent(context, SceneActivity::class.java).putExtra(EXTRA_PARAMS, params)
            // A context that is not an Activity has no task to launch into, so Android requires
            // NEW_TASK there.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
