package app.cleanup.ui.listener

import app.ui.click.AppManagerAdapter

/**
 * 一个空实现的 OnItemCheckListener，回调时不执行任何操作。
 */
class NoOpPositionListener : AppManagerAdapter.OnItemCheckListener {

    /**
     * 空实现。
     *
     * @param position 列表项位置，未使用。
     */
    override fun onItemChecked(position: Int) {
    }
}
