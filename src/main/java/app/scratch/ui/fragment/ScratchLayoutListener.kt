/*
 * Waits for a layout pass, then shows the fragment's state-factory content over the scratch
 * layout, anchored to the scratch button. The listener removes itself in its first callback, so it
 * runs once per registration. The offsets are computed inside the callback because a view's width
 * is zero until it has been laid out.
 */
package app.scratch.ui.fragment

import android.view.View
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import runtime.coroutines.CoroutineUtils

/**
 * 监听刮刮乐布局完成回调。
 * 布局完成后按刮奖按钮的宽度计算偏移，再把内容显示到刮奖区域上。
 */
class ScratchLayoutListener(
    val fragment: MirorioFragment
) : View.OnLayoutChangeListener {

    /**
     * 监听布局变化回调。
     *
     * @param v 触发变化的视图
     * @param left，top，right，bottom 视图的新边界坐标
     * @param oldLeft, oldTop, oldRight，oldBottom 视图的旧边界坐标
     */
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // 取消监听，避免重复触发
        v.removeOnLayoutChangeListener(this)
        // 获取刮刮按钮视图，计算显示的坐标
        val scratchButton = fragment.binding.content.scratchButton
        // If dp returns 80 for the argument 40, a 300-px-wide button gives 150 - 80 = 70. A
        // narrower button, such as 100 px, gives 50 - 80 = -30.
        val xOffset = scratchButton.width / 2 - CoroutineUtils.dp(fragment.requireActivity(), 40)
        val yOffset = CoroutineUtils.dp(fragment.requireActivity(), 10)
        // 按偏移显示，其余参数取默认值
        fragment.stateFactoryLazy.value.show(
            fragment.binding.content.scratchLayout,
            fragment.binding.content.scratchButton,
            xOffset,
            yOffset
        )
    }
}
