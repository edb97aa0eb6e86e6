/*
 * Produces a device identifier string, first by formatting the hardware address of one network
 * interface chosen by a name from StringDecoder.decode, and otherwise by reading the whole content
 * of a file whose path and charset also come from decoders. The result of the interface path is
 * kept in a local variable, and the file path runs only when that variable is still null. Either
 * path prints the stack trace of any exception and yields null for it.
 */
package app.device.identity

import app.crypto.xor.StringDecoder
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader
import java.io.StringWriter
import java.net.NetworkInterface
import java.util.Collections
import app.crypto.text.TextDecoder

object DeviceIdReader {

    @JvmStatic
    fun readDeviceId(): String? {
        var deviceId: String? = null

        try {
            val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())

            // find returns the first interface whose name equals the decoded string, or null when
            // none matches, which leaves deviceId null and sends control to the file path.
            val matchingInterface = interfaces.find { inter ->
                inter.name == StringDecoder.decode(byteArrayOf(), 27)
            }

            // hardwareAddress is null for interfaces without an address or when it cannot be read,
            // so the null check skips formatting in that case.
            val macBytes = matchingInterface?.hardwareAddress
            if (macBytes != null) {
                val sb = StringBuilder()
                for (b in macBytes) {
                    // Each byte is formatted with the decoded pattern, one after another in
                    // address order.
                    sb.append(String.format(StringDecoder.decode(byteArrayOf(), 246), b))
                }
                // Drops the final character appended after the last byte; the isNotEmpty guard
                // avoids an index error for an empty address array.
                if (sb.isNotEmpty()) sb.deleteCharAt(sb.length - 1)
                deviceId = sb.toString()
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            deviceId = null
        }

        // No address from the network interfaces: read it from a file instead
        if (deviceId == null) {
            var reader: BufferedReader? = null
            var fr: StringWriter? = null
            var fis: FileInputStream? = null
            try {
                fis = FileInputStream(
                    StringDecoder.decode(
                        byteArrayOf(),
                        96
                    )
                )
                fr = StringWriter()
                val buf = CharArray(2048)
                reader = BufferedReader(
                    InputStreamReader(
                        fis, TextDecoder.decode(
                            byteArrayOf(),
                            66
                        )
                    )
                )
                var n: Int
                // Copies in chunks of up to 2048 characters until read returns -1, so files of any
                // length are read whole.
                while ((reader.read(buf)).also { n = it } != -1) {
                    fr.write(buf, 0, n)
                }
                // Returns the file text directly, so the final return of deviceId is only reached
                // when the interface path succeeded.
                return fr.toString()
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
                return null
            } finally {
                reader?.close()
                fr?.close()
                fis?.close()
            }
        }
        return deviceId
    }
}
