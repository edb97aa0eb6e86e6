/*
 * Resolves a colour resource through the application context, so AppComponentHolder.install must
 * run first.
 */
package app.base.core.common.util.res

import androidx.core.content.ContextCompat
import app.base.di.AppComponentHolder

object ColorUtils {
    @JvmStatic
    fun getColor(colorRes: Int): Int = ContextCompat.getColor(AppComponentHolder.baseAppComponent.context(), colorRes)
}
