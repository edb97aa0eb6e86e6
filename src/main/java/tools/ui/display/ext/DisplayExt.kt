package tools.ui.display.ext

import android.content.Context

/** [dp] density-independent pixels in pixels, by this context's display density. */
fun Context.dp2px(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()
