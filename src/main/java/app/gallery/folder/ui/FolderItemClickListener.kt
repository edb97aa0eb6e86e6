/*
 * Handles a tap on a gallery item. It logs the position and the external storage path, reports an
 * event, then reads the tapped image's label and shows an ad dialog through AdDialogLauncher. When
 * the callback arrives with the accepted status, the label takes one of two paths. With an extra
 * tag, it goes back to the activity view model as the summary and the dialog closes. Otherwise it
 * is routed, with the fragment's extra position, index, title and text, to another screen, and the
 * host activity finishes.
 */
package app.gallery.folder.ui

import android.os.Environment
import android.view.View
import app.ad.dialog.AdDialogLauncher
import com.alibaba.android.arouter.launcher.ARouter
import app.lifecycle2.EventDispatcher
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.mc.cpyr.molule_change_background.view.dialog.GalleryDialogFragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.report.EventReporter
import java.io.File

class FolderItemClickListener(private val fragment: GalleryDialogFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        EventDispatcher.getInstance().logMessage(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 116) + position)
        val externalStorageDirectory: File = Environment.getExternalStorageDirectory()
        EventDispatcher.getInstance().logMessage(
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 152) + externalStorageDirectory.absolutePath
        )
        EventReporter.report(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 63))
        // Assumes the images list is already loaded: a null value throws here, and position must
        // be a valid index into that list.
        var label = fragment.viewModel.images.value!![position].label
        // A null label becomes an empty string, so the callback always receives a non-null str.
        if (label == null) {
            label = ""
        }
        val str = label
        val children = fragment.childFragmentManager
        AdDialogLauncher.showDialog(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 121), children) { obj: AdStatus? ->
            // Only the ad status with ordinal 6 continues the selection
            if (obj != null && obj.ordinal == 6) {
                val source = fragment.extraTag
                // With a non-empty extra tag, the label goes to the shared summary and no routing
                // happens.
                if (!source.isNullOrEmpty()) {
                    fragment.activityViewModel.summary.setValue(str)
                    fragment.dismissAllowingStateLoss()
                    return@showDialog
                }
                val requireActivity = fragment.requireActivity()
                // Skips routing when the host activity is already finishing, since no new screen
                // should start from it.
                if (requireActivity.isFinishing) {
                    return@showDialog
                }
                ARouter.getInstance().build(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 104))
                    .withInt(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 248), fragment.extraPosition)
                    .withInt(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 182), fragment.extraIndex)
                    .withString(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 37), fragment.extraTitle)
                    .withString(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 137), fragment.extraText)
                    .withString(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 180), str).navigation()
                // Ends the host activity only after navigation has been requested.
                fragment.requireActivity().finish()
            }
        }
    }
}
