package app.ad.loader

import io.reactivex.rxjava3.functions.Action

/**
 * Pops the most recently saved index and selects it, if there is one.
 */
class PopIndexRunnable(val host: NewsChannelsFragment) : Action {
    override fun run() {
        val source = host.source
        var poppedIndex = -1
        if (!source.stack.isEmpty()) {
            try {
                val pop = source.stack.pop()
                val toInt = pop as Number

                poppedIndex = toInt.toInt()

            } catch (ignored: Exception) {
            }
        }
        val index = poppedIndex

        if (index >= 0) {
            host.channelPager.selectChannel(index)
        }
    }
}
