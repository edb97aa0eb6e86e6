/*
 * Retrofit interface for three GET requests to the news backend; Retrofit generates the
 * implementation, and each method returns an unexecuted Call that the caller must execute or
 * enqueue. Every request sends the lsn, appVer, pid, cha and appid query strings.
 */
package app.news.api

import com.vellafen.apiimpl.news.entity.HttpResponse
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import com.vellafen.apiimpl.news.entity.NewsCate
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface NewsApi {
    /**
     * Returns a wrapped, nullable list of News items.
     */
    @GET(value = "qihooApi/v4")
    fun fetchQihooNews(
        @Query("lsn") param1: String,
        @Query("appVer") param2: String,
        @Query("pid") param3: String,
        @Query("cha") param4: String,
        @Query("appid") param5: String
    ): Call<HttpResponseWarp<kotlin.collections.MutableList<News>?>?>

    @GET(value = "msgApi/v4?vgtype=getTab")
    fun fetchNewsCategories(
        @Query("lsn") param1: String,
        @Query("appVer") param2: String,
        @Query("pid") param3: String,
        @Query("cha") param4: String,
        @Query("appid") param5: String
    ): Call<HttpResponse<kotlin.collections.MutableList<NewsCate>?>?>

    /**
     * Adds a ctype value to the shared parameters.
     */
    @GET(value = "msgApi/v4?vgtype=getMsg")
    fun fetchMessages(
        @Query("lsn") param1: String,
        @Query("appVer") param2: String,
        @Query("ctype") param3: String,
        @Query("pid") param4: String,
        @Query("cha") param5: String,
        @Query("appid") param6: String
    ): Call<HttpResponseWarp<kotlin.collections.MutableList<News>?>?>
}
