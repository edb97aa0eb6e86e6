package lock.out.core.page.empty

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextClock
import androidx.fragment.app.Fragment

/** The lock page without content: the time over the wallpaper that the page sets as its background. */
class WallpaperFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            addView(TextClock(context).apply {
                setTextColor(Color.WHITE)
                textSize = 56f
            }, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER_HORIZONTAL or Gravity.TOP).apply { topMargin = 240 })
        }
}
