/*
 * Supplies a fixed list of twelve channels as an Observable that emits once and then completes.
 * Each channel is a StatusInfo built from a numeric id and a decoded name. The order of the
 * addChannel calls sets the list order. Paging always fails: loadPage emits only an error,
 * whatever page is asked for.
 */
package app.ads.cpu.feed.view

import app.ad.loader.ApiModule.ListApi
import app.ad.loader.NewsItem
import app.ad.loader.StatusInfo
import app.crypto.xor.ByteStringDecoder
import app.crypto.xor.StringDecoder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust
import io.reactivex.rxjava3.internal.operators.observable.ObservableError
import io.reactivex.rxjava3.internal.functions.Functions.justSupplier

class CpuChannelSource2 : ListApi {
    override fun getItems(): Observable<List<StatusInfo>> {
        // A capacity of 25 leaves room beyond the twelve channels added below.
        val result = ArrayList<StatusInfo>(25)

        addChannel(result, 1022, StringDecoder.decode(byteArrayOf(), 98))
        addChannel(result, 1081, ByteStringDecoder.decode(byteArrayOf(), 217))
        addChannel(result, 1043, ByteStringDecoder.decode(byteArrayOf(), 150))
        addChannel(result, 1025, StringDecoder.decode(byteArrayOf(), 65))
        addChannel(result, 1042, StringDecoder.decode(byteArrayOf(), 21))
        addChannel(result, 1080, StringDecoder.decode(byteArrayOf(), 252))
        addChannel(result, 1035, ByteStringDecoder.decode(byteArrayOf(), 67))
        addChannel(result, 1007, StringDecoder.decode(byteArrayOf(), 19))
        addChannel(result, 1012, ByteStringDecoder.decode(byteArrayOf(), 82))
        addChannel(result, 1034, StringDecoder.decode(byteArrayOf(), 88))
        addChannel(result, 1006, StringDecoder.decode(byteArrayOf(), 102))
        addChannel(result, 1068, StringDecoder.decode(byteArrayOf(), 180))

        return ObservableJust(result)
    }

    /**
     * The id is stored as its decimal string, so 1022 becomes "1022". Every channel gets the same
     * third value.
     */
    fun addChannel(list: MutableList<StatusInfo>, id: Int, name: String) {
        list.add(StatusInfo(name, id.toString(), ByteStringDecoder.decode(byteArrayOf(), 232)))
    }

    override fun loadPage(page: Int, pageSize: Int): Observable<List<NewsItem>> {
        // Whatever the page or size, subscribers get an IllegalStateException. Because
        // justSupplier returns one value, every subscription receives the same exception instance.
        return ObservableError(justSupplier(IllegalStateException(ByteStringDecoder.decode(byteArrayOf(), 124))))
    }
}
