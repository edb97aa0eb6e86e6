/*
 * Declares Retrofit GET endpoints for message lists, a second message source and tab data. Each
 * method's arguments become query parameters on the request, and each result arrives as an
 * Observable.
 */
package app.ad.loader

import com.vellafen.apiimpl.news.entity.HttpResponse as ApiResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface MessageService {

    /**
     * The vgtype value is fixed in the path, so getMessages and getTabs share one endpoint; they
     * differ by that value, by the ctype parameter and by result type.
     */
    @GET("msgApi/v4?vgtype=getMsg")
    fun getMessages(
        @Query("lsn") lsn: String,
        @Query("appVer") appVer: String,
        @Query("ctype") ctype: String,
        @Query("pid") pid: String,
        @Query("cha") cha: String,
        @Query("appid") appid: String
    ): Observable<ValueHolder<List<NewsItem>>>

    @GET("qihooApi/v4")
    fun getQihooMessages(
        @Query("lsn") lsn: String,
        @Query("appVer") appVer: String,
        @Query("pid") pid: String,
        @Query("cha") cha: String,
        @Query("appid") appid: String
    ): Observable<ValueHolder<List<NewsItem>>>

    /**
     * Unlike the two message calls, which return ValueHolder, tab results come wrapped in the
     * HttpResponse type imported as ApiResponse.
     */
    @GET("msgApi/v4?vgtype=getTab")
    fun getTabs(
        @Query("lsn") lsn: String,
        @Query("appVer") appVer: String,
        @Query("pid") pid: String,
        @Query("cha") cha: String,
        @Query("appid") appid: String
    ): Observable<ApiResponse<List<StatusInfo>>>
}
