/*
 * Delays startup work by three seconds, then runs the listener's resume task and a safety check on
 * the IO dispatcher, logging the elapsed milliseconds; failures in the check are logged rather
 * than thrown.
 */
package app.delegate

import java.util.Objects

import app.crypto.xor.ByteStringDecoder
import app.base.util.Logger
import app.safety.SafeCheck
import app.crypto.xor.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class StartupTimer(
    private val owner: BaseSdkInitializer,
    private val action: ActivityLifecycleListener
) {

    // Waits, runs the resume task, performs the check on the IO dispatcher and logs how long that took.
    suspend fun start() {
        delay(3000L)
        val label = StringDecoder.decode(byteArrayOf(), 158)
        // Timing starts before resumeTask, so the logged figure includes that task as well as the
        // check.
        val startTime = System.currentTimeMillis()

        // Runs on the caller's dispatcher; an exception here skips the check and the logging.
        action.resumeTask.run()
        withContext(Dispatchers.IO) {
            try {
                Objects.requireNonNull(owner)
                SafeCheck.scheduleSafeCheck()
            } catch (e: Exception) {
                Logger.error(e,ByteStringDecoder.decode(byteArrayOf(), 57))
            }

        }

        val elapsed = System.currentTimeMillis() - startTime
        Logger.tag(ByteStringDecoder.decode(byteArrayOf(), 157)).debug("[" + label + ByteStringDecoder.decode(byteArrayOf(), 187) + elapsed + StringDecoder.decode(byteArrayOf(), 47))

    }

}
