package app.ui.click

import android.widget.CompoundButton

class CheckChangeListener(val host: AppManagerAdapter, val position: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val key = host.apps.elementAt(position).pinnedIds
        host.model.checkedStates[key] = isChecked
        host.updateTotalSize()
    }
}
