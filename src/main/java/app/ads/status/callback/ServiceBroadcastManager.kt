/*
 * Holds the current ad session job and stops it when a matching broadcast arrives or when
 * stopSession is called directly. The init block runs on first access, decoding ACTION_KEY and
 * registering an Analytics listener that compares each broadcast's action with a decoded name.
 * reportEvent tags the popup flow key with an index and forwards an ad event.
 */
package app.ads.status.callback

import android.content.Context
import android.content.Intent
import ad.load.impl.AdCache
import app.analytics2.Analytics
import app.popup.flow.args.PopupArgs
import app.store2.EventReporter
import app.base.util.Logger
import app.crypto.xor.ByteStringDecoder
import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import app.crypto.xor.StringDecoder

object ServiceBroadcastManager {
    @JvmField
    val ACTION_KEY: String
    @JvmField
    val isRunning: AtomicBoolean = AtomicBoolean(false)
    @JvmField
    val gson: Lazy<Gson> = lazy { Gson() }

    init {
        ACTION_KEY = ByteStringDecoder.decode(byteArrayOf(), 173)

        // Registered once, because the object's init block runs only once.
        Analytics.listeners.addIfAbsent(object : Analytics.Listener {
            override fun onBroadcast(context: Context, intent: Intent) {
                // XOR-chained decoding of the expected action
                val bs = byteArrayOf()
                // The fixed bounds mean the expected action is 32 bytes long.
                for (i in 31 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                bs[0] = (bs[0].toInt() xor 89).toByte()
                if (String(bs, Charsets.UTF_8) == intent.action) {
                    stopSession()
                }
            }
        })
    }

    @JvmField
    var activeSession: Job? = null

    fun stopSession() {
        Logger.info(ACTION_KEY, ByteStringDecoder.decode(byteArrayOf(), 51))
        val session = activeSession
        // The job is copied to a local so the check and the cancel see the same job. isRunning is
        // cleared even when no job was active.
        if (session?.isActive == true) {
            session.cancel()
        }
        isRunning.set(false)
    }

    fun reportEvent(slotKey: String, args: PopupArgs, index: Int, enabled: Boolean) {
        // This appends on every call, so flowKey "main" with index 2 becomes "main#2", and a later
        // call with index 3 on the same args gives "main#2#3".
        args.setFlowKey(args.flowKey + "#" + index)
        val flowSessionId = if (enabled) StringDecoder.decode(byteArrayOf(), 132) else StringDecoder.decode(byteArrayOf(), 227)

        EventReporter.reportAdEvent(
            args.flowKey, flowSessionId, slotKey,
            AdCache.getInstance().findEntry(slotKey)?.type ?: StringDecoder.decode(byteArrayOf(), 31),
            StringDecoder.decode(byteArrayOf(), 184)
        )
    }
}
