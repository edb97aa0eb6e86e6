/*
 * Extends NewsItem with ad SDK data, a second title and an optional click callback.
 */
package app.ads.cpu.feed.view

import android.view.View
import app.ad.loader.NewsItem
import com.baidu.mobads.sdk.api.IBasicCPUData
import androidx.core.util.Consumer

class CpuAdContent : NewsItem() {
    var title2: String = ""

    companion object;
    lateinit var cpuData: IBasicCPUData
    var clickListener: Consumer<View>? = null
}
