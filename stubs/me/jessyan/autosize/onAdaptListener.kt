package me.jessyan.autosize

import android.app.Activity

/** Stand-in for AndroidAutoSize's adapt listener (not served): told before and after a page is adapted. */
interface onAdaptListener {
    fun onAdaptBefore(target: Any?, activity: Activity)
    fun onAdaptAfter(target: Any?, activity: Activity)
}
