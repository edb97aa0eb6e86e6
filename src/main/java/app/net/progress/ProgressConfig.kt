/*
 * Holds only a companion whose DEFAULT instance is null.
 */
package app.net.progress

class ProgressConfig {
    companion object {
        val DEFAULT: ProgressConfig? = null
    }
}
