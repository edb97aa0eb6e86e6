package ad

import android.app.Application
import com.vellafen.apiimpl.ad.AdInitializer

/** The ad module's start ([app.sdk.init.SdkManager.init]): sets the module up through [AdInitializer]. */
object AdConfig {
    fun init(app: Application) {
        AdInitializer().init()
    }
}
