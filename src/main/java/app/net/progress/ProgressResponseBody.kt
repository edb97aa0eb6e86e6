/*
 * Delegates length and type to the wrapped body, and on the first source() call builds one
 * buffered, counting source over it.
 */
package app.net.progress

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.Source
import okio.buffer

class ProgressResponseBody(
    private val responseBody: ResponseBody, val listener: ProgressListener
) : ResponseBody() {
    private var bufferedSource: BufferedSource? = null
    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun source(): BufferedSource {
        // Caching means repeated source() calls share one stream and one running byte count, so
        // progress is not restarted or double counted.
        if (bufferedSource == null) {
            bufferedSource = responseBody.source().countSource().buffer()
        }
        return bufferedSource!!
    }

    private fun Source.countSource(): Source {
        return CountingSource(this@ProgressResponseBody, this)
    }
}
