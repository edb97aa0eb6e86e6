/*
 * A clickable text span that runs its callback when clicked and draws its text underlined in the
 * theme color.
 */
package app.ui.about.page.links

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.base.di.AppComponentHolder as AppHolder
import app.base.core.common.util.res.ColorUtils

class LinkClickableSpan(private val callback: () -> Unit) : ClickableSpan() {

    override fun onClick(widget: View) {
        if (widget is TextView) {
            // A transparent highlight keeps the TextView from tinting the tapped link.
            widget.highlightColor = Color.TRANSPARENT
        }
        callback()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = ColorUtils.getColor(AppHolder.baseAppComponent.themeColor())
        ds.isUnderlineText = true
    }
}
