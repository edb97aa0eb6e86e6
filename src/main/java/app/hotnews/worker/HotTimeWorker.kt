/*
 * Refreshes the hot-news widget and times each next run to the start of the following minute.
 * shouldRetry logs a message, runs HotWidgetHelper.update on the IO dispatcher and always returns
 * true. backoffDelay returns the milliseconds left until the next whole minute.
 */
package app.hotnews.worker

import com.strings.format.message.BuilderFinisher as DecodingAppender
import app.crypto.xor.StringDecoder
import app.nav.fragment.TagKey
import app.log.tree.TagLogger
import app.network.core.policy.BasePolicy
import app.news.widget.hot.HotWidgetHelper
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.crypto.text.TextDecoder

/**
 * 热点，每1分钟更新，保证最新
 */
class HotTimeWorker : BasePolicy() {

    override suspend fun shouldRetry(): Boolean {
        TagLogger.info(TagKey, StringDecoder.decode(byteArrayOf(), 181), TextDecoder.decode(byteArrayOf(), 153))

        // The widget update runs on the IO dispatcher, so the calling coroutine's thread is not
        // blocked while it runs.
        withContext(Dispatchers.IO) {
            HotWidgetHelper.update()
        }

        return true
    }

    //  每分钟的开头
    override fun backoffDelay(attempt: Int): Long {
        val calendar = Calendar.getInstance()

        var second = calendar.get(Calendar.SECOND)
        // The clamp keeps second within 0..59, so diff stays within 1..60.
        if (second < 0) second = 0
        if (second > 59) second = 59

        // For example, at second 45 diff is 15, so the delay is 15000 ms; at second 0 it waits a
        // full 60000 ms.
        val diff = 60 - second

        val builder = StringBuilder()
        DecodingAppender.appendDecoded(byteArrayOf(), 151, builder, second)
        TagLogger.info(
            TagKey,
            StringDecoder.decode(byteArrayOf(), 177),
            builder.append(TextDecoder.decode(byteArrayOf(), 242)).append(diff).toString()
        )

        return diff * 1000L
    }

}
