/*
 * Holds the current Source and Model as process-wide mutable state and sends log messages through
 * EventDispatcher according to their combination. requestSource logs the current source and passes
 * it straight to the caller. Changing the model through setModel, or either field directly,
 * changes what sendStatusText sends. sendStatusText branches on enum ordinals, so reordering
 * either enum changes which messages go out.
 */
package app.anim.overlay

import app.crypto.text.TextDecoder
import app.crypto.xor.StringDecoder
import app.lifecycle2.EventDispatcher
import app.base.util.Logger
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.Source

object SourceController {
    /**
     * Starts as SUSPENSE until reassigned; shared by every caller without synchronisation.
     */
    @JvmField
    var source: Source = Source.SUSPENSE
    /**
     * Starts as LOTTERY; picks the outer branch in sendStatusText.
     */
    @JvmField
    var model: Model  = Model.LOTTERY

    @JvmStatic
    fun requestSource(invoke: (Source) -> Unit) {
        val log = Logger.withTag(SourceController::class.java.simpleName);
        log.debug(StringDecoder.decode(byteArrayOf(), 221) + source.desp);
        // The callback runs on the calling thread before requestSource returns.
        invoke(source)
    }

    @JvmStatic
    fun setModel(model: Model) {
        // Qualified with the object name because the parameter shadows the property.
        SourceController.model = model
    }

    /** [sendStatusText] under the name the quiz's ad callback (`AdStatusObserver`) calls it by. */
    @JvmStatic
    fun refresh() = sendStatusText()

    @JvmStatic
    fun sendStatusText() {
        // Model ordinal 0 sends nothing. Ordinals 1 and 2 send a model message and then possibly a
        // source message. Ordinal 3 sends only for source ordinal 9, and higher ordinals send
        // nothing.
        when (model.ordinal){
            0 -> {}
            1 -> {
                EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 33))
                // Only source ordinals 1, 6, 7, 8 and 9 add a second message; the rest add
                // nothing.
                when(source.ordinal){
                    0 ->{}
                    1 -> {
                        EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 89))
                    }
                    2 -> {}
                    3 -> {}
                    4 -> {}
                    5 -> {}
                    6 -> {
                        EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 94))
                    }
                    7 -> {
                        EventDispatcher.logMessage(TextDecoder.decode(byteArrayOf(), 33))
                    }
                    8 -> {
                        EventDispatcher.logMessage(TextDecoder.decode(byteArrayOf(), 107))
                    }
                    9 -> {
                        // Undo the chained XOR encoding of the bytes
                        val bytes = byteArrayOf()
                        // Walking from the end keeps bytes[i - 1] still encoded when bytes[i] is
                        // XORed with it, so each byte is undone against its original neighbour
                        // before the first byte gets its own key.
                        for (i in bytes.size - 1 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 28).toByte()
                        EventDispatcher.logMessage(String(bytes))
                    }
                }
            }
            2 ->{
                EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 145))
                // Unlike model ordinal 1, source ordinal 7 adds nothing here, which leaves 1, 6, 8
                // and 9.
                when(source.ordinal){
                    0 ->{}
                    1 -> {
                        EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 155))
                    }
                    2 -> {}
                    3 -> {}
                    4 -> {}
                    5 -> {}
                    6 -> {
                        EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 185))
                    }
                    7 -> {}
                    8 -> {
                        EventDispatcher.logMessage(TextDecoder.decode(byteArrayOf(), 65))
                    }
                    9 -> {
                        // Undo the chained XOR encoding of the bytes
                        val bytes = byteArrayOf()
                        for (i in bytes.size - 1 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        // Same decoding as the model-1 branch, with a different key for the first
                        // byte.
                        bytes[0] = (bytes[0].toInt() xor 136).toByte()
                        EventDispatcher.logMessage(String(bytes))
                    }
                }
            }
            3 -> {
                // Every source ordinal except 9 sends nothing for this model.
                when(source.ordinal){
                    9 -> {
                        // Undo the chained XOR encoding of the bytes
                        val bytes = byteArrayOf()
                        for (i in bytes.size - 1 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 139).toByte()
                        EventDispatcher.logMessage(String(bytes))
                    }
                }
            }
        }
    }
}
