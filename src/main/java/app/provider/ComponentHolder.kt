package app.provider

import app.info.AppInfo
import app.provider.impl.AppInfoProvider
import StringPool.text.StringDecoder

class ComponentHolder {

    lateinit var delegate: AppInfo

    @JvmField
    val lazyInstance = lazy { AppInfoProvider() }

    companion object {
        @JvmField
        val lazyDefault = lazy { ComponentHolder() }

        init {
            // Decoded at class load; the result is not kept.
            StringDecoder.decode(byteArrayOf(), 150)
        }
    }
}
