/*
 * Scroll listener that finishes a pending jump to an item and keeps the title tabs in step with
 * the list. On a scroll-state change, if the activity's editing flag is set, it clears the flag
 * and aligns the pending index. On each scroll, if the activity reports a change, it moves the tab
 * for every group whose range spans the last visible item.
 */
package app.background.edit.listeners

import androidx.recyclerview.widget.RecyclerView
import app.background.edit.BackgroundEditActivity
import app.camera.image.ImageCacheAccess
import app.crypto.xor.StringDecoder

/**
 * 滚动监听：滚动状态变化时完成待定位置的对齐，滚动中同步标签栏的选中位置
 */
class ScrollSyncListener(
    private val controller: BackgroundEditActivity
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (controller.isEditing) {
            controller.isEditing = false
            val layoutManager = BackgroundEditActivity.getLayoutManager(controller)
            val pendingIndex = controller.pendingIndex

            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            when {
                // Targets at or before the first visible item are jumped to directly: pending 3
                // with first visible 5 jumps straight to item 3.
                pendingIndex <= firstVisibleItem -> {
                    recyclerView.scrollToPosition(pendingIndex)
                }

                pendingIndex <= lastVisibleItem -> {
                    // The child index is relative to the first visible item, so pending 7 with
                    // first visible 5 uses child 2. Scrolling by its left edge brings it to the
                    // start.
                    val targetView = recyclerView.getChildAt(pendingIndex - firstVisibleItem)
                    val left = targetView.left
                    recyclerView.smoothScrollBy(left, 0)
                }

                else -> {
                    // 目标在可见范围之后：先滚动过去，下次状态变化时再对齐
                    recyclerView.scrollToPosition(pendingIndex)
                    // Sets the flag again so that the next state change repeats the alignment once
                    // the target is on screen.
                    controller.pendingIndex = pendingIndex
                    controller.isEditing = true
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
            if (controller.hasChanged) {
                val lastVisibleItem = controller.layoutManagerLazy.value.findLastVisibleItemPosition()
                val firstVisibleItem = BackgroundEditActivity.getLayoutManager(controller).findFirstVisibleItemPosition()
                // 只处理范围包含最后可见项的分组
                controller.selectionMap.filterValues {
                    // The bounds are strict: a group [2, 6] matches last visible item 4 but not 6.
                    it[0] < lastVisibleItem && it[1] > lastVisibleItem
                }.forEach {
                    val key = StringDecoder.decode(byteArrayOf(), 2) + it.key
                    // Removes the cache entry made of the decoded prefix plus the group key before
                    // the tab moves.
                    ImageCacheAccess.getImageCache().remove(key)
                    controller.binding.tvTitle.tabLayout.setScrollPosition(it.key, 0f, true, true)
                }
            }
    }

}
