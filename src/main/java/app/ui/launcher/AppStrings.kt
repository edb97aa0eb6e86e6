package app.ui.launcher

import app.anim.codec.StringDecoder
import StringPool.codec.KeyedDecoder
import app.codec.mask.MaskDecoder
import support.text.StringPool

object AppStrings {
    @JvmField
    val PRESET_TEXT: String = StringDecoder.readPreset()

    @JvmField
    val ENTRY_TEXT: String = byteArrayOf().let {
        StringDecoder.decodeInPlace(it, 112)
        String(it, Charsets.UTF_8)
    }

    /** 与此值相同的目标走单独的启动分支 */
    @JvmField
    val HOME_TASK_TARGET: String = byteArrayOf().let { KeyedDecoder.decode(it, 19, it, Charsets.UTF_8) }

    @JvmField
    val PRELOAD_EVENT: String = byteArrayOf().let { KeyedDecoder.decode(it, 240, it, Charsets.UTF_8) }

    @JvmField
    val TRIGGER_EVENT: String = byteArrayOf().let { KeyedDecoder.decode(it, 74, it, Charsets.UTF_8) }

    init {
        StringPool.decode(byteArrayOf(), 251)
    }

    @JvmField
    val TAXONOMY_KEY: String = byteArrayOf().let { KeyedDecoder.decode(it, 246, it, Charsets.UTF_8) }

    @JvmField
    val ANALYTICS_EVENT: String = StringPool.decode(byteArrayOf(), 215)

    @JvmField
    val DETAIL_TEXT: String = StringPool.decode(byteArrayOf(), 89)

    @JvmField
    val EXTRA_TEXT: String = MaskDecoder.decode(byteArrayOf(), 72)

    /** The name a flow's route request carries (a hidden text, which the decoder stand-in gives as ""). */
    @JvmField
    val SUFFIX: String = StringDecoder.readPreset()

    /** The target the flow's popup page is launched with (a hidden text, as above). */
    @JvmField
    val MODULE_TYPE: String = StringDecoder.readPreset()
}
