package app.face.ui.toast

import android.animation.Animator
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import app.base.dialog.BaseDialogFragment
import app.base.ui.widget.view.shape.drawable.BackgroundDrawable
import app.camera.databinding.ToastDialogBinding
import runtime.coroutines.CoroutineUtils

/**
 * Shows a short message in a dialog beside an animation and closes itself once that animation
 * ends. inflateBinding must run before onActivityCreated, since the lateinit binding is filled
 * there. onActivityCreated then reads the arguments, which override the field defaults for the
 * message and for the flag that picks the animation. The base class takes sizing and background
 * from the overridden getters, and onStart turns off the dimming behind the window.
 */
class ToastDialogFragment : BaseDialogFragment() {
    var message: String = ""
    var playAnimation: Boolean = true

    lateinit var binding: ToastDialogBinding

    companion object {
        init {
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 155)
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 43)
        }
    }

    /**
     * Height follows the content rather than filling the screen.
     */
    override fun getDialogHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun getDialogBackground(): Drawable? {
        val backgroundDrawable = BackgroundDrawable(context, 0xcc222222.toInt())
        context?.let {
            // The corner radius of 12 dp is converted to pixels, so with no context no radius is
            // set.
            val radius = CoroutineUtils.dpToPx(it, 12)
            backgroundDrawable.setRadius(radius)
        }
        return backgroundDrawable
    }

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?,
    ): ViewDataBinding? {
        // The binding is stored here before onActivityCreated reads it.
        binding = ToastDialogBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Without arguments the defaults stay: an empty message and a true flag.
        arguments?.let {
            message = it.getString(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 161), "")
            playAnimation = it.getBoolean(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 211), true)
        }
        binding.messageView.text = message
        // The flag only picks which animation resource loads; playback starts in both cases.
        if (!playAnimation) {
            binding.animationView.setAnimation(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 3))
        } else {
            binding.animationView.setAnimation(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 151))
        }
        binding.animationView.playAnimation()
        // Register the listener directly on the drawable's animator so the dialog closes when the animation ends
        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator?) {
                // Allowing state loss avoids an exception when the animation ends after state was
                // saved.
                dismissAllowingStateLoss()
            }

            override fun onAnimationStart(animation: Animator?) {}
            override fun onAnimationCancel(animation: Animator?) {}
            override fun onAnimationRepeat(animation: Animator?) {}
        })
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val params = window?.attributes
        // A zero dim leaves the content behind the toast undarkened; a null dialog or window skips
        // this.
        params?.dimAmount = 0f
        window?.attributes = params
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
