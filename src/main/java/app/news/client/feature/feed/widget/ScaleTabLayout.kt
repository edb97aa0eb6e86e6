package app.news.client.feature.feed.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/** The news feed's tab strip; [textScale] is the text scale that the feed page hands it (above 1 only). */
class ScaleTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TabLayout(context, attrs) {
    @JvmField
    var textScale: Float = 1f
}
