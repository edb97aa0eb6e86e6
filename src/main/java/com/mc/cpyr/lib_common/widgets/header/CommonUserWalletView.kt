/*
 * Inflates a wallet container that shows a gold amount and animates that number whenever
 * setUserGold is called. The whole view is hidden when ProcessNameProvider.isCheckDisabled()
 * returns true. The background color comes from the common_wallet_color attribute, or from
 * StringDecoder output when the attribute is absent. The corner radius needs the display density,
 * so an Application is taken from AppHolder or found by reflection and then stored back into
 * AppHolder. ShapeBuilder only holds the color, shape and radius, which are then copied onto a
 * plain GradientDrawable.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.animation.ValueAnimator
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import runtime.coroutines.CoroutineUtils
import app.lifecycle2.ProcessNameProvider
import com.drawable.dsl.builder.AppHolder
import com.drawable.dsl.builder.ShapeBuilder
import com.mc.cpyr.lib_common.R
import com.mc.cpyr.lib_common.databinding.CommonUserWalletViewBinding
import StringPool.binding.BindingInflater
import app.crypto.xor.StringDecoder

class CommonUserWalletView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    val binding: CommonUserWalletViewBinding


    private var walletColor: String = ""

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = BindingInflater.inflate(
            layoutInflater,
            R.layout.libcommon_view_user_wallet,
            this,
            true
        ) as CommonUserWalletViewBinding


        visibility = if (ProcessNameProvider.isCheckDisabled()) GONE else VISIBLE
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CommonUserWalletView)
        walletColor = ta.getString(R.styleable.CommonUserWalletView_common_wallet_color)
            ?: StringDecoder.decode(byteArrayOf(), 247)
        val wallet_drawable = ShapeBuilder().apply {
            shape = GradientDrawable.RECTANGLE
            // An empty color string gives TRANSPARENT without parsing. A non-empty one is trimmed
            // and parsed, and if parsing throws, the stack trace is printed and the color becomes
            // TRANSPARENT.
            color = if (walletColor.isNotEmpty()) try {
                Color.parseColor(walletColor.trim())
            } catch (e: Exception) {
                e.printStackTrace()
                Color.TRANSPARENT
            } else Color.TRANSPARENT
            // Falls back to the process Application via reflection when none has been stored yet
            var app: Application? = AppHolder.application
            if (app == null) {
                Log.w("DrawableBuilder", "reflectContext called")
                app = try {
                    Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null) as Application
                } catch (e: Exception) {
                    e.printStackTrace()
                    try {
                        Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                            .invoke(null) as Application
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                        throw IllegalStateException("reflect Context error,\u9ad8\u7248\u672c\u5e9f\u5f03\u53cd\u5c04\u540e\u5efa\u8bae\u81ea\u5df1\u8d4b\u503c")
                    }
                }
                AppHolder.application = app
            }
            // Converts 16 dp to pixels, so on a screen with density 3.0 the radius is 48f.
            cornerRadius = 16f * app.resources.displayMetrics.density
        }
        val drawable = GradientDrawable()
        drawable.setColor(wallet_drawable.color)
        val radius = wallet_drawable.cornerRadius
        // With a radius of 0, setCornerRadius is skipped and the GradientDrawable keeps its
        // default unrounded corners.
        if (radius != 0f) {
            drawable.setCornerRadius(radius)
        }
        drawable.setShape(wallet_drawable.shape)
        binding.container.background = drawable
        ta.recycle()
    }

    fun setUserGold(coins: Float) {
        // The start value is parsed back from the text currently shown. When parseFloatOrNull
        // returns null, the animation starts from 0f.
        val currentCoins: Float = binding.goldText.text.toString().let { s: String ->
            CoroutineUtils.parseFloatOrNull(s)
        } ?: 0f

        val animator = ValueAnimator.ofFloat(currentCoins, coins)
        animator.duration = 1000 // 设置动画时长为1秒
        animator.addUpdateListener { animation ->
            binding.goldText.text = animation.animatedValue.toString()
        }
        animator.start()
    }
}
