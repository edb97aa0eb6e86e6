/*
 * Loads a drawable resource by id through ContextCompat; the result type allows null.
 */
package StringPool.ui.content.res

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

object DrawableUtils {
    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}
