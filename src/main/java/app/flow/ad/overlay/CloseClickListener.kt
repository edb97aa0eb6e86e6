/*
 * When clicked, reports CLOSE to the overlay fragment's status listener and then closes its host,
 * in that order.
 */
package app.flow.ad.overlay

import android.view.View
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 关闭按钮点击监听
 */
class CloseClickListener(private val fragment: AdOverlayFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.statusListener.accept(AdStatus.CLOSE)
        AdOverlayFragment.closeHost(fragment)
    }
}
