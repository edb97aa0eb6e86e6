/*
 * Download callbacks; the shown code invokes only update, from CountingSource.
 */
package app.net.progress

interface ProgressListener {
    fun onCompleted(success: Boolean)
    fun onFailed(ex: Throwable)
    fun onClose()
    fun update(bytesRead: Long, totalRead: Long, contentLength: Long)
}
