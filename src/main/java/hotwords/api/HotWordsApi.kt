/*
 * Retrofit declaration of the hot-words request; the absolute URL in @GET replaces the client's
 * base URL for this call.
 */
package hotwords.api

import kotlinx.coroutines.flow.Flow

import retrofit2.http.GET

interface HotWordsApi {
    @GET("https://top.baidu.com/mobile_v2/buzz/hotspot")
    fun getHotWords(): Flow<ApiResponse<HotWordsData>>
}
