package app.api.impl.interceptor

import app.network.api2.DbCleanService
import app.network.core.ApiClient
import app.util.text.codec.StringCodec
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FetchDataInterceptor : Interceptor2 {
    private val apiService: DbCleanService by lazy {
        ApiClient.instance.retrofit.create(DbCleanService::class.java)
    }

    override fun intercept(chain: Interceptor2.Chain) {
        val request = chain.request
        val sn = request.name
        GlobalScope.launch {
            try {
                apiService.cleanDb(sn)
                request.enabled = false
                chain.proceed(request)
            }catch (e:Exception){
                request.enabled = false
                chain.proceed(request)
            }
        }
    }
    companion object {
        init {
            StringCodec.decode(byteArrayOf(), 0x56)
        }
    }
}
