/*
 * Lazily creates one shared ServiceLocator that wires the lottery components and a Retrofit
 * client. Construction runs init, which fills the shared LotteryHolder's helper, client and store.
 * The Retrofit instance is built only on the first read of service, with RxJava 3 call adapters
 * and Gson parsing.
 */
package app.model5

import app.lottery.holder.LotteryHolder
import app.lottery.holder.helper.LotteryHelper
import app.lottery.auxiliary.AuxiliaryApi
import app.lottery.holder.api.LotteryApi as ClientApi
import app.lottery.holder.store.LotteryStore
import kotlin.LazyThreadSafetyMode
import app.core.http.HttpClientFactory
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.crypto.xor.StringDecoder
import text.cipher.StringCipher

class ServiceLocator {

    companion object {
        /** The config server's address where the hidden base URL gives nothing (e.g. a server on this machine). */
        const val SERVER_PROPERTY = "wallpaper.server"

        /**
         * SYNCHRONIZED mode makes concurrent first reads create a single ServiceLocator, so init
         * runs once.
         */
        val instance: Lazy<ServiceLocator> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ServiceLocator()
        }
    }

    // Set up the shared holder before the Retrofit instance is declared
    init {
        // helper must be assigned before the client, auxiliary API and store are built, since each
        // of them receives it.
        val lottery = LotteryHolder.instance.apply { initClient() }
        lottery.helper = LotteryHelper(
            StringDecoder.decode(byteArrayOf(), 105),
            StringDecoder.decode(byteArrayOf(), 203)
        )
        lottery.client = ClientApi(lottery.helper, StringCipher.decode(byteArrayOf(), 117))
        AuxiliaryApi(lottery.helper, StringDecoder.decode(byteArrayOf(), 79))
        lottery.store = LotteryStore(lottery.helper, StringCipher.decode(byteArrayOf(), 242))
    }

    val service: Lazy<Retrofit> = lazy {
        val client = HttpClientFactory.create(true, false)
        // An empty decoded URL falls back to the system property, then to the localhost default.
        Retrofit.Builder()
            .baseUrl(StringDecoder.decode(byteArrayOf(), 20).ifEmpty { System.getProperty(SERVER_PROPERTY, "http://localhost/") }).client(client)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(oOOO00O0.oOo00Oo.oOo00Oo.oo0OoOo.oOo00Oo.oOOoooOo_3))
            .addConverterFactory(GsonConverterFactory.create()).build()
    }
}
