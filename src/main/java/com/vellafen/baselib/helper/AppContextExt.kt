package com.vellafen.baselib.helper

import android.content.Context
import app.base.context.AppContext

/** The application's context. */
val appContext: Context
    get() = AppContext.getAppContext()
