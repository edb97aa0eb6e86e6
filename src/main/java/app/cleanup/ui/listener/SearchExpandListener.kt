/*
 * Handles a click by shrinking the host's search input from 333dp to 120dp over 400 ms and then
 * resetting the search UI. SearchWidthAnimator writes each frame's width into the input's layout
 * params, and runReset is passed as a function reference to CleanItem, which is registered as the
 * animator's listener.
 */
package app.cleanup.ui.listener

import android.animation.ValueAnimator
import android.view.View
import app.base.di.AppComponentHolder.baseAppComponent
import app.manager.AppManagerActivity
import app.cleanup.ui.listener.FunctionAnimatorListener as CleanItem

/**
 * SearchExpandListener 类：
 * 点击监听器，启动搜索输入框宽度从 333dp 变为 120dp 的动画，
 * 并通过动画监听器执行重置逻辑：清除输入框的焦点与内容、恢复各控件的可见性并处理软键盘。
 */
class SearchExpandListener(
    private val host: AppManagerActivity
) : View.OnClickListener {

    /**
     * 点击时调用该方法，启动搜索输入框宽度变化的值动画
     */
    override fun onClick(v: View?) {
        // 执行重置逻辑
        fun runReset() {
            // Clears the query, shows middleTextLayout and the search button, hides closeButton,
            // and hides the keyboard with the decor view token.
            host.searchInput.clearFocus()
            host.searchInput.setText("")
            host.middleTextLayout.visibility = View.VISIBLE
            host.closeButton.visibility = View.GONE
            host.searchButton.visibility = View.VISIBLE
            val win = host.window
            host.hideKeyboard(win?.peekDecorView()?.getWindowToken())
        }
        /**
         * 创建 ValueAnimator：
         * - 将 333dp 作为初始宽度
         * - 将 120dp 作为结束宽度
         * - 设置动画时长为 400 毫秒
         */
        val args = AppManagerActivity.INITIAL_TAB_INDEX
        // The dp values become px rounded to the nearest pixel: at density 3.0 the range runs from
        // 999 to 360 px.
        ValueAnimator
            .ofInt(
                (333f * baseAppComponent.context().resources.displayMetrics.density + 0.5f).toInt(), // 初始宽度（px）
                (120f * baseAppComponent.context().resources.displayMetrics.density + 0.5f).toInt()  // 结束宽度（px）
            )
            .apply {
                duration = 400L
                addUpdateListener(SearchWidthAnimator(host))
                addListener(CleanItem(::runReset))
                start()
            }
    }
}
