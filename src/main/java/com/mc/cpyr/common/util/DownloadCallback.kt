/*
 * Streams an OkHttp response body into a file and reports progress. onResponse copies the body
 * through the shared buffer chunk by chunk, updating the shared percent and calling the listener
 * only when the percent changes. Any HTTP error, missing body or I/O error during the copy is
 * routed to onFailure, so the listener gets the last percent with false, and the success call is
 * skipped.
 */
package com.mc.cpyr.common.util

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.jvm.internal.Ref

/**
 * Writes a download into [file] through [buffer]; [progress] holds the percent written so far. [listener] hears
 * each percent reached, then (100, true) once the file is whole, or (percent, false) if the download fails.
 */
class DownloadCallback(
    private val file: File,
    private val buffer: ByteArray,
    private val progress: Ref.IntRef,
    private val listener: (Int, Boolean) -> Unit,
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        LogUtils.getLogger().log("download failed: $e")
        listener(progress.element, false)
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            response.use {
                val body = response.body
                // A non-2xx code or a null body becomes an IOException, caught below like any read
                // or write error.
                if (!response.isSuccessful || body == null) throw IOException("HTTP ${response.code}")
                // contentLength is -1 when the size is unknown; then no percent is reported until
                // the final 100.
                val total = body.contentLength()
                var written = 0L
                file.parentFile?.mkdirs()
                body.byteStream().use { input ->
                    FileOutputStream(file).use { output ->
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            written += read
                            if (total > 0) {
                                // For example, 512000 of 2048000 bytes written gives 25.
                                val percent = (written * 100 / total).toInt()
                                if (percent != progress.element) {
                                    progress.element = percent
                                    listener(percent, false)
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: IOException) {
            // Reports the percent reached before the error; the return keeps the 100 below from
            // following a failure.
            onFailure(call, e)
            return
        }
        progress.element = 100
        listener(100, true)
    }
}
