/*
 * Routes log calls by Android priority to a lazily created Logger, joining tag and message with a
 * fixed string chosen per level. Verbose output skips the Logger's own methods and goes to xlog
 * under the Logger's tag. Errors that carry a throwable pass tag and message separately instead of
 * joining them.
 */
package app.kinetic.log

import android.util.Log as AndroidLog
import com.tencent.mars.xlog.Log
import app.log.tree.LogTree
import app.base.util.Logger
import app.crypto.xor.ByteStringDecoder
import support.text.StringPool
import kotlin.concurrent.read

class LogDelegate2 : LogTree {

    /**
     * The Logger is fetched on the first access to logger, not when the delegate is constructed,
     * so building a LogDelegate2 does no logger setup.
     */
    private val loggerLazy = lazy { Logger.getLogger(ByteStringDecoder.decode(byteArrayOf(), 115)) }

    val logger by loggerLazy

    override fun log(priority: Int, tag: String, message: String, tr: Throwable?) {
        when (priority) {
            AndroidLog.VERBOSE -> {
                val verboseLogger = logger
                val line = StringBuilder(tag).append(ByteStringDecoder.decode(byteArrayOf(), 194))
                    .append(message).toString()
                // Verbose lines go straight to xlog under the shared logger lock
                Logger.lock.read {
                    Log.v(verboseLogger.tag, line)
                }
            }

            AndroidLog.INFO -> {
                logger.info(StringBuilder(tag).append(StringPool.get(byteArrayOf(), 186))
                    .append(message).toString())
            }

            AndroidLog.DEBUG -> {
                logger.debug(StringBuilder(tag).append(ByteStringDecoder.decode(byteArrayOf(), 110))
                    .append(message).toString())
            }

            AndroidLog.WARN -> {
                logger.warn(StringBuilder(tag).append(StringPool.get(byteArrayOf(), 154))
                    .append(message).toString())
            }

            AndroidLog.ERROR -> {
                if (tr != null) {
                    // With a throwable, tag and message go to errorWithCause as separate arguments
                    // after a StringPool string, rather than being concatenated as in the other
                    // branches.
                    logger.errorWithCause(
                        tr,
                        StringPool.get(byteArrayOf(), 104),
                        tag,
                        message
                    )
                } else {
                    logger.error(
                        StringBuilder(tag).append(StringPool.get(byteArrayOf(), 49)).append(message)
                            .toString()
                    )
                }
            }

            else -> {
                // Any priority not listed above, such as ASSERT, is logged at info level.
                logger.info(StringBuilder(tag).append(StringPool.get(byteArrayOf(), 105)).append(message)
                    .toString())
            }
        }
    }
}
