/*
 * Check listener that ignores every reported index; showApps installs it on the adapter.
 */
package app.cleanup.ui.listener

import app.ui.click.AppManagerAdapter

class NoopSelectionListener : AppManagerAdapter.OnItemCheckListener {

    override fun onItemChecked(index: Int) {
    }
}
