/*
 * Deletes files or whole directory trees given a path string or a File, picks a cache directory,
 * and turns a string into a hex digest. delete(String) converts the path through toFile,
 * delete(File) returns false for null, and it hands directories to deleteRecursively and removes
 * plain files directly. deleteRecursively works depth first and stops at the first entry it cannot
 * remove, so a failure can leave a partly emptied tree. hashHex does not use the deletion methods.
 */
package app.storage.prefs

import android.content.Context
import app.crypto.xor.StringDecoder
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object FileManager {
    /**
     * 删除指定路径的文件。
     * @param path 要删除的文件的路径。
     * @return 如果文件删除成功，则返回true；否则返回false。
     */
    fun delete(path: String?): Boolean {
        // A null or empty path becomes null here, which delete(File) reports as false.
        val file = toFile(path)
        return delete(file)
    }

    /**
     * 删除指定的文件。
     * @param file 要删除的文件。
     * @return 如果文件删除成功，则返回true；否则返回false。
     */
    fun delete(file: File?): Boolean {
        if (file == null) {
            return false
        }
        // A path that does not exist counts as success, while something that exists but is neither
        // a file nor a directory gives false.
        return if (file.isDirectory) {
            // 如果传入的文件是一个目录，则递归删除其下所有文件和子目录
            deleteRecursively(file)
        } else {
            // 如果文件不存在或者是一个已经存在的普通文件，则直接尝试删除该文件
            !file.exists() || (file.isFile && file.delete())
        }
    }

    /**
     * 获取外部缓存目录，如果不存在则返回应用程序的内部缓存目录。
     * @param context Android 上下文。
     * @return 外部缓存目录或内部缓存目录。
     */
    fun getExternalCacheDirectory(context: Context): File {
        // 尝试获取外部缓存目录，如果失败则返回内部缓存目录
        val file = context.externalCacheDir
        // externalCacheDir is null when external storage is unavailable, so the internal cache
        // directory is used instead.
        return file ?: context.cacheDir
    }

    /**
     * 将路径字符串转换为 File 对象。
     * @param path 文件或目录的路径。
     * @return 如果路径不为空，则返回路径对应的 File 对象；否则返回 null。
     */
    fun toFile(path: String?): File? {
        // An empty string is treated like null, so no File is ever built from "".
        return if (path != null && path.isNotEmpty()) {
            File(path)
        } else null
    }

    /**
     * 递归删除指定路径下的所有文件和子目录。
     * @param path 要删除的文件或目录的路径。
     * @return 如果删除成功返回 true，否则返回 false。
     */
    fun deleteRecursively(path: File): Boolean {
        // 如果文件或目录不存在，则直接返回 true
        if (!path.exists()) return true

        // 如果不是目录，则返回 false
        if (!path.isDirectory) return false

        // 遍历目录下所有文件和子目录
        val files = path.listFiles()
        // listFiles gives null on an I/O error; the loop is then skipped and path.delete() alone
        // decides the result.
        if (files != null && files.isNotEmpty()) {
            for (file in files) {
                if (file.isFile) {
                    // 如果是文件，则直接删除
                    if (!file.delete()) return false
                    // 如果是目录，则递归删除该目录下的所有内容
                } else if (file.isDirectory) {
                    // The recursive call also removes the subdirectory itself, because
                    // deleteRecursively ends by deleting its own path.
                    if (!deleteRecursively(file)) return false
                }
            }
        }

        // 删除空目录
        return path.delete()
    }

    /**
     * 计算字符串的哈希值
     * @param str 输入字符串
     * @return 十六进制哈希字符串；失败时返回原字符串
     */
    fun hashHex(str: String): String {
        var str = str
        // Empty input comes back unchanged and no digest is computed.
        if (str.isEmpty()) return str
        try {
            //生成消息摘要对象
            val digest = MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(), 87))
            //计算哈希值
            val result: ByteArray = digest.digest(str.toByteArray(Charsets.UTF_8))
            val sb = StringBuffer()
            for (b in result) {
                val dode = 0xFF
                // Masking with 0xFF turns a signed byte into 0..255, so byte -1 prints as "ff"
                // rather than "ffffffff".
                var x = Integer.toHexString(b.toInt() and dode)
                // Values below 16 give a single hex digit, for example 0x0A gives "a", and these
                // get the prefix from StringDecoder.decode put in front.
                if (x.length == 1) {
                    x = StringDecoder.decode(byteArrayOf(), 218) + x
                }
                sb.append(x)
            }

            //把字节转化为字符串
            str = sb.toString()
            return str
        } catch (ex: FileNotFoundException) {
            ex.printStackTrace()
        } catch (ex: NoSuchAlgorithmException) {
            ex.printStackTrace()
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        // Reached only after a caught exception, so the caller gets the input string back.
        return str
    }
}
