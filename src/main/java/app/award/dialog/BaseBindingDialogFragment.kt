/*
 * Base for dialog fragments that are built from a data binding. Theme and style come from
 * DialogConfig, the background is transparent, and the window behind is dimmed once the dialog
 * starts. createView makes the dialog non-cancelable, then stores the subclass's createBinding
 * result in binding, so binding must not be read before that call. show only displays the dialog
 * when the refreshed award data has quota left and the scheduler flag is on.
 */
package app.award.dialog

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.award.callback.impl.AwardCallbackImpl
import app.sync.NetworkUpdateScheduler
import app.base.dialog.BaseDialogFragment
import app.base.ui.config.DialogConfig

abstract class BaseBindingDialogFragment<T : ViewDataBinding> : BaseDialogFragment() {
    // 定义一个成员变量来存储DataBinding对象
    lateinit var binding: T

    override fun getDialogTheme(): Int {
        // 在这里返回你的自定义样式
        return DialogConfig.dialogTheme()
    }

    override fun getDialogStyle(): Int {
        // 在这里返回你的自定义样式
        return DialogConfig.dialogStyle()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // 设置背景变暗程度
        val window = dialog?.window

        val lp = window?.attributes
        // 0.8 dims the content behind the dialog to 80 percent.
        lp?.dimAmount = 0.8f
        window?.attributes = lp
    }

    // 抽象方法，用于创建子类的DataBinding对象
    abstract override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun getBackgroundDrawable(): Drawable {
        // An ARGB value of 0 is fully transparent.
        return ColorDrawable(0)
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding? {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // Back presses go to BackKeyListener, because cancelling is turned off above.
        dialog?.setOnKeyListener(BackKeyListener())
        binding = createBinding(inflater, container)
        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Refresh first so the quota check uses current values; with a null presenter nothing is
        // shown.
        val giftDataHolder = AwardCallbackImpl.load()
        giftDataHolder.refresh()
        giftDataHolder.presenter?.run {
            // 剩余额度大于0且开关打开时才显示
            if (maxValue - resultValue > 0f && NetworkUpdateScheduler.enabled) {
                super.show(manager, tag)
            }
        }
    }
}
