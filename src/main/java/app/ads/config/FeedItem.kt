package app.ads.config

import app.config.OnlineConfig2
import text.cipher.StringCipher
import util.json.gson.GsonUtils as JsonParser
import app.crypto.xor.StringDecoder
import java.util.Locale

/**
 * Sets a value for each key depending on whether the key appears in the
 * lowercased JSON list read from [OnlineConfig2].
 */
class FeedItem : CsLayoutCardScreenBinding() {

    init {
        val configKey = byteArrayOf()
        // Undo the chained XOR from the last byte down, then unmask the first byte.
        var index = 16
        while (index >= 1) {
            configKey[index] = (configKey[index].toInt() xor configKey[index - 1].toInt()).toByte()
            index--
        }
        configKey[0] = (76 xor configKey[0].toInt()).toByte()
        val refreshFlags = OnlineConfig2.instance.getValue(String(configKey, Charsets.UTF_8))

        val allowedIdentifiers = if (refreshFlags.isNotEmpty()) {
            JsonParser.fromJsonList(refreshFlags, String::class.java)?.map { it.lowercase(Locale.getDefault()) } ?: emptyList()
        } else {
            emptyList()
        }

        keys.forEach { identifier ->
            values[identifier] = when {
                allowedIdentifiers.contains(identifier) -> StringDecoder.decode(byteArrayOf(), 29)
                else -> StringDecoder.decode(byteArrayOf(), 225)
            }
        }
    }

    override fun toString(): String = keys.joinToString { identifier ->
        val alias = pinnedIds[identifier]
        "${alias ?: identifier}:${if (this.resolve(identifier) == StringDecoder.decode(byteArrayOf(), 98)) StringCipher.decode(byteArrayOf(), 172) else StringCipher.decode(byteArrayOf(), 77)}"
    }
}
