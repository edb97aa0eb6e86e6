package app.config.remote

import app.base.util.Logger
import app.crypto.xor.StringDecoder

/**
 * Error handler for async operations.
 *
 * Prints the stack trace and writes a log entry.
 */
object ErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        val decoded = StringDecoder.decode(byteArrayOf(), 181)
        Logger.e(decoded, error.printStackTrace().toString())
    }
}
