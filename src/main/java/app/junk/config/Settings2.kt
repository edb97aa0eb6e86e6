/*
 * Mutable holder for a name, enabled and pinned flags, and an optional target record.
 */
package app.junk.config

import app.network.api.model.DbRecord

data class Settings2(
    var name: String = "",
    var enabled: Boolean = false,
    var target: DbRecord? = null,
    var pinned: Boolean = false,
)
