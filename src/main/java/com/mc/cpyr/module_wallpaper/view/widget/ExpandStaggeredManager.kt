/*
 * A staggered-grid layout manager that can only be built with the four-argument style constructor
 * and hands every vertical scroll straight to StaggeredGridLayoutManager.
 */
package com.mc.cpyr.module_wallpaper.view.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class ExpandStaggeredManager : StaggeredGridLayoutManager {
    /**
     * This is the only constructor, so the manager must be given a context, attributes and both
     * style arguments, as when inflated from XML.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
    }

    override fun scrollVerticallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        return super.scrollVerticallyBy(dx, recycler, state)
    }
}
