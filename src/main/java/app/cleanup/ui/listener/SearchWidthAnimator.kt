package app.cleanup.ui.listener

import android.animation.ValueAnimator
import app.manager.AppManagerActivity

/**
 * SearchWidthAnimator 类：
 * 该类实现 ValueAnimator.AnimatorUpdateListener 接口
 * 用于在动画执行过程中每一帧更新搜索输入框 (editText) 的宽度。
 */
class SearchWidthAnimator(
    private val host: AppManagerActivity
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * 动画更新回调方法。
     * 当动画进度发生变化时，会回调此方法，并将最新的宽度值应用到 EditText 的布局参数中。
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val layoutParams = host.searchInput.layoutParams
        // 获取当前动画计算出来的宽度值（px）并赋值给 EditText 的布局参数
        val newWidth = animation.animatedValue as Int
        layoutParams.width = newWidth
        host.searchInput.requestLayout()
    }
}
