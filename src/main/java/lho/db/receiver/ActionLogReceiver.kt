/*
 * Receives broadcasts and, for two actions whose names are decoded at runtime, logs a warning made
 * of a decoded tag and a decoded prefix followed by the intent's data string. Any other action is
 * ignored, and both checks run on every broadcast.
 */
package lho.db.receiver

import app.crypto.xor.StringDecoder
import app.anim.log.AnimLog
import app.crypto.xor.ByteStringDecoder
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ActionLogReceiver : BroadcastReceiver() {
    
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == StringDecoder.decode(byteArrayOf(), 126)) {
            val dataString = intent?.dataString
            // If dataString is null, string concatenation appends the text null, so a warning is
            // still logged.
            AnimLog.logWarn(StringDecoder.decode(byteArrayOf(), 202), ByteStringDecoder.decode(byteArrayOf(), 182) + dataString)
        }
        
        if (intent?.action == StringDecoder.decode(byteArrayOf(), 131)) {
            val dataString = intent?.dataString
            AnimLog.logWarn(StringDecoder.decode(byteArrayOf(), 53), ByteStringDecoder.decode(byteArrayOf(), 176) + dataString)
        }
    }
}
