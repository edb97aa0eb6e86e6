/*
 * Before AutoSize adapts a screen, this listener copies the activity's real screen width and
 * height into the global AutoSizeConfig. It also switches the design size by orientation, so
 * landscape and portrait layouts scale against swapped design dimensions.
 */
package app.lifecycle

import android.app.Activity
import android.content.res.Configuration

import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.utils.ScreenUtils

class ScreenAdaptListener : onAdaptListener {
    override fun onAdaptBefore(target: Any?, activity: Activity) {
        // 目标对象在适配之前调用，我们可以设置当前设备的宽高
        AutoSizeConfig.getInstance().screenWidth = ScreenUtils.getScreenSize(activity)[0]
        // getScreenSize is queried a second time here, so width and height come from two separate
        // calls.
        AutoSizeConfig.getInstance().screenHeight = ScreenUtils.getScreenSize(activity)[1]
        // 根据屏幕的方向来判断是横拍还是竖拍切换不同的设计图尺寸
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏时设计图尺寸为 640dp X 360dp
            AutoSizeConfig.getInstance().setDesignWidthInDp(640).setDesignHeightInDp(360)
        } else {
            // 竖屏时设计图尺寸为 360dp X 640dp
            AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(640)
        }
    }

    /**
     * Nothing is done after adaptation. The design size stays in AutoSizeConfig until the next
     * onAdaptBefore replaces it.
     */
    override fun onAdaptAfter(target: Any?, activity: Activity) {
    }
}
