/*
 * Wraps a response source so each read reports the chunk size, running total and current content
 * length to the owning body's listener.
 */
package app.net.progress

import okio.Buffer
import okio.ForwardingSource
import okio.Source
import java.io.IOException

class CountingSource(private val responseBody: ProgressResponseBody, delegate: Source) :
    ForwardingSource(delegate) {
    private var bytesRead = 0L
    private var totalLength = 0L

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        val bytesReceived = super.read(sink, byteCount)
        // End of stream (-1) counts as zero bytes, yet -1 is still returned.
        val count = if (bytesReceived == -1L) 0L else bytesReceived
        totalLength = responseBody.contentLength()
        bytesRead += count
        responseBody.listener.update(count, bytesRead, totalLength)
        return bytesReceived
    }
}
