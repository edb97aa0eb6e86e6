package app.ads.cpu.feed.view

import app.ad.loader.ApiModule
import app.ad.loader.NewsItem
import app.ad.loader.StatusInfo
import app.crypto.xor.StringDecoder
import codec.text.TextCipher
import io.reactivex.rxjava3.core.Observable as oooO00Oo_2
import io.reactivex.rxjava3.internal.functions.Functions.justSupplier as oO0O000o
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust as OooOO0o_2
import io.reactivex.rxjava3.internal.operators.observable.ObservableError as o0O0OooO

class CpuChannelRepository : ApiModule.ListApi {
    override fun getItems(): oooO00Oo_2<List<StatusInfo>> {
        val list = ArrayList<StatusInfo>(25)
        
        addChannel(list, 1057, TextCipher.decode(byteArrayOf(), 76))
        addChannel(list, 1064, StringDecoder.decode(byteArrayOf(), 121))
        addChannel(list, 1060, TextCipher.decode(byteArrayOf(), 191))
        addChannel(list, 1059, StringDecoder.decode(byteArrayOf(), 58))
        addChannel(list, 1063, TextCipher.decode(byteArrayOf(), 114))
        addChannel(list, 1066, StringDecoder.decode(byteArrayOf(), 133))
        addChannel(list, 1061, StringDecoder.decode(byteArrayOf(), 72))
        addChannel(list, 1062, StringDecoder.decode(byteArrayOf(), 18))
        return OooOO0o_2(list)
    }

    fun addChannel(list: MutableList<StatusInfo>, id: Int, name: String) {
        list.add(StatusInfo(name, id.toString(), StringDecoder.decode(byteArrayOf(), 8)))
    }

    override fun loadPage(page: Int, pageSize: Int): oooO00Oo_2<List<NewsItem>> {
        return o0O0OooO<List<NewsItem>>(oO0O000o(IllegalStateException(StringDecoder.decode(byteArrayOf(), 242))))
    }
}
