/*
 * Shows a bottom-bar tab with an icon, a label and a badge that is either a count or a plain dot.
 * Each setter first stores its value in a field and only touches views once the binding exists,
 * because the binding is inflated in onAttachedToWindow, which then replays the stored values. The
 * two setBadge overloads each hide the other's view, so whichever runs last decides which badge
 * shows.
 */
package app.kits.tab.badge

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.kits.ui.core.R
import app.kits.ui.core.databinding.KitsItemTabBinding
import app.ui.tabs.base.BottomBarStyle
import StringPool.binding.BindingInflater

class BadgeTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, null, defStyleAttr), BadgeSink {

    private lateinit var binding: KitsItemTabBinding
    var mBadgeNumber = 0
    var mResId = 0
    var mName: CharSequence = ""

    var mBadgeShow = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Inflates the layout into this view on attach, so calls made before attaching only update
        // the fields.
        binding = BindingInflater.inflate(
            LayoutInflater.from(context),
            R.layout.kits_item_tab,
            this,
            true
        ) as KitsItemTabBinding
        // 设置底部标签文字大小
        if (BottomBarStyle.textSize >= 0) {
            binding.tabText.textSize = BottomBarStyle.textSize
        }

        // A resource id of 0 means no colour was configured, so the layout's default text colour
        // stays.
        if (BottomBarStyle.bottomTextRes != 0) {
            val color =
                ContextCompat.getColorStateList(context, BottomBarStyle.bottomTextRes)
            binding.tabText.setTextColor(color)
        }
        binding.tabText.typeface = Typeface.DEFAULT
        binding.tabIcon.setImageResource(mResId)
        binding.tabText.text = mName
        binding.root.isSelected = isSelected

        // Count replays first and the dot second, so after attach the count text is hidden.
        setBadge(mBadgeNumber)
        setBadge(mBadgeShow)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.unbind()
    }

    override fun setBadge(badgeNumber: Int) {
        mBadgeNumber = badgeNumber

        // Before attach the value is only kept in mBadgeNumber for replay.
        if (this::binding.isInitialized.not()) {
            return
        }

        binding.badgeView.visibility = View.GONE
        // For example 3 shows the text 3, while 0 or a negative count hides the count.
        if (badgeNumber > 0) {
            binding.badgeText.visibility = View.VISIBLE
            binding.badgeText.text = badgeNumber.toString()
        } else {
            binding.badgeText.visibility = View.GONE
        }
    }

    fun setImageResource(resId: Int) {
        mResId = resId

        if (this::binding.isInitialized.not()) {
            return
        }
        this.binding.tabIcon.setImageResource(resId)
    }

    fun setText(name: CharSequence) {
        mName = name

        if (this::binding.isInitialized.not()) {
            return
        }
        this.binding.tabText.text = name
    }

    override fun setBadge(show: Boolean) {
        mBadgeShow = show
        // Before attach only mBadgeShow is kept for replay.
        if (this::binding.isInitialized.not()) {
            return
        }

        binding.badgeText.visibility = View.GONE
        if (show) {
            binding.badgeView.visibility = View.VISIBLE
        } else {
            binding.badgeView.visibility = View.GONE
        }
    }

}
