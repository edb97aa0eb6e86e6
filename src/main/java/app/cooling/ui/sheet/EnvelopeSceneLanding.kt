package app.cooling.ui.sheet

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.crash.FragmentNavigator
import app.func.Consumer
import app.media.config.SceneItem
import app.media.config.VersionedEntry
import app.res.drawable.DrawableRes
import app.scenes.landing.header.report.EnvelopeHeaderFragment
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.ui.scenes.model.envelopetest.EnvelopeTestFragment
import scenes.landing.guide.SceneGuide

/**
 * The red-packet delay test scene (id 19, the home menu's envelope test): its page [EnvelopeTestFragment] measures the
 * delay to each red-packet app's host and leaves the measured list in [items]; the landing header
 * [EnvelopeHeaderFragment] shows that list.
 */
class EnvelopeSceneLanding : SceneGuide() {

    /** The hosts measured by the test page, shown again on the landing header. */
    var items: List<VersionedEntry>? = null

    override fun newConfig(): SceneItem =
        SceneItem(19, "envelope_test", "envelope", "", "", "", "Red packet speed test", "Test how fast red packets arrive")

    override fun getIconRes(): Int = DrawableRes.ic_func_envelope_test

    override fun showWithCallback(activity: FragmentActivity, container: ViewGroup, callback: Consumer<Boolean>) {
        FragmentNavigator.showFragment(activity.supportFragmentManager, EnvelopeTestFragment().apply {
            finishCallback = callback
        }, container.id, "")
    }

    override fun showLanding(activity: FragmentActivity, container: ViewGroup, style: ScenesLandingStyle) {
        FragmentNavigator.showFragment(activity.supportFragmentManager, EnvelopeHeaderFragment(), container.id, "")
    }
}
