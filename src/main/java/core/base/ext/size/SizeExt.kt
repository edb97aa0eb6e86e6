package core.base.ext.size

import android.content.Context

/** [dp] density-independent pixels in pixels of this context's display, rounded. */
fun Context.dp2px(dp: Float): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()
