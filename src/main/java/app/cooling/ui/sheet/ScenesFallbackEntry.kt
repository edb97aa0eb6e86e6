package app.cooling.ui.sheet

import android.content.Context
import app.crypto.xor.ByteStringDecoder
import app.crypto.xor.StringDecoder
import app.media.config.SceneItem
import app.routing.framework.launcher.api.RouterCore
import app.storage3.StoragePermission as SysHelper
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import scenes.landing.guide.SceneGuide

class ScenesFallbackEntry : SceneGuide() {
    
    override fun newConfig(): SceneItem {
        return SceneItem(
            0x12,
            StringDecoder.decode(byteArrayOf(), 121),
            ByteStringDecoder.decode(byteArrayOf(), 178),
            if (ScenesManager.getInstance().isEnabled()) {
                ByteStringDecoder.decode(byteArrayOf(), 253)
            } else {
                ByteStringDecoder.decode(byteArrayOf(), 251)
            },
            "",
            StringDecoder.decode(byteArrayOf(), 5),
            StringDecoder.decode(byteArrayOf(), 67),
            "",
            ByteStringDecoder.decode(byteArrayOf(), 9)
        )
    }
    
    override fun startGuide(context: Context): Boolean {
        // 使用 SysHelper.ensurePermission 确保权限授权成功后再显示
        if (SysHelper.isAndroidR()) {
            SysHelper.ensurePermission(context, config.group) { isGranted ->
                if (isGranted) {
                    RouterCore.getInstance().build(StringDecoder.decode(byteArrayOf(), 226)).navigation()
                    cacheAndShow()
                }
            }
        } else {
            // 使用 requirePermission 确保权限授权成功后再显示
            requirePermission(context) { isGranted ->
                if (isGranted) {
                    RouterCore.getInstance().build(ByteStringDecoder.decode(byteArrayOf(), 46)).navigation()
                    cacheAndShow()
                }
            }
        }
        
        if (SysHelper.isGrantedAppManager(context)) {
            // 如果已经有应用管理权限直接打开弹窗
            RouterCore.getInstance().build(ByteStringDecoder.decode(byteArrayOf(), 255)).navigation()
            cacheAndShow()
        } else {
            // 没有权限则跳转，并带上场景参数
            RouterCore.getInstance().build(ByteStringDecoder.decode(byteArrayOf(), 220))
                .withString(ByteStringDecoder.decode(byteArrayOf(), 242), config.group)
                .navigation()
        }
        
        return true
    }
}
