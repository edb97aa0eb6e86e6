/*
 * Singleton helpers for locating tabs by type and announcing selection changes. findTabByType
 * relies on tabItems matching the TabLayout's tab order, since it maps an item's list position to
 * a tab. broadcastTabState logs, then sends the type and selection state in a local broadcast;
 * findNavItemByType searches the four tab entries of the online channel config.
 */
package app.tabs.ui

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ads.config.SdkConfig
import app.anim.log.AnimLog
import app.config.OnlineConfig2
import com.strings.format.message.BuilderFinisher
import app.crypto.xor.StringDecoder
import app.ui.tabs.base.BaseTabItem
import com.google.android.material.tabs.TabLayout
import app.util.text.codec.StringCodec

internal object TabNavigator {
    /** The object itself, for callers that reach it through `instance`. */
    val instance: TabNavigator get() = this


    init {
        // Decoded value is discarded
        StringCodec.decode(byteArrayOf(), 143)
    }

    /**
     * 按类型查找Tab
     */
    fun findTabByType(
        tabLayout: TabLayout,
        tabItems: List<BaseTabItem>,
        type: Int
    ): TabLayout.Tab? {
        // Takes the first match, so duplicate types resolve to the lowest index; e.g. types [1, 3,
        // 3] with type 3 give index 1.
        val index = tabItems.indexOfFirst { it.type == type }
        if (index < 0) {
            AnimLog.logWarn(StringDecoder.decode(byteArrayOf(), 118), StringDecoder.decode(byteArrayOf(), 34) + type)
            return null
        }
        // getTabAt returns null when the index is beyond the layout's tab count.
        return tabLayout.getTabAt(index)
    }

    /**
     * 广播Tab状态更新
     */
    fun broadcastTabState(context: Context, type: Int, selected: Boolean) {
        val tag = StringCodec.decode(byteArrayOf(), 80)
        val builder = StringBuilder()
        BuilderFinisher.appendDecoded(byteArrayOf(), 69, builder, type)
        AnimLog.logWarn(tag, builder.append(StringCodec.decode(byteArrayOf(), 162)).append(selected).toString())

        val intent = Intent(StringDecoder.decode(byteArrayOf(), 149)).apply {
            putExtra(StringCodec.decode(byteArrayOf(), 2), type)
            putExtra(StringCodec.decode(byteArrayOf(), 103), selected)
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * 查找导航项
     */
    fun findNavItemByType(type: String): SdkConfig.SdkInfo? {
        // Any missing config level makes that entry null, and null entries never match because
        // their type reads as null.
        val allTabs = listOf(
            OnlineConfig2.instance.config?.channelConfig?.firstTab,
            OnlineConfig2.instance.config?.channelConfig?.secondTab,
            OnlineConfig2.instance.config?.channelConfig?.thirdTab,
            OnlineConfig2.instance.config?.channelConfig?.fourthTab
        )

        return allTabs.find { it?.type == type }
    }
}
