package com.ui.kit.widget.toast.ext

import android.content.Context
import app.anim.overlay.ToastHelper

/** Shows [message] in the app's toast. */
fun Context.showToast(message: String) = ToastHelper.showToast(message)
