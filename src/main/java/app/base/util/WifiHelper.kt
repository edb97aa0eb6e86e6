/*
 * Returns the system WifiManager through the application context, looking the service up by a name
 * that a decode call produces.
 */
package app.base.util

import android.net.wifi.WifiManager
import app.base.context.AppContext
import app.crypto.xor.StringDecoder

object WifiHelper {
    // 类加载时解码字符串，结果未被使用
    init {
        StringDecoder.decode(byteArrayOf(), 112)
    }

    fun getWifiManager(): WifiManager {
        return AppContext.getAppContext().getSystemService(StringDecoder.decode(byteArrayOf(), 228)) as WifiManager
    }
}
