/*
 * Supplies Gson with JSON member names for fields. translateName checks each annotation declared
 * on a field and, for a CleanItem annotation, maps its value to a name through a chain of lookups
 * that stops at the first non-null result. The chain tries a built-in table keyed by the value's
 * hash code, then SettingsHolder.translateName, then three more built-in tables. Each built-in
 * name is rebuilt from a byte array with a chained XOR and read as UTF-8. A field with no
 * resolvable annotation keeps its declared Java name.
 */
package app.ads.config

import app.config.SettingsHolder
import app.crypto.xor.ByteStringDecoder
import com.google.gson.FieldNamingStrategy
import config.base.base.util.base.ArrayViews
import support.text.StringPool
import java.lang.reflect.Field

/**
 * Has no fields, so the name it returns depends only on the field passed in, and one instance can
 * be shared.
 */
class AnnotatedFieldNamer : FieldNamingStrategy {

    /**
     * Gson calls this per field while building a reflective adapter, and the returned string is
     * the JSON key used both to read and to write that field.
     */
    override fun translateName(field: Field): String {
        // Walks the field's own annotations in array order and skips every one that is not a
        // CleanItem.
        for (annotation in ArrayViews.toIterable(field.declaredAnnotations)) {
            if (annotation is CleanItem) {
                val key = annotation.value
                // Lookups are tried in order; the first non-null name wins.
                // Each name is stored XOR-chained and decoded in place.
                val decoded: String? = when (key.hashCode()) {
                    // The hash code narrows the candidates first. A key whose hash matches but
                    // whose text differs fails the equality check, yields null and falls through
                    // to the next lookup.
                    97 -> if (key == StringPool.decode(byteArrayOf(), 42)) {
                        val bs = ByteArray(13)
                        // Runs from the last index down so each byte is XORed with its predecessor
                        // before that predecessor changes. For [a, b, c] the result is [a^k, b^a,
                        // c^b]. Going upward would produce a running XOR across the whole array
                        // instead.
                        for (j in 12 downTo 1) {
                            bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                        }
                        // Index 0 has no predecessor, so it is XORed with a constant of its own,
                        // and that constant differs in every branch.
                        bs[0] = (28 xor bs[0].toInt()).toByte()
                        // The array size fixes the byte count. Multi-byte UTF-8 sequences can make
                        // the resulting string shorter than the array.
                        String(bs, Charsets.UTF_8)
                    } else null
                    // Same rebuild as the branch above, with its own comparison source, array
                    // length and constant for index 0.
                    98 -> if (key == ByteStringDecoder.decode(byteArrayOf(), 148)) {
                        val bs = ByteArray(11)
                        for (j in 10 downTo 1) {
                            bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                        }
                        bs[0] = (187 xor bs[0].toInt()).toByte()
                        String(bs, Charsets.UTF_8)
                    } else null
                    99 -> if (key == ByteStringDecoder.decode(byteArrayOf(), 158)) {
                        val bs = ByteArray(10)
                        for (j in 9 downTo 1) {
                            bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                        }
                        bs[0] = (89 xor bs[0].toInt()).toByte()
                        String(bs, Charsets.UTF_8)
                    } else null
                    100 -> if (key == ByteStringDecoder.decode(byteArrayOf(), 73)) {
                        val bs = ByteArray(11)
                        for (j in 10 downTo 1) {
                            bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                        }
                        bs[0] = (228 xor bs[0].toInt()).toByte()
                        String(bs, Charsets.UTF_8)
                    } else null
                    else -> null
                }
                    ?: SettingsHolder.translateName(key)
                    ?: when (key.hashCode()) {
                        // Reached only when the first table and SettingsHolder.translateName both
                        // give null, so a SettingsHolder name outranks this table and the ones
                        // after it.
                        3459 -> if (key == StringPool.decode(byteArrayOf(), 103)) {
                            val bs = ByteArray(9)
                            for (j in 8 downTo 1) {
                                bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                            }
                            bs[0] = (95 xor bs[0].toInt()).toByte()
                            String(bs, Charsets.UTF_8)
                        } else null
                        3490 -> if (key == ByteStringDecoder.decode(byteArrayOf(), 129)) {
                            val bs = ByteArray(14)
                            for (j in 13 downTo 1) {
                                bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                            }
                            bs[0] = (240 xor bs[0].toInt()).toByte()
                            String(bs, Charsets.UTF_8)
                        } else null
                        3521 -> if (key == ByteStringDecoder.decode(byteArrayOf(), 8)) {
                            val bs = ByteArray(9)
                            for (j in 8 downTo 1) {
                                bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                            }
                            bs[0] = (219 xor bs[0].toInt()).toByte()
                            String(bs, Charsets.UTF_8)
                        } else null
                        else -> null
                    }
                    ?: when (key.hashCode()) {
                        // Third table, consulted only after every earlier lookup has returned
                        // null.
                        3552 -> if (key == StringPool.decode(byteArrayOf(), 148)) {
                            val bs = ByteArray(11)
                            for (j in 10 downTo 1) {
                                bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                            }
                            bs[0] = (135 xor bs[0].toInt()).toByte()
                            String(bs, Charsets.UTF_8)
                        } else null
                        3583 -> if (key == StringPool.decode(byteArrayOf(), 223)) {
                            val bs = ByteArray(7)
                            for (j in 6 downTo 1) {
                                bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                            }
                            bs[0] = (30 xor bs[0].toInt()).toByte()
                            String(bs, Charsets.UTF_8)
                        } else null
                        else -> null
                    }
                    ?: when (key.hashCode()) {
                        // Last table in the chain. If it also gives null, decoded stays null for
                        // this annotation.
                        3614 -> if (key == ByteStringDecoder.decode(byteArrayOf(), 253)) {
                            val bs = ByteArray(8)
                            for (j in 7 downTo 1) {
                                bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                            }
                            bs[0] = (188 xor bs[0].toInt()).toByte()
                            String(bs, Charsets.UTF_8)
                        } else null
                        3645 -> if (key == ByteStringDecoder.decode(byteArrayOf(), 231)) {
                            val bs = ByteArray(9)
                            for (j in 8 downTo 1) {
                                bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                            }
                            bs[0] = (101 xor bs[0].toInt()).toByte()
                            String(bs, Charsets.UTF_8)
                        } else null
                        else -> null
                    }
                // Null means this annotation produced no name, so the loop moves on to the field's
                // next annotation instead of returning.
                if (decoded != null) {
                    return decoded
                }
            }
        }
        // Fallback when no CleanItem resolves. This matches Gson's identity naming, so the Java
        // field name becomes the JSON key.
        return field.name
    }
}
