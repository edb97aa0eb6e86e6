/*
 * Holds one menu entry as an immutable value of type code, title and subtitle, with data-class
 * equality over those three fields and a custom text form.
 */
package app.mine.menu.model

import app.common.message.format.StringBuilderDecoder
import app.crypto.xor.ByteStringDecoder
import app.crypto.xor.StringDecoder

/**
 * 菜单项数据
 */
data class MenuItemData(val type: Int, val title: String, val subtitle: String) {

    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 47))
            .append(type)
            .append(StringDecoder.decode(byteArrayOf(), 124)).append(title)
            .append(ByteStringDecoder.decode(byteArrayOf(), 67)).append(subtitle)
        // The builder already holds every field; it is passed to StringBuilderDecoder.build, whose
        // result is returned in place of builder.toString().
        return StringBuilderDecoder.build(byteArrayOf(), 62, builder)
    }
}
