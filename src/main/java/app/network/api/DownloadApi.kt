package app.network.api

import oOOO00O0.oOo00Oo.oOo00Oo.o00Oo.oooO00Oo_2
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadApi {

    @Streaming
    @GET
    fun download(@Url url: String): oooO00Oo_2<ResponseBody>
}
