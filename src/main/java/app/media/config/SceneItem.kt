/*
 * Describes one scene entry with a fixed type, name and group, mutable display text, an optional
 * callback in source, a timestamp, a category and an enabled flag. resultText reads and writes
 * description, so both names share one value.
 */
package app.media.config

import codec.text.BuilderDecoder
import app.crypto.xor.StringDecoder
import com.vellafen.sceneslib.entity.SceneCategory
import app.crypto.text.TextDecoder

/**
 * Only the first eight properties must be passed. The rest default to an empty tag, no callback, a
 * zero timestamp, SceneCategory.ALL, no description and disabled. Most properties are var, so
 * changing one after storing the item in a hash-based set or map changes its hashCode and lookups
 * miss it.
 */
data class SceneItem(
    val type: Int,
    val name: String,
    val group: String,
    var subtitle2: String,
    var thumbUrl: String,
    var label: String,
    var title: CharSequence,
    var subtitle: CharSequence,
    var tag: String = "",
    var source: (() -> Unit)? = null,
    var timestamp: Long = 0L,
    var category: SceneCategory? = SceneCategory.ALL,
    var description: CharSequence? = null,
    var enabled: Boolean = false
) {
    // The scene's result line (its description), under the name the junk scene sets it by.
    var resultText: CharSequence?
        get() = description
        set(value) { description = value }

    /**
     * Appends all fourteen properties in constructor order, each after a decoded label, then
     * returns appendClosing's result. resultText is not listed separately because it is
     * description.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 117)).append(type)
            .append(StringDecoder.decode(byteArrayOf(), 246)).append(name)
            .append(StringDecoder.decode(byteArrayOf(), 130)).append(group)
            .append(StringDecoder.decode(byteArrayOf(), 58)).append(subtitle2)
            .append(StringDecoder.decode(byteArrayOf(), 58)).append(thumbUrl)
            .append(StringDecoder.decode(byteArrayOf(), 182)).append(label)
            .append(StringDecoder.decode(byteArrayOf(), 248)).append(title)
            .append(StringDecoder.decode(byteArrayOf(), 246)).append(subtitle)
            .append(StringDecoder.decode(byteArrayOf(), 203)).append(tag)
            .append(StringDecoder.decode(byteArrayOf(), 100)).append(source)
            .append(TextDecoder.decode(byteArrayOf(), 224)).append(timestamp)
            .append(StringDecoder.decode(byteArrayOf(), 89)).append(category)
            .append(StringDecoder.decode(byteArrayOf(), 20)).append(description)
            .append(TextDecoder.decode(byteArrayOf(), 198))
            .append(enabled)
        return BuilderDecoder.appendClosing(byteArrayOf(-63), 232, builder)
    }
}
