/*
 * Forwards each line produced by OkHttp's logging interceptor to TagLogger at info level under a
 * fixed decoded tag.
 */
package app.network.client

import app.log.tree.TagLogger
import okhttp3.logging.HttpLoggingInterceptor
import support.text.StringPool

/**
 * network print cat log
 */
class HttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        TagLogger.info(tag = StringPool.decode(byteArrayOf(), 69), message = message)
    }
}
