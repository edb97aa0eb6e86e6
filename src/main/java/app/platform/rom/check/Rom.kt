package app.platform.rom.check

import android.os.Build

/** Which vendor's ROM the phone runs, by its maker: Xiaomi (MIUI), Huawei (EMUI), OPPO (ColorOS) or vivo (Funtouch OS). */
object Rom {
    private fun madeBy(vendor: String) = Build.MANUFACTURER.equals(vendor, ignoreCase = true)

    @JvmStatic fun isFirstVendorRom(): Boolean = madeBy("Xiaomi")
    @JvmStatic fun isSecondVendorRom(): Boolean = madeBy("Huawei")
    @JvmStatic fun isThirdVendorRom(): Boolean = madeBy("OPPO")
    @JvmStatic fun isFourthVendorRom(): Boolean = madeBy("vivo")
}
