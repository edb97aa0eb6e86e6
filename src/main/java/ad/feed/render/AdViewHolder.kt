/*
 * Puts ad views into the parent of a softly referenced DialogHost and finds an Activity or Context
 * through that host. The garbage collector may clear the soft reference, so every lookup goes
 * through getCachedView and can yield null. When that happens, addADView throws, while getActivity
 * and getContext return null.
 */
package ad.feed.render

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import ad.lifecycle.AdContainer
import app.ui.banner.dialog.DialogHost
import java.lang.ref.SoftReference

class AdViewHolder : AdContainer {

    @JvmField
    var cachedView: SoftReference<DialogHost>? = null

    fun getCachedView(): DialogHost? {
        return cachedView?.get()
    }

    override fun addADView(view: View?, tag: String?) {

        // Fails when the view is null; the exception text ends with the tag.
        view ?: throw Exception("${O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 201)}$tag]")
        // Also fails once the host has been collected or has no parent.
        val viewGroup = getCachedView()?.getParent() ?: throw Exception("${O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 6)}$tag]")
        // Clearing the parent first means each call leaves only the newly added view inside it.
        viewGroup.removeAllViews()
        viewGroup.addView(view)
    }

    /**
     * The host's own activity comes first; otherwise the parent's context is unwrapped by only one
     * ContextWrapper level, so an Activity wrapped twice yields null.
     */
    override fun getActivity(): Activity? {
        var activity = getCachedView()?.getActivity()
        if (activity == null) {
            val context = getCachedView()?.getParent()?.context
            if (context != null) {
                if (context is Activity) {
                    activity = context
                }else if (context is ContextWrapper && context.baseContext is Activity){
                    activity = context.baseContext as Activity
                }
            }
        }
        return activity
    }

    /**
     * Unlike getActivity, this returns the parent's context as it is, without unwrapping it.
     */
    fun getContext(): Context? {
        var context: Context? = getCachedView()?.getActivity()
        if (context == null) {
            context = getCachedView()?.getParent()?.context
        }
        return context
    }

    companion object {

        init {
            // Decoded once when the class is loaded; the result is unused.
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 237)
        }
    }
}
