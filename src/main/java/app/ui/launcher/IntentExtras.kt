/*
 * Holds the key names that ActivityLauncher uses to store launch parameters. Each key is decoded
 * once, in textual order, when the object is first used.
 */
package app.ui.launcher

import app.anim.codec.StringDecoder
import StringPool.codec.KeyedDecoder
import app.codec.mask.MaskDecoder

/**
 * 启动参数的键名。
 */
object IntentExtras {
    /**
     * decodeInPlace changes the array before String reads it; ActivityLauncher stores the target
     * under this key.
     */
    @JvmField
    val EXTRA_TITLE: String = byteArrayOf().let {
        StringDecoder.decodeInPlace(it, 114)
        String(it, Charsets.UTF_8)
    }

    /**
     * Uses the same decoder call and key 246 as EXTRA_ID; ActivityLauncher stores the fragment
     * here.
     */
    @JvmField
    val EXTRA_URL: String = byteArrayOf().let { KeyedDecoder.decode(it, 246, it, Charsets.UTF_8) }

    @JvmField
    val EXTRA_ID: String = byteArrayOf().let { KeyedDecoder.decode(it, 246, it, Charsets.UTF_8) }

    @JvmField
    val EXTRA_TYPE: String = byteArrayOf().let { KeyedDecoder.decode(it, 99, it, Charsets.UTF_8) }

    @JvmField
    val EXTRA_FLAG: String = byteArrayOf().let { KeyedDecoder.decode(it, 129, it, Charsets.UTF_8) }

    /**
     * Decodes a value and drops it; it runs between EXTRA_FLAG and EXTRA_INDEX because object
     * initializers run in order.
     */
    init {
        val bytes = byteArrayOf()
        StringDecoder.decodeInPlace(bytes, 95)
        String(bytes, Charsets.UTF_8)
    }

    @JvmField
    val EXTRA_INDEX: String = byteArrayOf().let { KeyedDecoder.decode(it, 106, it, Charsets.UTF_8) }

    @JvmField
    val EXTRA_POSITION: String = byteArrayOf().let { KeyedDecoder.decode(it, 41, it, Charsets.UTF_8) }

    /**
     * Carries ActivityLauncher.requestCode, which is 0x11 (17) by default.
     */
    @JvmField
    val EXTRA_COUNT: String = byteArrayOf().let { KeyedDecoder.decode(it, 33, it, Charsets.UTF_8) }

    /**
     * This key gets paddingStart, EXTRA_LEVEL gets paddingEnd, EXTRA_MODE gets paddingTop and
     * EXTRA_SOURCE gets paddingBottom.
     */
    @JvmField
    val EXTRA_SIZE: String = byteArrayOf().let { KeyedDecoder.decode(it, 90, it, Charsets.UTF_8) }

    @JvmField
    val EXTRA_LEVEL: String = byteArrayOf().let { KeyedDecoder.decode(it, 57, it, Charsets.UTF_8) }

    @JvmField
    val EXTRA_MODE: String = byteArrayOf().let { KeyedDecoder.decode(it, 182, it, Charsets.UTF_8) }

    @JvmField
    val EXTRA_SOURCE: String = byteArrayOf().let { KeyedDecoder.decode(it, 54, it, Charsets.UTF_8) }

    /**
     * Written only as true, when ActivityLauncher.flags is positive.
     */
    @JvmField
    val EXTRA_NEW_TASK: String = byteArrayOf().let { KeyedDecoder.decode(it, 95, it, Charsets.UTF_8) }

    @JvmField
    val EXTRA_KEY: String = MaskDecoder.decode(byteArrayOf(), 27)
}
