package app.base.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Base of the app's dialogs. A subclass gives its view as a data binding and may set the window's size, gravity,
 * background, theme and animation; the code names these hooks in several ways, so each has its aliases, and an
 * alias that is not overridden hands on to the next one. [showForResult] shows the dialog and emits the result
 * code ([setResultCode]) once it is dismissed.
 */
open class BaseDialogFragment : DialogFragment() {
    private var resultCode = 0
    private var results: PublishSubject<Int>? = null

    // The view, as a data binding: the first of these hooks that gives one (createView first: a base that wraps
    // createBinding there, as BaseBindingDialogFragment does, keeps the binding it makes).
    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? = null

    open fun createView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? = null

    open fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? = null

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? = null

    open fun inflateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? = null

    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = createView(inflater, container)
            ?: createBinding(inflater, container)
            ?: onCreateBinding(inflater, container)
            ?: inflateBinding(inflater, container)
            ?: inflateView(inflater, container)
            ?: onCreateView(inflater, container)
        return binding?.root
    }

    // Window size.
    open fun getWindowWidth(): Int = dialogWidth()

    open fun dialogWidth(): Int = getDialogWidth()

    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    open fun getWindowHeight(): Int = getDialogHeight()

    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    // Window gravity.
    open fun getWindowGravity(): Int = gravity

    open val gravity: Int
        get() = Gravity.CENTER

    // Window background; null keeps the theme's.
    open fun getBackgroundDrawable(): Drawable? = getDialogBackground()

    open fun getDialogBackground(): Drawable? = createBackgroundDrawable()

    open fun createBackgroundDrawable(): Drawable? = createDialogBackground()

    open fun createDialogBackground(): Drawable? = createBackground()

    open fun createBackground(): Drawable? = background

    open val background: Drawable?
        get() = null

    // Window animations; 0 keeps the theme's.
    open fun getAnimationStyle(): Int = 0

    // Dialog theme and style.
    override fun getTheme(): Int = themeResId()

    open fun themeResId(): Int = getDialogTheme()

    open fun getDialogTheme(): Int = super.getTheme()

    open fun getStyle(): Int = getDialogStyle()

    open fun getDialogStyle(): Int = STYLE_NORMAL

    /** The dialog's title; 0 for none. */
    open val titleResId: Int
        get() = 0

    // The title under the name some dialogs give it by, and a subtitle (0 for none), which the window doesn't show.
    open fun getTitleRes(): Int = titleResId

    open fun getSubtitleRes(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(getStyle(), 0)
    }

    // Bottom-sheet heights: a dialog that gives a peek height is shown as a bottom sheet, collapsed to that height
    // and at most getExpandedHeight() tall.
    open fun getPeekHeight(): Int = 0

    open fun getExpandedHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = if (getPeekHeight() > 0) {
            BottomSheetDialog(requireContext(), theme).apply { behavior.peekHeight = getPeekHeight() }
        } else super.onCreateDialog(savedInstanceState)
        if (getTitleRes() != 0) {
            dialog.setTitle(getTitleRes())
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        val sheet = (dialog as? BottomSheetDialog)?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        if (sheet != null) sheet.layoutParams.height = getExpandedHeight()
        else window.setLayout(getWindowWidth(), getWindowHeight())
        window.setGravity(getWindowGravity())
        getBackgroundDrawable()?.let { window.setBackgroundDrawable(it) }
        val animationStyle = getAnimationStyle()
        if (animationStyle != 0) {
            window.setWindowAnimations(animationStyle)
        }
    }

    /** The code that [showForResult] emits when the dialog is dismissed. */
    fun setResultCode(code: Int) {
        resultCode = code
    }

    fun deliverResult(code: Int) {
        setResultCode(code)
    }

    fun notifyResult(code: Int) {
        setResultCode(code)
    }

    fun finish(code: Int) {
        setResultCode(code)
    }

    fun dismissWithResult(code: Int) {
        setResultCode(code)
    }

    /** Shows the dialog; emits its result code once it is dismissed. */
    fun showForResult(manager: FragmentManager, tag: String?): Observable<Int> {
        val subject = PublishSubject.create<Int>()
        results = subject
        resultCode = 0
        show(manager, tag)
        return subject
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        results?.let {
            results = null
            it.onNext(resultCode)
            it.onComplete()
        }
    }
}
