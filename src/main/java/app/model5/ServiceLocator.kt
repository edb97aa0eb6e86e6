package app.model5

import app.lottery.holder.LotteryHolder
import app.lottery.action.ActionHandler
import app.lottery.auxiliary.AuxiliaryApi
import app.lottery.client.ClientApi
import app.lottery.segment.SegmentApi
import kotlin.LazyThreadSafetyMode
import network.http.HttpClientFactory
import o0OOoOo0.oOo00Oo.oOo00Oo.oOo00Oo.oO0O000o
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.crypto.xor.StringDecoder
import text.cipher.StringCipher

class ServiceLocator {

    companion object {
        val instance: Lazy<ServiceLocator> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ServiceLocator()
        }
    }

    // Set up the shared holder before the Retrofit instance is declared
    init {
        val lottery = LotteryHolder.initClient()
        lottery.helper = ActionHandler(
            StringDecoder.decode(byteArrayOf(), 105),
            StringDecoder.decode(byteArrayOf(), 203)
        )
        lottery.client = ClientApi(lottery.helper, StringCipher.decode(byteArrayOf(), 117))
        AuxiliaryApi(lottery.helper, StringDecoder.decode(byteArrayOf(), 79))
        lottery.store = SegmentApi(lottery.helper, StringCipher.decode(byteArrayOf(), 242))
    }

    val service: Lazy<Retrofit> = lazy {
        val client = HttpClientFactory.create(true, false)
        Retrofit.Builder()
            .baseUrl(StringDecoder.decode(byteArrayOf(), 20)).client(client)
            .addCallAdapterFactory(oO0O000o.oOo00Oo(oOOO00O0.oOo00Oo.oOo00Oo.oo0OoOo.oOo00Oo.oOOoooOo_3))
            .addConverterFactory(GsonConverterFactory.create()).build()
    }
}
