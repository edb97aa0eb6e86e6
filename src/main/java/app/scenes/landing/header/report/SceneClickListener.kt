/*
 * Click handler that opens a scene through ScenesManager using the owning fragment's context;
 * scene 19 clears CacheManager first, and a null scene id does nothing.
 */
package app.scenes.landing.header.report

import android.view.View
import app.cache.store.CacheManager
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class SceneClickListener(
    @JvmField val fragment:LandingHeaderReportFragment,
    @JvmField val sceneId: Int?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if(sceneId==19){
            CacheManager.clearCache()
        }
        sceneId?.let {
            ScenesManager.instance.enter(fragment.requireContext(),it)
        }
    }
}
