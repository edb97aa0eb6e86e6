/*
 * Inflates a toolbar header holding a back button and a user wallet view. It reads its background
 * and theme from XML attributes once, at construction, and forwards both button clicks to one
 * optional listener. Clicks that arrive before setToolbarListener is called do nothing.
 * setWalletBalance passes the amount straight to the embedded CommonUserWalletView, which animates
 * it.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.mc.cpyr.lib_common.R
import com.mc.cpyr.lib_common.databinding.CommonHeaderToolbarBinding
import StringPool.binding.BindingInflater

class CommonHeaderToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val binding: CommonHeaderToolbarBinding

    /**
     * Read from the common_toolbar_theme attribute with a default of 0. Button visibility is
     * applied only in init, so assigning this later does not change which buttons are shown.
     */
    var toolbarTheme: Int = 0
    private var backgroundDrawable: Drawable

    interface ToolbarListener {
        fun onBackClick()
        fun onWalletClick()
    }


    private var toolbarListener: ToolbarListener? = null
    val mToolbarListener: ToolbarListener? get() = toolbarListener

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = BindingInflater.inflate(
            layoutInflater,
            com.mc.cpyr.lib_common.R.layout.libcommon_view_toolbar,
            this,
            true
        ) as CommonHeaderToolbarBinding
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CommonHeaderToolbar)
        // When the attribute is absent, the background falls back to a plain white ColorDrawable.
        backgroundDrawable = ta.getDrawable(R.styleable.CommonHeaderToolbar_common_toolbar_bg)
            ?: ColorDrawable(Color.WHITE)
        toolbarTheme = ta.getInt(R.styleable.CommonHeaderToolbar_common_toolbar_theme, 0)
        // Theme 0 hides the wallet; theme 2 hides the back button
        val doshow = toolbarTheme != 0
        binding.userWallet.visibility = if (doshow) View.VISIBLE else View.GONE
        binding.backButton.visibility = if (toolbarTheme == 2) View.GONE else View.VISIBLE
        binding.toolbarRoot.background = backgroundDrawable
        // The TypedArray is recycled after the last attribute read, so any new ta.getX call must
        // be placed above this line.
        ta.recycle()
        // Because of the ?. call, a click is a no-op until setToolbarListener has stored a
        // listener.
        binding.backButton.setOnClickListener { toolbarListener?.onBackClick() }
        binding.userWallet.setOnClickListener { toolbarListener?.onWalletClick() }
    }


    fun getWalletView(): CommonUserWalletView = binding.userWallet

    /** The header's wallet, where a game's coins fly to (the scratch page names it so). */
    val headViewHeight: View get() = binding.userWallet

    fun setToolbarListener(listener: ToolbarListener) {
        toolbarListener = listener
    }

    fun setWalletBalance(balance: Float) {
        binding.userWallet.setUserGold(balance)
    }

}
