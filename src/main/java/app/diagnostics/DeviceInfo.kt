/*
 * Builds a string map that describes the device and app for diagnostic reports. A lazily built map
 * of build properties, ROM name and two AppProxy identifiers is copied into each result. An id and
 * a vendor value are added after it. The id comes from idCache and is recomputed when the cache
 * has no usable value. The vendor depends on two AppProxy flags and, unless appOnly is set, on
 * matching a configured vendor.
 */
package app.diagnostics

import android.os.Build
import app.bridge.delegate.ServiceForwarder
import app.config.vendor.VendorConfig
import app.base.di.AppComponentHolder
import app.crypto.xor.StringDecoder
import app.crypto.xor.ByteStringDecoder
import app.device.DeviceRomDetector
import app.lifecycle2.AppProxy
import app.util.text.ExpiringValue as EarningsSnapshot
import app.util.text.TextUtils
import runtime.coroutines.CoroutineUtils
import java.util.Locale

/**
 * 收集设备信息
 */
object DeviceInfo {

    /**
     * Holds the last computed id; getId sets both its value and its update time when it
     * recomputes.
     */
    @JvmField
    val idCache = EarningsSnapshot<String>(30_000)

    @JvmField
    val deviceInfoProvider = CoroutineUtils.lazyValue {
        // getDeviceInfo copies these entries into a new HashMap, so callers never get this map
        // itself.
        mutableMapOf<String, String>().apply {
            put(ByteStringDecoder.decode(byteArrayOf(), 198), Build.BRAND)
            put(ByteStringDecoder.decode(byteArrayOf(), 89), Build.MODEL)
            put(ByteStringDecoder.decode(byteArrayOf(), 43), Build.VERSION.SDK_INT.toString())
            put(ByteStringDecoder.decode(byteArrayOf(), 86), DeviceRomDetector().getRomName())
            put(ByteStringDecoder.decode(byteArrayOf(), 253), AppProxy.getLsn())
            put(ByteStringDecoder.decode(byteArrayOf(), 245), AppProxy.getProjectId())
        }
    }

    @JvmStatic
    fun getDeviceInfo(appOnly: Boolean): HashMap<String, String> {
        val info = HashMap<String, String>()
        // An exception stops the filling at that point, so the caller may get a partial or empty
        // map rather than an error.
        try {
            info.putAll(deviceInfoProvider.value)
            info[ByteStringDecoder.decode(byteArrayOf(), 82)] = getId()
            info[StringDecoder.decode(byteArrayOf(), 162)] = getVendor(appOnly)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return info
    }

    @JvmStatic
    fun getId(): String {
        var id = idCache.get()
        // Recompute when the cache has no usable value
        if (id.isNullOrEmpty()) {
            // Which id is chosen depends only on whether ServiceForwarder is enabled when the id
            // is recomputed.
            id = if (ServiceForwarder.isEnabled()) {
                ByteStringDecoder.decode(byteArrayOf(), 122)
            } else {
                ByteStringDecoder.decode(byteArrayOf(), 188)
            }
            idCache.value = id
            idCache.updatedAt = System.currentTimeMillis()
        }
        return id
    }

    @JvmStatic
    fun getVendor(appOnly: Boolean): String {
        // Returns empty unless the flag is exactly true, so a null state counts as off.
        if (AppProxy.flagState().current() != true) {
            return ""
        }
        val vendorValue = if (AppProxy.readyFlag.current() == true) {
            // Lowercased with the default locale before it is compared in the filtered branch.
            TextUtils.getVendor(AppComponentHolder.baseAppComponent.getApplication()).lowercase(Locale.getDefault())
        } else {
            ""
        }
        return if (appOnly) {
            vendorValue
        } else {
            // Without appOnly, the whole value is kept only if it contains the primary or
            // secondary vendor as a substring.
            if (vendorValue.contains(VendorConfig.primaryVendor())
                || vendorValue.contains(VendorConfig.secondaryVendor())
            ) {
                vendorValue
            } else {
                ""
            }
        }
    }
}
