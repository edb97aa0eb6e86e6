/*
 * Reacts to an integer state from the scratch board and is passed around as a plain (Int) -> Unit
 * function. State -1 opens a countdown dialog built with delayTime and gives it a
 * ScratchStopAction that wraps this handler. Any other value clicks the scratch button when the
 * fragment is checked, then plays the sound.
 */
package app.scratch.ui.fragment

import app.award.dialog.CountdownDialogFragment
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import app.crypto.xor.StringDecoder

/**
 * 处理刮刮状态 State 回调的工具类。
 * 根据 State 的值执行不同的操作：弹出对话框，或调用 playSound。
 */
class ScratchResultHandler(
    val fragment: MirorioFragment,
    val delayTime: Float
) : (Int) -> Unit {
    /**
     * 处理刮刮状态的回调逻辑。
     * @param it 刮刮板状态
     *  State = -1，显示倒计时弹窗，设置关闭后的回调
     *  其他值，按需点击刮奖按钮后调用 playSound
     */
    override fun invoke(it: Int) {
        if (it == -1) {
            // 显示倒计时弹窗，设置关闭后的回调
            fragment.animHelper.showGiftDialog(
                CountdownDialogFragment.newInstance(delayTime),
                fragment.parentFragmentManager,
                StringDecoder.decode(byteArrayOf(), 240),
                ScratchStopAction(this@ScratchResultHandler)
            )
        } else {
            // 处于选中状态时触发刮奖按钮点击
            if (fragment.checked) {
                // performClick runs the button's click listener from code before the sound plays.
                fragment.binding.content.scratchButton.performClick()
            }
            fragment.playSound()
        }
    }
}
