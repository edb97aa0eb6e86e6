/*
 * A PopupWindow showing the image info layout, made focusable and set to dismiss itself on outside
 * touches through DismissTouchListener.
 */
package app.wallpaper.detail.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.PopupWindow
import com.mc.cpyr.module_wallpaper.R.layout as LayoutIds

class ImagePopupWindow(val context: Context) : PopupWindow(context) {

    init {
        contentView = LayoutInflater.from(context)
            .inflate(LayoutIds.wallpaper_popup_window_img_info, null)

        setBackgroundDrawable(ColorDrawable())
        // This lets touches outside the window reach the interceptor as ACTION_OUTSIDE.
        isOutsideTouchable = true
        isFocusable = true
        setTouchInterceptor(DismissTouchListener(this))
    }

}
