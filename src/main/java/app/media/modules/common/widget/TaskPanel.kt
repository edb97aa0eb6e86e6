package app.media.modules.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The task row above the short-video pager's tabs (TabPagerBinding.taskLl): a horizontal row of the task views. */
class TaskPanel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
