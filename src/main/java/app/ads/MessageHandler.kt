/*
 * Treats every message alike: it logs, starts an ad load on a background coroutine and schedules
 * the next refresh, so each message re-arms the cycle.
 */
package app.ads

import android.os.Handler
import android.os.Message
import app.analytics2.AppKeys
import support.text.StringPool
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class MessageHandler : Handler.Callback {

    override fun handleMessage(message: Message): Boolean {
        AppKeys.createTempEntry().log(
            StringPool.decode(
                byteArrayOf(), 132)
        )
        // The load runs on Dispatchers.Default, so the refresh below is scheduled without waiting
        // for it.
        GlobalScope.launch(Dispatchers.Default) {
            AdLoader.instance.loadAd()
        }
        AdLoader.instance.scheduleRefresh(AdLoader.instance.timeoutMillis)
        // Returning true marks the message handled, so the Handler's own handleMessage is skipped.
        return true
    }

    companion object {
        val instance = MessageHandler()
    }
}
