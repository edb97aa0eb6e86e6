/*
 * Tab entry holding a fixed label, a changeable selection flag and a no-argument callback.
 */
package app.model3

data class TabItem(
    val label: String,
    var selected: Boolean,
    var callback: () -> Unit
) {

}
