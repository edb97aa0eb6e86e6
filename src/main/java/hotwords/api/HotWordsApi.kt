package hotwords.api

import kotlinx.coroutines.flow.Flow as FeedItem

import retrofit2.http.GET

interface HotWordsApi {
    @GET("https://top.baidu.com/mobile_v2/buzz/hotspot")
    fun getHotWords(): FeedItem<ApiResponse<HotWordsData>>
}
