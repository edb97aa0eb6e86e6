package com.common.ext.view

import android.view.View
import app.permission.request.debounceClickAction as onDebouncedClick

/** [View.debounceClickAction] in its static form, as the change-background page calls it. */
fun debounceClickAction(view: View, action: (View) -> Unit) = view.onDebouncedClick(action)
