/*
 * On every emitted value, logs it as a nullable Boolean and then rebuilds the tabs via
 * populateTabs.
 */
package app.tabs.ui

import androidx.lifecycle.Observer
import app.anim.log.AnimLog
import com.tz.gg.kits.newtab.TabsManager
import app.util.text.codec.StringCodec

/**
 * 标签观察器
 * 监听标签更新并刷新UI
 */
class TabsObserver<T>(@JvmField val tabsManager: TabsManager) : Observer<T> {
    override fun onChanged(updated: T) {
        // A non-Boolean value makes this cast throw ClassCastException.
        val isUpdated = updated as Boolean?
        AnimLog.logWarn(StringCodec.decode(byteArrayOf(), 217), StringCodec.decode(byteArrayOf(), 145) + isUpdated)
        tabsManager.populateTabs()
    }
}
