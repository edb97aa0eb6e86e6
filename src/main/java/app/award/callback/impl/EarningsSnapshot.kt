/*
 * Data holder for min, max, formatted value and unit strings.
 */
package app.award.callback.impl

import app.cache.json.Timestamp

data class EarningsSnapshot(
    var min: String?,
    var max: String?,
    var value: String?,
    var unit: Int?
) : Timestamp()
