/*
 * Wraps an AppConfig and renders its identifiers, keys, message fields and video fields as one
 * string, reading the config's current values on each call.
 */
package app.ads.config

import support.text.StringPool
import app.crypto.xor.StringDecoder

/**
 * Readable summary of an [AppConfig].
 */
class AppConfigSummary(@JvmField val config: AppConfig) {
    /**
     * Each nullable field prints as an empty string when null, so a partly filled config still
     * formats.
     */
    override fun toString(): String =
        "${StringDecoder.decode(byteArrayOf(), 250)}${config.appId ?: ""}${StringPool.decode(byteArrayOf(), 212)}${config.code ?: ""}${StringPool.decode(byteArrayOf(), 47)}${config.appKey ?: ""}${StringPool.decode(byteArrayOf(), 240)}${config.listMsg ?: ""},${StringDecoder.decode(byteArrayOf(), 136)}${config.primaryKey ?: ""}${StringDecoder.decode(byteArrayOf(), 52)}${config.secondaryKey ?: ""},${StringDecoder.decode(byteArrayOf(), 13)}${config.videoBack ?: ""}${StringDecoder.decode(byteArrayOf(), 228)}${config.videoBase ?: ""}${StringDecoder.decode(byteArrayOf(), 59)}${config.relatedMsg ?: ""})"
}
