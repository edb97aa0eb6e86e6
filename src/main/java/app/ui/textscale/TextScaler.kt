/*
 * Scales the text of every TextView under a root view by a shared factor read from
 * ScaleViewModel.scale.liveData. attachTo first records each TextView's unscaled pixel size, then
 * applies the current factor. It also installs an AttachListener that observes the LiveData while
 * the view is attached. scaleObserver multiplies the recorded base sizes by each new factor, so
 * repeated changes never compound, and it notifies the optional listener per view and once per
 * change.
 */
package app.ui.textscale

import android.content.ContextWrapper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.sdk.viewmodel.ScaleViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import java.lang.ref.WeakReference

class TextScaler {
    interface Listener {
        fun onScaleChanged()
        fun onTextSizeChanged(view: TextView, size: Float)
    }

    /**
     * Base sizes in pixels, keyed by view; scaling always starts from these values rather than the
     * current size.
     */
    val textSizes = mutableMapOf<View, Float>()
    /**
     * Last factor applied; starting at 1 means an initial value of 1 changes nothing.
     */
    var scale = 1f
    var hiddenCount = 0
    var attachListener: AttachListener? = null
    var listener: Listener? = null

    /**
     * A size recorded as 40px under factor 1.5 becomes 60px, and under a later factor of 2 it
     * becomes 80px, not 120px.
     */
    val scaleObserver = Observer<Float> { newScale ->
        if (scale != newScale) {
            scale = newScale
            textSizes.forEach { (view, size) ->
                (view as? TextView)?.let {
                    val newSize = size * scale
                    it.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize)
                    listener?.onTextSizeChanged(it, newSize)
                }
            }
            listener?.onScaleChanged()
        }
    }

    // Stores the unscaled text size of every TextView below the given view.
    fun recordTextSizes(view: View, ignoreScale: Boolean) {
        // Only the top-level call counts; recursive calls pass true, so one attachTo adds exactly
        // one.
        if (!ignoreScale) {
            hiddenCount++
        }

        when (view) {
            is ViewGroup -> {
                for (index in 0 until view.childCount) {
                    recordTextSizes(view.getChildAt(index), true)
                }
            }
            is TextView -> {
                val size = view.textSize
                view.id
                textSizes[view] = size
            }
        }
    }

    fun attachTo(view: View) {
        // Records sizes only on the first attach, so later calls never capture already-scaled
        // sizes as base sizes.
        if (hiddenCount <= 0) {
            recordTextSizes(view, false)
        }

        // Applies the current factor immediately, falling back to 1 when the LiveData has no value
        // yet.
        scaleObserver.onChanged(ScaleViewModel.scale.liveData.value ?: 1f)
        // Replaces the listener only for a different view; the previous listener stays added to
        // its old view.
        if (attachListener?.viewRef?.get() != view) {
            attachListener = AttachListener(view)
            view.addOnAttachStateChangeListener(attachListener)
            // An already attached view gets no attach callback, so it is triggered by hand here.
            if (view.isAttachedToWindow) {
                attachListener?.onViewAttachedToWindow(view)
            }
        }
    }

    inner class AttachListener(view: View) : View.OnAttachStateChangeListener {
        val viewRef = WeakReference(view)

        override fun onViewAttachedToWindow(view: View) {
            // Uses the activity as the lifecycle owner, directly or as the base context of a
            // wrapper, so observation follows its lifecycle.
            val owner = when (val context = view.context) {
                is FragmentActivity -> context as LifecycleOwner
                is ContextWrapper -> (context.baseContext as? FragmentActivity) as LifecycleOwner?
                else -> null
            }

            if (owner != null) {
                ScaleViewModel.scale.liveData.observe(owner, scaleObserver)
            } else {
                // Without an owner the observer never stops by itself and relies on the detach
                // callback below.
                ScaleViewModel.scale.liveData.observeForever(scaleObserver)
            }
        }

        override fun onViewDetachedFromWindow(view: View) {
            ScaleViewModel.scale.liveData.removeObserver(scaleObserver)
        }
    }
}
