/*
 * Shows a short toast whose view is a custom layout: an info icon, a frame tinted with the info
 * color, and text with the color, typeface and size kept in the shared toast state. Every entry
 * point ends in the five-argument showToast, which builds the toast from the app component's
 * context. Unless queueing is allowed, each new toast cancels the previous one and is remembered
 * as the last toast, which cancel() then closes.
 */
package app.anim.overlay

import StringPool.ui.content.res.DrawableUtils
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.NinePatchDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.base.di.AppComponentHolder as AppComponentProvider
import ui.toast.core.R
import ui.toast.core.ToastState

object ToastHelper {
    /** Cancels the toast shown last. */
    @JvmStatic
    fun cancel() {
        // The last toast is only recorded when queueing is off, so with queueing on this cancels
        // nothing newer than the last toast shown with queueing off.
        ToastState.lastToast?.cancel()
    }

    /**
     * The Java overloads let callers leave out the view, and this call and the single-argument one
     * below both end up in showToast with the short duration.
     */
    @JvmStatic
    @JvmOverloads
    fun show(message: String, view: View? = null) = showToast(this, message, view, true, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showToast(message: String) = showToast(this, message, null, true, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showToast(toastHelper: ToastHelper, message: String, view: View?, withIcon: Boolean, duration: Int) {
        val context: Context = AppComponentProvider.baseAppComponent.context()
        val typeface = ToastState.defaultTypeface
        val icon = DrawableUtils.getDrawable(context, R.drawable.ic_info_outline_white_24dp)
        val frameColor = ContextCompat.getColor(context, R.color.infoColor)
        val textColor = ContextCompat.getColor(context, R.color.defaultTextColor)
        // The empty text is never displayed, because the toast's view is replaced by the custom
        // layout further down.
        val toast = Toast.makeText(context, "", Toast.LENGTH_SHORT)

        // Inflate the custom toast layout
        @SuppressLint("InflateParams") val layout = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater).inflate(R.layout.toast_layout, null)

        // These lookups throw if the inflated layout lacks either id.
        val theIcon = layout.findViewById<ImageView>(R.id.toast_icon)!!
        val theText = layout.findViewById<TextView>(R.id.toast_text)!!
        // The cast fails unless the frame resource is a nine-patch. SRC_IN keeps the frame's shape
        // and fills it with the info color.
        val frameDrawable = DrawableUtils.getDrawable(context, R.drawable.toast_frame) as NinePatchDrawable
        frameDrawable.setColorFilter(frameColor, PorterDuff.Mode.SRC_IN)
        layout.background = frameDrawable

        // Set the icon
        if (icon == null) {
            // A missing icon drawable throws here, so no toast is shown.
            throw IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true")
        } else if (ToastState.tintIcon) {
            // The icon takes the text color only when tinting is switched on in the toast state.
            icon.setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
        }
        // The icon is set as the view's background, not as its image source.
        theIcon.background = icon


        // Set the message
        theText.text = message
        theText.setTextColor(textColor)

        // Set the font size and typeface
        theText.typeface = ToastState.typeface
        // The size in the toast state is read as scaled pixels, so it follows the user's font
        // scale.
        theText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ToastState.textSize.toFloat())

        toast.view = layout
        // Without queueing, the previous toast is cancelled and replaced
        if (!ToastState.allowQueue) {
            // The old toast is cancelled before the new one is recorded, so at most one toast from
            // this path is on screen at a time.
            ToastState.lastToast?.cancel()
            ToastState.lastToast = toast
        }
        toast.show()
    }
}
