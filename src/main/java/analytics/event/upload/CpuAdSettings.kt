/*
 * Supplies a description and a maximum count from the online rule config, defaulting to an empty
 * string and 50.
 */
package analytics.event.upload

import app.config.OnlineConfig2

class CpuAdSettings : CleanViewHolder.AdapterInitializer() {

    override fun getDescription(): String = OnlineConfig2.instance.getConfig()?.ruleConfig?.description
            ?: ""

    override fun getMaxCount() = OnlineConfig2.instance.getConfig()?.ruleConfig?.maxCount ?: 50
}
