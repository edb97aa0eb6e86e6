/*
 * Holds a threshold and an enabled flag; refresh() runs the parent refresh, then resets threshold
 * to 50 and leaves enabled unchanged.
 */
package app.scratch.settings

import app.cache.json.Timestamp

data class ScratchSettings(
    var threshold: Int = 50,
    var enabled: Boolean = true
) : Timestamp() {

    override fun refresh() {
        super.refresh()
        this.threshold = 50
    }

}
