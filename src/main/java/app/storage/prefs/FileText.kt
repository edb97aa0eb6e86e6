/*
 * Reads and writes whole text files by path, logging each call through ValueHolder. writeText
 * creates any missing parent directories and the file, then replaces its content with the UTF-8
 * bytes of the string. readText first checks that the path can be found, either directly, through
 * FileLocator, or through the content resolver on Android Q and later. It then reads the file's
 * bytes in one pass and decodes them with a charset whose name comes from decoded text. Stream
 * exceptions are caught and turned into false or null.
 */
package app.storage.prefs

import android.net.Uri
import android.os.Build
import app.crypto.xor.StringDecoder
import app.crypto.text.TextDecoder
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.Charset

object FileText {

    init {
        StringDecoder.decode(byteArrayOf(), 6)
    }

    // write text to file
    @JvmStatic
    fun writeText(srcPath: String, contentValue: String): Boolean {
        ValueHolder.info(
            TextDecoder.decode(byteArrayOf(), 76),
            StringDecoder.decode(byteArrayOf(), 109) + srcPath
        )

        // An empty path is logged at debug level and returns false before any File is built.
        if (srcPath.isEmpty()) {
            ValueHolder.debug(
                StringDecoder.decode(byteArrayOf(), 244),
                StringDecoder.decode(byteArrayOf(), 170)
            )
            return false
        }

        val file = File(srcPath)
        // These calls sit outside the try, so an IOException from creating the file reaches the
        // caller instead of becoming false.
        if (!file.exists()) {
            file.parentFile?.mkdirs()
            file.createNewFile()
        }

        var fos: FileOutputStream? = null
        try {
            // FileOutputStream opens without append, so any existing content is replaced.
            fos = FileOutputStream(file)

            val content = contentValue.toByteArray(Charsets.UTF_8)
            fos.write(content)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            // A close failure is only logged and does not change the result already returned.
            try {
                fos?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    // read text from file
    @JvmStatic
    fun readText(srcPath: String): String? {
        ValueHolder.info(
            StringDecoder.decode(byteArrayOf(), 193),
            TextDecoder.decode(byteArrayOf(), 93) + srcPath
        )

        if (srcPath.isEmpty()) {
            ValueHolder.debug(
                TextDecoder.decode(byteArrayOf(), 64),
                StringDecoder.decode(byteArrayOf(), 181)
            )
            return null
        }

        val file = File(srcPath)
        val context = AppContext.context

        // 先看文件绝对路径能不能直接读
        var exists = file.exists()
        // The fallback checks run only when the direct File check fails.
        if (!exists) {
            val absPath = file.absolutePath
            val fromDirect = FileLocator.locate(absPath)
            if (fromDirect != null && fromDirect.exists()) {
                exists = true
            } else if (fromDirect != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                exists = try {
                    val uri = Uri.parse(absPath)
                    val afd = context.contentResolver.openAssetFileDescriptor(
                        uri,
                        StringDecoder.decode(byteArrayOf(), 233)
                    )
                    if (afd == null) {
                        false
                    } else {
                        try {
                            afd.close()
                        } catch (e: IOException) {
                            // ignored
                        }
                        true
                    }
                } catch (e: FileNotFoundException) {
                    false
                }
            } else {
                exists = false
            }
        }

        if (!exists) {
            ValueHolder.debug(
                StringDecoder.decode(byteArrayOf(), 97),
                StringDecoder.decode(byteArrayOf(), 202)
            )
            return null
        }

        var fis: FileInputStream? = null
        try {
            fis = FileInputStream(file)
            // The buffer is sized from available() and filled by one read call, so an empty file
            // yields an empty string.
            val length = fis.available()
            val buffer = ByteArray(length)
            fis.read(buffer)

            val charset: Charset = Charset.forName(
                TextDecoder.decode(byteArrayOf(), 21)
            )
            return String(buffer, charset)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                fis?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // This point is reached only after an exception was caught while reading.
        return null
    }

}
