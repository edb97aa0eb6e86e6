/*
 * Mutable holder of an optional NavEntry list, a name, a url and a version that starts at 1.
 */
package app.config.model

import app.model.pair.NavEntry

class ConfigPayload {
    var items: List<NavEntry>? = null
    var name: String = ""
    var url: String = ""

    var version: Int = 1
}
