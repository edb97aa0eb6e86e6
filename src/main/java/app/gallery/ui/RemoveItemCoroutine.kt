/*
 * Removes one item from the gallery screen on the main thread: it drops the item from the items
 * list, refreshes the count and both adapters, records the item among removed items, and rewrites
 * the size label with a coloured total of all removed sizes before refreshing screen state.
 */
package app.gallery.ui

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import app.util.text.FileUtils
import app.gallery.media.model.Item
import app.crypto.xor.StringDecoder
import app.crash.DebugLog as LogUtils
import app.crypto.text.TextDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import m.rx.ui.GalleryActivity

internal suspend fun GalleryActivity.removeItem(item: Item) {
    // Switches to the main dispatcher because adapters and view text change here, so callers may
    // suspend from any context.
    withContext(Dispatchers.Main) {
        items.remove(item)
        updateCount()
        galleryAdapter.setData(items)
        previewAdapter.setData(items)
        previewAdapter.notifyDataSetChanged()
        galleryAdapter.notifyDataSetChanged()
        LogUtils.d(StringDecoder.decode(byteArrayOf(), 158))
        removedItems.add(item)
        if (removedItems.isNullOrEmpty()) {
            binding.sizeText.text = StringDecoder.decode(byteArrayOf(), 27)
        } else {
            // 显示已移除项的总大小
            var totalSize = 0L
            // Sums the sizes of all removed items; for example, 1500 and 2500 give 4000, which
            // FileUtils then splits into a number and a unit.
            for (removed in removedItems) {
                totalSize += removed.size
            }
            val mSizeString = FileUtils.formatSize(totalSize)
            val mSizeUnit = FileUtils.getSizeUnit(totalSize)
            val resultSpannable = SpannableStringBuilder()
            val sizeResultTextLabel = resultSpannable.append(TextDecoder.decode(byteArrayOf(), 195))
            val sizeResultTextColor = Color.parseColor(TextDecoder.decode(byteArrayOf(), 74))
            val sizeResultText = SpannableStringBuilder()
            sizeResultText.append(mSizeString + mSizeUnit)
            // The span covers the whole size text, and exclusive-inclusive means text appended at
            // its end would also take the colour.
            sizeResultText.setSpan(ForegroundColorSpan(sizeResultTextColor), 0, sizeResultText.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            sizeResultTextLabel.append(sizeResultText)
            binding.sizeText.text = resultSpannable
        }
        refreshState()
    }
}
