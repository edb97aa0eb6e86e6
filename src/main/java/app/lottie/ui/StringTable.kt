/*
 * Holds an empty string array and a debug flag, which starts false, as Java static fields.
 */
package app.lottie.ui

import O000O00O.o0oO0Ooo.oOo00Oo

/**
 * 持有字符串数组与开关标记的单例。
 */
object StringTable {
    @JvmField
    val encodedStrings = arrayOf<String>()

    @JvmField
    var debugEnabled = false

    init {
        oOo00Oo.o0OoOO(byteArrayOf(), 90)
        oOo00Oo.o0OoOO(byteArrayOf(), 246)
    }
}
