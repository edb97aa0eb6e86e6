package com.drawable.dsl.builder

import android.app.Application

/** The application that drawable sizes are worked out against, kept once it is known. */
object AppHolder {
    @JvmStatic
    var application: Application? = null
}
