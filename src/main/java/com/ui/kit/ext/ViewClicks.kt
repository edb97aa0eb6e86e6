package com.ui.kit.ext

import android.view.View

/** Runs [block] on each click of this view. */
fun View.onClick(block: (View) -> Unit) {
    setOnClickListener { block(it) }
}
