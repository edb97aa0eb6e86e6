/*
 * Logs one event for Source ordinal 1 and a different one for ordinal 6, and ignores all other
 * ordinals. As an object, it is one shared instance that can be passed wherever a (Source) -> Unit
 * is expected.
 */
package app.dialog.reward.listener

import app.lifecycle2.EventDispatcher
import app.crypto.xor.StringDecoder
import com.mc.cpyr.lib_common.utils.Source
import text.cipher.StringCipher

object SourceActionHandler : (Source) -> Unit {
    override fun invoke(v: Source) {
        when (v.ordinal) {
            1 -> {
                EventDispatcher.instance.logMessage(StringDecoder.decode(byteArrayOf(), 239))
            }
            6 -> {
                EventDispatcher.instance.logMessage(StringCipher.decrypt(byteArrayOf(), 39))
            }
            else -> {
            }
        }
    }
}
