package app.cleanup.ui.listener

import app.ui.click.AppManagerAdapter

/**
 * A no-op implementation of AppManagerAdapter.OnItemCheckListener.
 */
class NoOpIndexListener : AppManagerAdapter.OnItemCheckListener {

    /**
     * Left empty.
     *
     * @param position Index of the affected item. Unused here.
     */
    override fun onItemChecked(position: Int) {
    }
}
