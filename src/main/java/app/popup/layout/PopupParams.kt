package app.popup.layout

import android.view.View

/**
 * Description: Popup 的参数
 */
class PopupParams {
    /** 相对于 anchorView 的 x 轴偏移。  */
    @JvmField
    var offsetX: Int = 0

    /** 相对于 anchorView 的 y 轴偏移。  */
    @JvmField
    var offsetY: Int = 0

    /** 是否允许外部可触摸。  */
    @JvmField
    var outsideTouchable: Boolean = false

    /** Popup 的锚点控件。  */
    @JvmField
    var anchorView: View? = null

    /** Popup 透明度  */
    @JvmField
    var alpha: Int = 255

    @JvmField
    var clipToScreen: Boolean = true
}
