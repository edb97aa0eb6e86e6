/*
 * TextView that passes scaling to an ActionHandler, attaching it when added to a window and
 * detaching it when removed, except in layout-editor preview.
 */
package app.ui.text

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import support.ui.text.scale.ActionHandler

/**
 * 支持比例缩放与选中态加粗的TextView扩展。
 * 非编辑模式下在attach/detach生命周期中绑定helper，并在setSelected时切换字体样式。
 */
class ScalableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    val helper = ActionHandler(this, context, attrs, defStyleAttr)

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) helper.attachHelper()
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) helper.detachHelper()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Reapplies the current typeface as BOLD when selected and NORMAL otherwise, so selection
        // changes only the weight.
        setTypeface(typeface, if (selected) Typeface.BOLD else Typeface.NORMAL)
    }

    fun setBaseTextSize(baseTextSize: Float) {
        // The size goes to the helper; the view does not set its own text size here.
        helper.setBaseTextSize(baseTextSize)
    }
}
