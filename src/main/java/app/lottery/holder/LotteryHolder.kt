/*
 * Keeps one lazily created LotteryHolder, built under a lock, whose helper and client are set
 * together by initClient; until then client is null and reading helper throws.
 */
package app.lottery.holder

import app.crypto.xor.ByteStringDecoder
import app.crypto.xor.StringDecoder
import app.lottery.holder.api.LotteryApi
import app.lottery.holder.helper.LotteryHelper
import app.lottery.holder.store.LotteryStore
import kotlin.LazyThreadSafetyMode

class LotteryHolder {

    var client: LotteryApi? = null
    lateinit var helper: LotteryHelper
    var store: LotteryStore? = null

    /**
     * Calls made after client is set change nothing, so helper and client stay paired.
     */
    fun initClient() {
        if (client == null) {
            helper =
                LotteryHelper(StringDecoder.decode(ByteArray(0), 97), StringDecoder.decode(ByteArray(0), 75))
            client =
                LotteryApi(helper, ByteStringDecoder.decode(ByteArray(0), 160))
        }
    }

    companion object {
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LotteryHolder() }
        val instance: LotteryHolder by instanceLazy
    }
}
