/*
 * Exposes a fixed integer array as a static field for Java callers.
 */
package app.ads.nativead.template.layout.view

object ViewTypes {
    @JvmField
    val values = intArrayOf(1, 2, 3)
}
