package app.common.lib.core.net.api.service

import app.common.lib.core.net.api.ApiResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The reward (user and coins) server's upload API, through Retrofit. The server's address is the setting
 * [SERVER_PROPERTY] (a system property, e.g. a server on this machine).
 */
object PageStore {
    const val SERVER_PROPERTY = "reward.server"

    interface Api {
        /** Keeps [value] (a JSON text) on the server under [key]. */
        @FormUrlEncoded
        @POST("data")
        fun postData(@Field("key") key: String, @Field("value") value: String): Single<ApiResponse>
    }

    private val api by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty(SERVER_PROPERTY, "http://localhost/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(Api::class.java)
    }

    @JvmStatic
    fun api(): Api = api
}
