/*
 * Returns the public DCIM path, takes the file name out of a path, and copies one file in
 * 1024-byte chunks. copyFile reports every failure as false instead of throwing.
 */
package app.storage.prefs

import android.os.Environment
import android.util.Log
import app.crypto.text.TextDecoder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object FileUtils2 {

fun getDcimDirectory(): String {
    val dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
    return dcim.absolutePath
}

/**
 * 从路径中获取文件名称
 */
fun getFileName(pathandname: String): String {
    val start = pathandname.lastIndexOf('/')
    val start2 = pathandname.lastIndexOf('\\')
    // Both separator styles are checked. For "a/b\c.jpg", max(1, 3) + 1 = 4 gives "c.jpg". With no
    // separator both indexes are -1, so the whole string is returned.
    return pathandname.substring(maxOf(start, start2) + 1)
}

/**
 * 复制单个文件
 * @param oldPath String 原文件路径
 * @param newPath String 复制后路径
 */
fun copyFile(oldPath: String, newPath: String): Boolean {
    try {
        var byteread: Int
        val oldfile = File(oldPath)
        // The source is checked before newPath is opened, so a missing or unreadable source
        // creates no target file.
        if (!oldfile.exists() || !oldfile.isFile || !oldfile.canRead()) {
            return false
        }
        val inStream = FileInputStream(oldPath) //读入原文件
        val fs = FileOutputStream(newPath)
        val buffer = ByteArray(1024)
        // Only byteread bytes are written, so the last short chunk carries no leftover buffer
        // content.
        while (inStream.read(buffer).also { byteread = it } != -1) {
            fs.write(buffer, 0, byteread)
        }
        inStream.close()
        fs.flush()
        fs.close()
    } catch (e: Exception) {
        // Any exception is logged with its message, and then false is returned.
        Log.d(TextDecoder.decode(byteArrayOf(), 170), TextDecoder.decode(byteArrayOf(), 144) + e.message)
        return false
    }
    return true
}
}
