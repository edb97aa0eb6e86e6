/*
 * Handles the save button in the gallery. VIP users get the visible photo written out as a new
 * file and the original removed, while other users only close the screen.
 */
package app.gallery

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.ImageView
import app.util.text.FileUtils
import m.rx.ui.GalleryActivity
import app.ui.R
import app.ui.vip.VipUtil
import com.github.chrisbanes.photoview.PhotoView
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale

class PhotoSaveClickListener(
    private val activity: GalleryActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (VipUtil.isVipUser) {
            // Saves the shown photo as a new JPEG, then deletes the original item's file.
            val photoView: ImageView =
                activity.binding.recyclerView.findViewHolderForAdapterPosition(activity.position)!!.itemView.findViewById<PhotoView>(R.id.photo)
            photoView.isDrawingCacheEnabled = true
            // The bitmap is copied before the drawing cache is switched off.
            val bitmap = Bitmap.createBitmap(photoView.drawingCache)
            photoView.isDrawingCacheEnabled = false
            val path: File = activity.outputDirectory

            // The name is the current time formatted by a pattern plus a suffix, placed in the
            // activity's output directory.
            val file2 = File(
                path, SimpleDateFormat(
                    o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 228)
                    , Locale.US
                ).format(System.currentTimeMillis()) + o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 103)
            )
            try {
                FileOutputStream(file2).use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                return
            } catch (e: IOException) {
                e.printStackTrace()
                return
            }
            val intent =
                Intent(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 82))
            intent.data = Uri.fromFile(file2)
            activity.sendBroadcast(intent)
            val item = activity.items[activity.position]
            FileUtils.delete(item.path)
            // Clearing the flag means each further save needs VIP status set again.
            VipUtil.isVipUser = false
            activity.finish()
        } else {
            activity.finish()
        }
    }
}
