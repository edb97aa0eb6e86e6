package app.tabs.ui

import androidx.fragment.app.Fragment
import app.ads.config.SdkConfig
import app.base.ui.BaseActivity
import app.model4.KeyTriple
import com.tz.gg.thrid.kuaishou.KuaiShouVideo

/**
 * Makes the fragment of a remote video tab ([navItem]) through the Kuaishou video provider, in the activity
 * that hosts the tab ([dependencies], whose rx provider the load runs under), as VideoRouteMapper does.
 */
class VideoTabLoader(val dependencies: BaseActivity, val navItem: SdkConfig.SdkInfo?) {

    fun createFragment(video: KuaiShouVideo, item: SdkConfig.SdkInfo): Fragment {
        return video.loadVideo(
            dependencies,
            KeyTriple(item.sdkAppid, item.sdkCode, item.promoteId)
        ).createFragment()
    }
}
