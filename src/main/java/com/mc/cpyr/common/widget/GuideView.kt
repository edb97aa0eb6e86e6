package com.mc.cpyr.common.widget

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.mc.cpyr.module_wallpaper.R

/**
 * The first-run guide over a page: a dimmed cover with a hint, taken off [parentView] at the first touch.
 */
class GuideView(context: Context) : FrameLayout(context) {

    var parentView: ViewGroup? = null

    init {
        setBackgroundColor(Color.parseColor("#B3000000"))
        addView(TextView(context).apply {
            setText(R.string.wallpaper_guide_hint)
            setTextColor(Color.WHITE)
            textSize = 16f
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        isClickable = true
        setOnClickListener { parentView?.removeView(this) }
    }
}
