/*
 * Host side of a dialog that supplies its Activity and parent container, accepts a completion
 * callback, and closes.
 */
package app.ui.banner.dialog

import android.app.Activity
import android.view.ViewGroup

/**
 * 宿主：提供 Activity 与父容器。
 */
interface DialogHost {
    fun canHandle(host: Any): Boolean
    fun getParent(): ViewGroup
    fun getActivity(): Activity
    fun onComplete(callback: Any)
    fun close()
}
