/*
 * Swaps each response body for a ProgressResponseBody, so whoever reads it later reports progress
 * to the given listener.
 */
package app.net.progress

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class ProgressInterceptor(private val listener: ProgressListener) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse: Response = chain.proceed(chain.request())
        return originalResponse.newBuilder().body(
            ProgressResponseBody(
                originalResponse.body!!,
                listener
            )
        ).build()
    }
}
