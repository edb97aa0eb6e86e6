/*
 * Refreshes the fragment's item list from its model each time the observed media section changes,
 * then switches between the empty view and the content and list views. When no items remain, it
 * also logs a user action whose message depends on the selected count, and sets the empty title
 * and icon for the fragment's media type. Both branches end by regrouping the fragment on its
 * first media id.
 */
package app.clean.document

import O000O00O.o0oO0Ooo.oOo00Oo
import android.view.View
import androidx.lifecycle.Observer
import app.crypto.xor.StringDecoder
import app.base.context.AppContext
import app.analytics.EventTracker
import app.func.MediaSection
import app.main.resources.R

class ModelChangeObserver(
    val target: CyleLorFragment
) : Observer<MediaSection?> {

    /**
     * The emitted section t is not read; items come from mModel.currentItem, so a null current
     * item leaves items null and takes the empty branch.
     */
    override fun onChanged(t: MediaSection?) {
        val target = target

        target.items = target.mModel.currentItem?.items

        if (target.items.isNullOrEmpty()) {

            // Only two media types set a title and icon; any other type shows the empty view
            // without changing them.
            when (target.mediaType) {

                StringDecoder.decode(byteArrayOf(), 17) -> {

                    val actionLogMessage =
                        when (target.mModel.selectedCount) {
                            2 -> oOo00Oo.o0OoOO(byteArrayOf(), 179)
                            4 -> oOo00Oo.o0OoOO(byteArrayOf(), 17)
                            else -> oOo00Oo.o0OoOO(byteArrayOf(), 252)
                        }
                    EventTracker.logUserAction(StringDecoder.decode(byteArrayOf(), 213), actionLogMessage)

                    target.mBinding.titleText.text = oOo00Oo.o0OoOO(byteArrayOf(), 133)

                    target.mBinding.iconView.background =
                        AppContext.getResources().getDrawable(R.drawable.cleanup_images_recycle_empty, null)
                }
                StringDecoder.decode(byteArrayOf(), 48) -> {

                    val actionLogMessage =
                        when (target.mModel.selectedCount) {
                            2 -> oOo00Oo.o0OoOO(byteArrayOf(), 179)
                            4 -> oOo00Oo.o0OoOO(byteArrayOf(), 17)
                            else -> oOo00Oo.o0OoOO(byteArrayOf(), 252)
                        }
                    EventTracker.logUserAction(oOo00Oo.o0OoOO(byteArrayOf(), 244), actionLogMessage)

                    target.mBinding.titleText.text = StringDecoder.decode(byteArrayOf(), 255)

                    target.mBinding.iconView.background =
                        AppContext.getResources().getDrawable(R.drawable.cleanup_video_recycle_empty, null)
                }
            }

            target.mBinding.emptyView.visibility = View.VISIBLE
            target.mBinding.contentView.visibility = View.GONE
            target.mBinding.recyclerView.visibility = View.GONE
        } else {
            target.mBinding.emptyView.visibility = View.GONE
            target.mBinding.contentView.visibility = View.VISIBLE
            target.mBinding.recyclerView.visibility = View.VISIBLE
        }

        CyleLorFragment.regroup(target, target.mediaIds[0])
    }

}
