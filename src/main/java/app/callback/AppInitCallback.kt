/*
 * An app lifecycle callback whose only work is at app creation. There it registers
 * RemoteFlagMapper as a filter on the EarningsSnapshot singleton, unless EsContentAdViewBinding
 * reports its current value as excluded; the other hooks do nothing.
 */
package app.callback

import android.app.Application
import android.content.Context
import com.base.kit.app.util.process.EsContentAdViewBinding
import com.dn.vi.app.base.app.callback.IAppCallback
import ad.load.impl.AdCache as EarningsSnapshot

/**
 * App 初始化回调
 */
class AppInitCallback : IAppCallback {
    override fun getPriority(): Int = 10

    override fun shouldSkipInit(): Boolean = false

    override fun attachBaseContext(application: Application, base: Context) {}

    override fun onAppCreate(application: Application) {
        val mapper = RemoteFlagMapper
        // When the current value is excluded, no filter is added, so the snapshot gets nothing
        // from this callback.
        if (!EsContentAdViewBinding.isExcluded(EsContentAdViewBinding.current())) {
            EarningsSnapshot.Companion.getInstance().addFilter(mapper)
        }
    }

    override fun onAppStart(application: Application) {}

    override fun onAppBackground(application: Application) {}

    override fun onTrimCache(application: Application, level: Int) {}
}
