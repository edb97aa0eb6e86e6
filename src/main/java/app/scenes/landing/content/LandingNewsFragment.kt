/*
 * Places a fragment obtained from NavFragment into the landing news container and logs an event
 * carrying the scene's config group. The view model is the activity-scoped ScenesViewModel.
 */
package app.scenes.landing.content

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModelProvider
import app.scenes.R
import app.scenes.ui.AdViewModelFactory
import app.scenes.ui.ScenesViewModel
import app.scenes.ui.base.BaseBindingFragment
import app.ui.base2.BaseViewModel
import app.nav.fragment.NavFragment
import app.storage.prefs.FragmentHelper
import app.lifecycle2.EventDispatcher
import app.support.codec.ByteCodec
import core.TextCodec
import java.util.HashMap

@SuppressLint("CheckResult")
class LandingNewsFragment : BaseBindingFragment() {

    override fun initView() {
        // If findFragment returns null, nothing is shown and no event is logged.
        NavFragment.obtain().findFragment(0, TextCodec.decode(byteArrayOf(), 30))
            ?.let { fragment ->
                FragmentHelper.showOrAddFragment(
                    childFragmentManager,
                    fragment,
                    R.id.landing_content_news,
                    ByteCodec.decode(byteArrayOf(), 20)
                )


                // The group is read only after the fragment has been placed, so the event is
                // logged once per successful placement.
                val group = (mModel as ScenesViewModel).requireScene().config
                val params = HashMap<String, String>()
                params[TextCodec.decode(byteArrayOf(), 101)] = TextCodec.decode(byteArrayOf(), 224)
                params[ByteCodec.decode(byteArrayOf(), 135)] = group.group
                params[ByteCodec.decode(byteArrayOf(), 22)] = TextCodec.decode(byteArrayOf(), 126)
                // The three params hold two fixed decoded pairs plus the group, which is the only
                // value that varies between calls.
                EventDispatcher.instance.logEvent(
                    ByteCodec.decode(byteArrayOf(), 251),
                    params
                )
            }
    }

    /**
     * Nothing is loaded here, and all setup happens in initView.
     */
    override fun initData() {

    }

    /**
     * Scoping to requireActivity() means fragments of the same activity that ask this way get the
     * same ScenesViewModel instance.
     */
    override fun getViewModel(): BaseViewModel? {
        return ViewModelProvider(requireActivity(), AdViewModelFactory()).get(ScenesViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_landing_content_news
    }
}
