/*
 * Emits a fixed list of eight channels as StatusInfo entries and fails every page request.
 * getItems builds the list through addChannel, which pairs a decoded name with the channel id as
 * text. The list is emitted once.
 */
package app.ads.cpu.feed.view

import app.ad.loader.ApiModule
import app.ad.loader.NewsItem
import app.ad.loader.StatusInfo
import app.crypto.xor.StringDecoder
import codec.text.TextCipher
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions.justSupplier
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust
import io.reactivex.rxjava3.internal.operators.observable.ObservableError

class CpuChannelRepository : ApiModule.ListApi {
    override fun getItems(): Observable<List<StatusInfo>> {
        val list = ArrayList<StatusInfo>(25)
        
        // The order of these calls is the order subscribers receive. Each id becomes its decimal
        // string inside addChannel.
        addChannel(list, 1057, TextCipher.decode(byteArrayOf(), 76))
        addChannel(list, 1064, StringDecoder.decode(byteArrayOf(), 121))
        addChannel(list, 1060, TextCipher.decode(byteArrayOf(), 191))
        addChannel(list, 1059, StringDecoder.decode(byteArrayOf(), 58))
        addChannel(list, 1063, TextCipher.decode(byteArrayOf(), 114))
        addChannel(list, 1066, StringDecoder.decode(byteArrayOf(), 133))
        addChannel(list, 1061, StringDecoder.decode(byteArrayOf(), 72))
        addChannel(list, 1062, StringDecoder.decode(byteArrayOf(), 18))
        return ObservableJust(list)
    }

    fun addChannel(list: MutableList<StatusInfo>, id: Int, name: String) {
        // The third StatusInfo argument is the same decoded constant for every channel.
        list.add(StatusInfo(name, id.toString(), StringDecoder.decode(byteArrayOf(), 8)))
    }

    override fun loadPage(page: Int, pageSize: Int): Observable<List<NewsItem>> {
        // The IllegalStateException reaches subscribers as an onError signal rather than being
        // thrown from this call, whatever page and pageSize are.
        return ObservableError<List<NewsItem>>(justSupplier(IllegalStateException(StringDecoder.decode(byteArrayOf(), 242))))
    }
}
