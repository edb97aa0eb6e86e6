/*
 * Fetches the URL through the owner's ApiService and returns the response body as text; any
 * exception is printed and yields an empty string.
 */
package app.news.baidu.hot

import app.network.client.ApiService

class GetTtConfigLambda(private val owner: CacheFileResolver, private val url: String) {

    suspend fun invoke(): String {
        return try {
            val call = (owner.apiService as ApiService).fetch(url)
            call.await().string()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
