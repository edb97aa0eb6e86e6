/*
 * Click handler for the preview screen. It shows a confirm dialog; on confirm, it removes the item
 * at the current preview index from the shared SelectionStore. The other callback is ResultLambda.
 */
package app.gallery.ui

import android.view.View
import app.gallery.job.SelectionStore
import app.crypto.xor.StringDecoder
import gallery.preview.GalleryPreviewActivity as PreviewActivity

// 弹出确认框，确认后移除当前预览项
class LoggerHolder(val activity: PreviewActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        PreviewActivity.showDialog(
            activity, StringDecoder.decode(byteArrayOf(), 144), {
            val item = activity.previewItems[activity.currentIndex]
            SelectionStore.getInstance().remove(item)

        },ResultLambda
        )
    }

}
