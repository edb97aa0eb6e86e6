package app.award.callback.impl

import app.cache.json.Timestamp

data class EarningsSnapshot(
    var name: String?,
    var label: String?,
    var code: String?,
    var count: Int?
) : Timestamp()
