/*
 * Handles taps on the background thumbnail list. A tap on a new position logs, reports an
 * analytics event with the item name, moves the selection in both adapter and activity, redraws
 * the list and pushes the item's url and name into the view model. A tap on the already selected
 * item only logs.
 */
package app.background.edit.listeners

import android.view.View
import app.background.edit.BackgroundEditActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.camera.image.ImageCacheAccess
import support.text.StringPool
import app.crypto.xor.StringDecoder
import app.gallery.folder.adapter.ThumbnailAdapter
import app.lifecycle2.EventDispatcher

class TabItemClickListener(
    val owner: BackgroundEditActivity
) : OnItemClickListener {

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // 记录点击日志
        ImageCacheAccess.getInstance().log(StringPool.decode(byteArrayOf(), 94) + position)

        // 如果不是当前选中的位置，进行选择
        if (owner.selectedPosition != position) {
            EventDispatcher.DebugLog.logMessage(StringDecoder.decode(byteArrayOf(), 131))

            // 分发埋点日志
            EventDispatcher.dispatchEvent(
                StringDecoder.decode(byteArrayOf(), 204),
                mapOf(
                    StringPool.decode(byteArrayOf(), 49) to
                            owner.itemList[position].name.orEmpty()
                )
            )

            // 设置新选中的位置
            val baseAdapter = adapter as ThumbnailAdapter
            // The cast above throws if the list uses another adapter type. Both selection copies
            // must change together, because the activity's copy is what the guard compares on the
            // next tap.
            baseAdapter.selectedPosition = position
            owner.selectedPosition = position

            // 刷新列表
            baseAdapter.notifyDataSetChanged()

            // 更新ViewModel
            owner.editViewModel.path.value = owner.itemList[position].url
            // Path is set before title, so observers of path run while title still holds the
            // previous name.
            owner.editViewModel.title.value = owner.itemList[position].name
        }
    }
}
