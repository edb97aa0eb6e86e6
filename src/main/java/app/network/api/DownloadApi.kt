/*
 * Retrofit endpoint that takes the full URL on each call. @Streaming leaves the body unbuffered,
 * so callers must read it and close it.
 */
package app.network.api

import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadApi {

    @Streaming
    @GET
    fun download(@Url url: String): Observable<ResponseBody>
}
