package app.popup.geometry

import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import app.crypto.xor.StringDecoder
import text.cipher.StringCipher

object PopupLocationUtils {
    /**
     * 获取参数view的区域
     * 获取原理是: 通过 [View.getLocationInWindow] 获得坐标 , 按屏幕真实宽高取模后, 再由  [View.getMeasuredWidth]
     * 以及 [View.getMeasuredHeight] 获得 view 的宽高构成 [Rect]
     * 通过 [offsetX] 和 [offsetY] 对 [Rect] 进行偏移
     *
     * @param view view for getting rect
     * @param offsetX  X轴偏移量
     * @param offsetY  Y轴偏移量
     * @return the rect of the view
     */
    @JvmStatic
    fun getAnchorRect(view: View , offsetX: Int , offsetY: Int): Rect {
        val location = IntArray(2)
        view.getLocationInWindow(location)

        val windowManager = view.context.getSystemService(StringDecoder.decode(byteArrayOf(), 233)) as WindowManager
        val realMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getRealMetrics(realMetrics)
        val realScreenWidth = realMetrics.widthPixels

        val windowManager2 = view.context.getSystemService(StringCipher.decrypt(byteArrayOf(), 195)) as WindowManager
        val realMetrics2 = DisplayMetrics()
        windowManager2.defaultDisplay.getRealMetrics(realMetrics2)
        val realScreenHeight = realMetrics2.heightPixels

        var anchorX = location[0] % realScreenWidth
        var anchorY = location[1] % realScreenHeight

        if (anchorX < 0) {
            anchorX += realScreenWidth
        }

        if (anchorY < 0) {
            anchorY += realScreenHeight
        }

        val anchorRect = Rect()
        anchorRect.set(anchorX , anchorY , anchorX + view.measuredWidth , anchorY + view.measuredHeight)

        // 通过 offsetX 和 offsetY 对 Rect 进行偏移
        anchorRect.offset(-offsetX , -offsetY)
        return anchorRect
    }


}
