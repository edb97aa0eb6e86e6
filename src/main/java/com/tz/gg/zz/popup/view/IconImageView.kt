/*
 * Image view that decides its own visibility once, at construction, from a remote configuration
 * value. When that value is empty or equals a second decoded constant, the view is shown with the
 * host app's launcher icon. Any other value hides it with GONE, so it takes no layout space. The
 * check is not repeated later.
 */
package com.tz.gg.zz.popup.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import app.config.OnlineConfig2
import com.google.android.material.imageview.ShapeableImageView
import app.util.text.codec.StringCodec

class IconImageView(context: Context, attrs: AttributeSet?) : ShapeableImageView(context, attrs, 0) {
    init {
        val configValue = OnlineConfig2.instance.getValue(StringCodec.decode(byteArrayOf(), 7))
        if (configValue.isEmpty() || configValue == StringCodec.decode(byteArrayOf(), 48)) {
            visibility = View.VISIBLE
            // If the icon cannot be loaded, the view stays visible but keeps whatever drawable it
            // already had.
            getAppIcon()?.let {
                setImageDrawable(it)
            }
        } else {
            visibility = View.GONE
        }
    }

    // 获取应用图标
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun getAppIcon(): Drawable? {
        // Looks up this app's own ApplicationInfo by its package name.
        try {
            val pm: PackageManager = context.packageManager
            val appInfo: ApplicationInfo = pm.getApplicationInfo(context.packageName, 0)
            return appInfo.loadIcon(pm)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
