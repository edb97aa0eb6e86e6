package app.base.ui.config

import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.mc.cpyr.lib_common.R

/** The wallet dialogs' window: a dialog theme without title or window background, dimmed behind. */
object DialogConfig {
    @JvmStatic
    fun dialogTheme(): Int = R.style.AwardDialogTheme

    @JvmStatic
    fun dialogStyle(): Int = DialogFragment.STYLE_NO_TITLE

    @JvmStatic
    fun dialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    @JvmStatic
    fun dialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
}
