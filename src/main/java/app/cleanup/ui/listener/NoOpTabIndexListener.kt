/*
 * Accepts item-check callbacks from AppManagerAdapter and ignores the position.
 */
package app.cleanup.ui.listener

import app.ui.click.AppManagerAdapter

/**
 * 空实现的检查监听器，回调时什么也不做。
 */
class NoOpTabIndexListener : AppManagerAdapter.OnItemCheckListener {
    override fun onItemChecked(position: Int) {
    }
}
