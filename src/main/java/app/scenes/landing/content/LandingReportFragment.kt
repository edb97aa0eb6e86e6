/*
 * Shows the name of the current scene's first guide and starts that guide's scene when the name is
 * tapped. It clears the cache first when the id is 19.
 */
package app.scenes.landing.content

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.CheckItemBindingBase
import app.cache.store.CacheManager
import app.scenes.R
import app.scenes.ui.AdViewModelFactory
import app.scenes.ui.ScenesViewModel
import app.scenes.ui.base.BaseBindingFragment
import app.ui.base2.BaseViewModel
import com.vellafen.sceneslib.manager.scenes.ScenesManager

@SuppressLint("CheckResult")
class LandingReportFragment : BaseBindingFragment() {

    override fun initView() {
        // A null guideIds leaves id null, so the text is null and taps do nothing, while an empty
        // list makes get(0) throw.
        val id = (mModel as ScenesViewModel).requireScene().guideIds?.get(0)
        (mBinding as CheckItemBindingBase).nameText.text = id?.run {
            (mModel as ScenesViewModel).requireScene().nameForId(this)
        }
        (mBinding as CheckItemBindingBase).nameText.setOnClickListener {
            // id is captured once in initView, so a tap starts the guide read at that time even if
            // the scene changes later.
            id?.run {
                // Scene 19 clears the cache before the scene is started.
                if (this == 19) {
                    CacheManager.instance.clearCache()
                }
                ScenesManager.instance().startScene(requireContext(), this)
            }
        }
    }

    override fun initData() {
    }

    override fun getViewModel(): BaseViewModel? {
        // This is the same activity-scoped lookup as LandingNewsFragment, so both share one
        // ScenesViewModel.
        return ViewModelProvider(requireActivity(), AdViewModelFactory()).get(ScenesViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_landing_content_report
    }
}
