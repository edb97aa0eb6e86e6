/*
 * Streams an OkHttp response body into outputFile chunk by chunk and reports percentage progress
 * through onProgress. The caller supplies the read buffer and a shared Ref.IntRef that holds the
 * byte count of the latest read, so the caller can see each chunk size. Failures are only logged.
 */
package app.camera.image

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.jvm.internal.Ref
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class FileDownloadCallback(
    @JvmField val outputFile: File,
    @JvmField val buffer: ByteArray,
    @JvmField val bytesRead: Ref.IntRef,
    @JvmField val onProgress: (Int, Boolean) -> Unit
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        TScanner.Companion.logger()
            .log(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 253))
    }

    override fun onResponse(call: Call, response: Response) {
        TScanner.Companion.logger().log(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 1))
        val inputStream = response.body?.byteStream()
        val contentLength = response.body?.contentLength()
        // This running total is compared with contentLength to detect the final chunk.
        var totalBytesRead = 0

        // 写入文件
        FileOutputStream(outputFile).use { fileOutputStream ->
            while (true) {
                // read is null when the response has no body, and the elvis then stores 0, so the
                // write below copies nothing.
                val read = inputStream?.read(buffer)
                bytesRead.element = read ?: 0
                // -1 marks the end of the stream, so the file is flushed before the completion log
                // and the loop ends.
                if (read == -1) {
                    fileOutputStream.flush()
                    TScanner.Companion.logger().log(
                        O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 61) + contentLength +
                            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 185) +
                            totalBytesRead
                    )
                    break
                }
                // Only the first bytesRead.element bytes of the buffer are new, and the rest may
                // still hold an earlier chunk.
                fileOutputStream.write(buffer, 0, bytesRead.element)
                totalBytesRead += bytesRead.element

                // 更新进度
                if (contentLength != null && totalBytesRead == contentLength.toInt()) {
                    TScanner.Companion.logger().log(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 21))
                    onProgress(
                        (totalBytesRead.toFloat() / contentLength * 100).toInt(),
                        true
                    )
                } else {
                    onProgress(
                        (totalBytesRead.toFloat() / contentLength!!.toFloat() * 100).toInt(),
                        false
                    )
                }
            }
        }
    }
}
