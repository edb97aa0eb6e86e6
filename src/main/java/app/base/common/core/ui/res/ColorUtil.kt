package app.base.common.core.ui.res

import android.content.Context
import androidx.core.content.ContextCompat

/** The app's colours as the pages read them. */
object ColorUtil {
    /** The main (theme) colour. */
    @JvmStatic
    fun getMainColor(context: Context): Int = ContextCompat.getColor(context, app.R.color.colorPrimary)
}
