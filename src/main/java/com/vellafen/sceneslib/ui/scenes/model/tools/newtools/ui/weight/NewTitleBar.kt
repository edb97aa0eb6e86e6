/*
 * A title bar that inflates its layout into itself through data binding and passes taps on its
 * left and right icons to lambdas that can be replaced. The other methods restyle the title text,
 * the background and the tint of the back icon.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.weight

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.scenes.lib.R
import app.scenes.lib.databinding.TitleBarBinding

class NewTitleBar(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    private val binding: TitleBarBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.layout_new_title_bar,
        this,
        true
    )


    /**
     * Both handlers start as no-ops. The click listeners set in init read the current field at tap
     * time, so reassigning a handler later takes effect without re-registering anything.
     */
    var onLeftClick: () -> Unit = {}
    var onRightClick: () -> Unit = {}

    init {
        binding.leftIcon.setOnClickListener {
            onLeftClick.invoke()
        }
        binding.rightIcon.setOnClickListener {
            onRightClick.invoke()
        }
    }

    fun setTitle(title: String, color: Int = R.color.white) {
        binding.title.apply {
            text = title
            setTextColor(ContextCompat.getColor(context, color))
        }
    }

    /**
     * When isColorInt is false, color is a resource id resolved through ContextCompat; when true,
     * it is used directly as an ARGB value, as setStyle does with Color.TRANSPARENT.
     */
    fun setBarBackground(color: Int = R.color.white, isColorInt: Boolean = false) {
        binding.barBackground.setBackgroundColor(if (!isColorInt) ContextCompat.getColor(context, color) else color)
    }

    fun setClickListeners(leftBack: () -> Unit, right: () -> Unit) {
        onLeftClick = leftBack
        onRightClick = right
    }

    fun setBackColor(color: Int) {
        val stateList = ColorStateList.valueOf(ContextCompat.getColor(context, color))
        binding.leftIcon.imageTintList = stateList
    }

    /** The bar over a coloured page: no background of its own. */
    fun setStyle() {
        setBarBackground(Color.TRANSPARENT, true)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
