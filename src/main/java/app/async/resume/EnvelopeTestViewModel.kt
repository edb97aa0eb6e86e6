/*
 * Runs a batch of per-entry probe tasks in the view model's scope and publishes percent done and
 * the entry list through LiveData. Each task marks its entry in progress, runs a command on the IO
 * dispatcher, parses the output into a Span and marks the entry done or failed. Callers set
 * pendingTaskCount and startTimeMillis before launching tasks.
 */
package app.async.resume

import app.base.util.ScopeUtil
import com.strings.concat.xor.ConcatCipher as StringHelper
import app.device.identity.CommandRunner
import app.device.identity.LimitParser
import app.media.config.Span
import app.media.config.VersionedEntry
import app.ui.base2.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.math.roundToInt
import androidx.lifecycle.MutableLiveData

class EnvelopeTestViewModel : BaseViewModel() {
    val progress = MutableLiveData<Int>(0)

    var isTestRunning = false
    var adLoaded = false
    var startTimeMillis: Long = 0L
    var elapsedMillis: Long = 0L

    val testItems = MutableLiveData<List<VersionedEntry>>()
    var pendingTaskCount = 0

    /**
     * Polls adLoaded every 100 ms, returning true once it is set or false when timeoutMillis
     * passes first.
     */
    suspend fun waitAdLoadEnd(timeoutMillis: Long): Boolean {
        return withTimeoutOrNull(timeoutMillis) {
            while (!adLoaded) {
                delay(100)
            }
            true
        } ?: false
    }

    fun runTaskOfPosition(entries: List<VersionedEntry>, position: Int) {
        // Percent done before this task: with 4 entries and 3 pending, 100 - 3/4*100 gives 25.
        progress.setValue(
            (100F - pendingTaskCount.toFloat() / entries.size * 100F).roundToInt()
        )

        ScopeUtil.launchScope(this) {
            val item = entries[position]
            item.version = 1
            item.rank = -1
            testItems.setValue(entries)

            val limit: Span = testNetDelay(item.value)

            // A startIndex of -1 from the parser marks a failed probe, stored as version 3;
            // success stores version 2 with endIndex as rank.
            if (limit.startIndex == -1) {
                item.rank = -1
                item.version = 3
            } else {
                item.version = 2
                item.rank = limit.endIndex
            }

            pendingTaskCount -= 1
            if (pendingTaskCount == 0) {
                elapsedMillis = System.currentTimeMillis() - startTimeMillis
                // Only the task that brings the count to zero pads the batch: after 3000 ms it
                // waits up to 5000 ms for adLoaded.
                if (elapsedMillis < 8000) {
                    waitAdLoadEnd(8000 - elapsedMillis)
                }
            }

            progress.setValue(
                (100F - pendingTaskCount.toFloat() / entries.size * 100F).roundToInt()
            )

            testItems.setValue(entries)
        }
    }

    suspend fun testNetDelay(address: String): Span {
        val cmdBuilder = StringBuilder()
        val cmd = StringHelper.appendDecoded(
            byteArrayOf(), 180, cmdBuilder, address
        )

        // 在 IO 线程执行探测命令
        val result = withContext(Dispatchers.IO) {
            CommandRunner.runCommand(cmd)
        }
        val stdout = result?.stdout
        // Missing or empty output is passed to the parser as an empty string.
        return if (stdout.isNullOrEmpty()) {
            LimitParser.parseLimit(address, "")
        } else {
            LimitParser.parseLimit(address, stdout)
        }
    }
}
