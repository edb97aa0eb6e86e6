/*
 * Pairs an integer label with a media section.
 */
package app.ui.item

import app.func.MediaSection

data class LabeledItem(var label: Int, var data: MediaSection) {

    /**
     * The label doubles as the item's type.
     */
    fun getType(): Int = label
}
