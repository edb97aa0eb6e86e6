/*
 * Lets an activity act as a DialogHost whose parent is the view under android.R.id.content. The
 * last value passed to onComplete is remembered so that canHandle can match it by equality. close
 * leaves the activity open.
 */
package app.ad.cache.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ui.banner.dialog.DialogHost

internal class ActivityContainer(
    private val activity: Activity
) : DialogHost {

    override fun getActivity(): Activity = activity

    override fun getParent(): ViewGroup {
            val content = activity.findViewById<View>(android.R.id.content)
            return content as ViewGroup
        }

    override fun onComplete(value: Any) {
        tag = value
    }

    override fun canHandle(target: Any): Boolean {
        return tag == target
    }

    override fun close() {
        // 这里不直接关闭 Activity
    }

    private var tag: Any? = null
}
