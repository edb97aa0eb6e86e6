/*
 * Stores a row's checked state in the model's checkedMap under that app's title, then refreshes
 * the adapter's total size.
 */
package app.ui.click

import android.widget.CompoundButton

class CheckChangeListener(val host: AppManagerAdapter, val position: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Apps with equal titles share one map entry.
        val key = host.apps.elementAt(position).title
        host.model.checkedMap[key] = isChecked
        host.updateTotalSize()
    }
}
