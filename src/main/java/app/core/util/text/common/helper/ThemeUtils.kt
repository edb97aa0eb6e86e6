package app.core.util.text.common.helper

import android.content.Context
import android.util.TypedValue

/** Resources of the current theme. */
object ThemeUtils {
    /** The resource of the theme's primary colour: the junk header's background while the junk is moderate. */
    @JvmStatic
    fun getThemeBackground(context: Context): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(android.R.attr.colorPrimary, value, true)
        return value.resourceId
    }
}
