package com.widget.anim.view.click.utils

import androidx.fragment.app.Fragment

/** Click helpers of the tools pages: [asyncByScale] runs a click's action once the page's view has been drawn. */
object AnimUtils {
    @JvmStatic
    fun asyncByScale(fragment: Fragment): ClickAction = ClickAction(fragment)

    class ClickAction(private val fragment: Fragment) {
        fun start(action: () -> Unit) {
            val view = fragment.view
            if (view == null) action() else view.post { if (fragment.isAdded) action() }
        }
    }
}
