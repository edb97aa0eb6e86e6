/*
 * At application creation, writes four pairs into the settings store, with every key and value
 * decoded at runtime. It reports priority 0 and not asynchronous, and does nothing on the other
 * lifecycle events.
 */
package m.`in`.sf

import app.crypto.xor.StringDecoder
import app.common.base.tools.store.settings.SettingsStore
import app.crypto.xor.ByteStringDecoder
import android.app.Application
import android.content.Context

import com.dn.vi.app.base.app.callback.IAppCallback

class AppInitCallback : IAppCallback {
    override fun getPriority(): Int {
        return 0
    }

    override fun isAsync(): Boolean {
        return false
    }

    /**
     * The four puts are chained, each on what the previous put returned, and are applied in the
     * written order.
     */
    override fun onCreate(application: Application) {
        SettingsStore.getInstance()
            .put(StringDecoder.decode(byteArrayOf(), 65), StringDecoder.decode(byteArrayOf(), 183))
            .put(StringDecoder.decode(byteArrayOf(), 9), ByteStringDecoder.decode(byteArrayOf(), 145))
            .put(ByteStringDecoder.decode(byteArrayOf(), 187), ByteStringDecoder.decode(byteArrayOf(), 144))
            .put(StringDecoder.decode(byteArrayOf(), 95), StringDecoder.decode(byteArrayOf(), 104))
    }

    /**
     * Left empty because this callback holds no state of its own to release.
     */
    override fun onTerminate(application: Application) {
    }

    override fun attachBaseContext(application: Application, context: Context) {
    }

    override fun onLowMemory(application: Application) {
    }

    override fun onTrimMemory(application: Application, type: Int) {
    }
}
