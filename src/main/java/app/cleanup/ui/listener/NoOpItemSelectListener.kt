/*
 * Item-check callback whose onItemChecked ignores the position and does nothing.
 */
package app.cleanup.ui.listener

import app.ui.click.AppManagerAdapter

class NoOpItemSelectListener : AppManagerAdapter.OnItemCheckListener {
    override fun onItemChecked(position: Int) {
    }
}
