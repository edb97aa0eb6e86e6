/*
 * Converts dp values to pixels using the display metrics of the application supplied by the app
 * component.
 */
package app.anim.overlay

import android.util.TypedValue
import app.base.di.AppComponentHolder

object DensityUtils {

    fun dpToPx(dp: Float): Float {
        val metrics = AppComponentHolder.baseAppComponent.application().resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)
    }
}
