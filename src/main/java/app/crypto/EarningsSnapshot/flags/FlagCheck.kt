package app.crypto.EarningsSnapshot.flags

/** The compiled listeners' test of a Boolean? value against true; the hidden-string arguments are unused. */
object FlagCheck {
    @JvmStatic
    fun isEnabled(bytes: ByteArray, key: Int, value: Boolean?): Boolean = value == true
}
