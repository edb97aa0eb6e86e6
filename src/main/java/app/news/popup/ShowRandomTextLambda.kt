/*
 * Picks a random number from 1 to 10, builds message text around it, and stores that text as the
 * popup's hint with the number highlighted, always returning true.
 */
package app.news.popup

import android.graphics.Color
import com.strings.format.message.BuilderFinisher
import app.util.text.highlight
import app.plugin.manager.BasePopup as PopupConfig
import support.text.StringPool

class ShowRandomTextLambda(
    private val controller: PopupConfig
) : suspend (Any?) -> Boolean {
    /**
     * The same number string is inserted into the text and then passed to highlight, so it can be
     * located there.
     */
    override suspend operator fun invoke(scope: Any?) = (1..10).random().toString().let { number ->
        BuilderFinisher.finishDecoded(byteArrayOf(), 244, StringBuilder().apply {
            BuilderFinisher.appendDecoded(byteArrayOf(), 8, this, number)
        }).also {
            controller.popup.hint = highlight(
                it,
                number,
                color = Color.parseColor(StringPool[byteArrayOf(), 26]),
                bold = false
            )
        }
    }.run { true }
}
