/*
 * Signs request parameters. buildDeviceParams gathers app, device and timestamp pairs. signParams
 * sorts them by key, joins the filtered pairs, appends the app key and takes the MD5 hex as a
 * checksum. It then adds that checksum as one more pair and returns the whole unfiltered query
 * string, base64url-encoded.
 */
@file:JvmName("RequestSigner")

package app.config

import android.provider.Settings
import app.lifecycle2.AppProxy
import app.base.di.AppComponentHolder
import app.lib.core.base.log.factory.LoggerFactory
import app.crypto.xor.StringDecoder
import okio.ByteString.Companion.encodeUtf8
import support.text.StringPool

/**
 * A logger is looked up anew on each call.
 */
fun logger(): LoggerFactory.Logger = LoggerFactory.getLogger(StringPool.decode(byteArrayOf(), 178))

/**
 * The caller's list is mutated: it is sorted in place and gains the checksum pair.
 */
fun signParams(params: MutableList<Pair<String, String>>): String {
    // Null pairs sort last. Other pairs sort by key with case-sensitive String.compareTo, so "B"
    // sorts before "a".
    params.sortWith(
        Comparator<Pair<String, String>?> { pair1, pair2 ->
            when {
                pair1 == null && pair2 == null -> 0
                pair1 == null -> 1
                pair2 == null -> -1
                else -> pair1.first.compareTo(pair2.first)
            }
        },
    )

    val queryString = toQueryString(params, true)
    val urlBuilder = StringBuilder(queryString)
        .append(StringPool.decode(byteArrayOf(), 194))
        .append(AppProxy.config.getAppKey())
    val url = urlBuilder.toString()
    logger().log(StringPool.decode(byteArrayOf(), 150) + queryString)
    // okio gives lowercase hex, so the checksum is always 32 characters.
    val checksum = url.encodeUtf8().md5().hex()
    val checksumKey = StringPool.decode(byteArrayOf(), 91)
    params.add(Pair(checksumKey, checksum))
    val finalUrl = toQueryString(params, false)
    logger().log(StringPool.decode(byteArrayOf(), 217) + finalUrl)
    return finalUrl.encodeUtf8().base64Url()
}

/**
 * The timestamp is epoch milliseconds, so two calls made in different milliseconds yield different
 * checksums.
 */
fun buildDeviceParams(): MutableList<Pair<String, String>> {
    val settings: MutableList<Pair<String, String>> = mutableListOf(
        Pair(StringDecoder.decode(byteArrayOf(), 116), AppProxy.getAppId()),
        Pair(StringDecoder.decode(byteArrayOf(), 137), AppProxy.getProjectId()),
        Pair(StringDecoder.decode(byteArrayOf(), 152), StringPool.decode(byteArrayOf(), 213)),
        Pair(StringPool.decode(byteArrayOf(), 94), System.currentTimeMillis().toString()),
        Pair(StringDecoder.decode(byteArrayOf(), 3), AppProxy.getChannel()),
        Pair(StringPool.decode(byteArrayOf(), 97), AppProxy.getDeviceId()),
        Pair(StringDecoder.decode(byteArrayOf(), 103), AppProxy.getOaid()),
        Pair(StringDecoder.decode(byteArrayOf(), 248), AppProxy.getLsn()),
        Pair(
            StringDecoder.decode(byteArrayOf(), 12),
            Settings.Secure.getString(
                AppComponentHolder.baseAppComponent.context.contentResolver,
                StringPool.decode(byteArrayOf(), 88),
            ),
        ),
    )
    return settings
}

/**
 * With skipEmptyKey true, both empty values and one fixed key are dropped; with false, all pairs
 * are joined as given.
 */
fun toQueryString(params: List<Pair<String, String>>, skipEmptyKey: Boolean): String {
    val list = if (skipEmptyKey) {
        params.filter { pair ->
            if (pair.second.isNullOrEmpty()) {
                false
            } else {
                // Inline-decoded key that is left out here
                val bytes = ByteArray(7)
                // Walking from index 6 down lets each byte be xored with a predecessor not yet
                // changed; byte 0 is then xored with 195.
                for (i in 6 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (195 xor bytes[0].toInt()).toByte()
                pair.first != String(bytes, Charsets.UTF_8)
            }
        }
    } else {
        params
    }
    // Pairs are joined as key=value with no URL encoding of keys or values.
    return list.joinToString(
        separator = StringPool.decode(byteArrayOf(), 240),
        transform = { pair -> pair.first + "=" + pair.second },
    )
}
