package app.cleanup.ui.listener

import app.ui.click.AppManagerAdapter

/**
 * 一个空实现的监听器，回调时不执行任何操作。
 */
class NoOpScrollListener : AppManagerAdapter.OnItemCheckListener {

    /**
     * 空实现，不做任何处理。
     *
     * @param position 列表项的位置。
     */
    override fun onItemChecked(position: Int) {
    }
}
