/*
 * Persists the console checkbox state: each toggle writes the new checked value to FeatureFlags
 * under Constants.groupKey.
 */
package app.console.props

import android.widget.CompoundButton
import app.cache.kvlite.dao.FeatureFlags
import app.sync.throttle.Constants

object ConsoleCheckedListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        FeatureFlags.putBoolean(Constants.groupKey, isChecked)
    }
}
