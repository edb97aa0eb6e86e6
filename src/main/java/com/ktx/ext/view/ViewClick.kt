package com.ktx.ext.view

import android.view.View

/** Runs [action] with the view on each click. */
fun View.setOnClick(action: (View) -> Unit) = setOnClickListener { action(it) }
