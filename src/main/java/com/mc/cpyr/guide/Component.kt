package com.mc.cpyr.guide

import android.view.LayoutInflater
import android.view.View

/**
 * A view that a [Guide] shows next to its highlighted target: [getAnchor] says on which side (1 left, 2 above,
 * 3 right, 4 below, 5 over the target), [getFitPosition] how it lines up along that side (16 start, 32 end,
 * 48 centre), and the offsets (dp) move it from there.
 */
interface Component {
    fun createView(inflater: LayoutInflater): View
    fun getAnchor(): Int
    fun getFitPosition(): Int
    fun getXOffset(): Int
    fun getYOffset(): Int
}
