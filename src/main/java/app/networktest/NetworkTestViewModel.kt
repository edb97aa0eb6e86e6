/*
 * Measures network delay by building a shell command from decoded text, running it on the IO
 * dispatcher and publishing a parsed value, or -1, through delayMs. The other LiveData fields, the
 * job, the download manager and the running flag are declared here but never read or set by this
 * code.
 */
package app.networktest

import com.strings.concat.xor.ConcatCipher as DecodedAppender
import app.crypto.text.TextDecoder
import app.crypto.xor.StringDecoder
import app.device.identity.CommandRunner
import app.device.identity.LimitParser
import app.ui.base2.BaseViewModel
import app.util.keyed.Tagged
import com.vellafen.sceneslib.ui.scenes.model.networktest.NetworkDownloadManager
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class NetworkTestViewModel : BaseViewModel() {

    val delayResults = MutableLiveData<Tagged<Long>>()
    val speedProgress = MutableLiveData<Float>()
    val delayMs = MutableLiveData<Int>()

    var scope: Job? = null
    var downloadManager: NetworkDownloadManager? = null
    var running = false

    /**
     * setValue requires the main thread, so callers should launch this from a main-thread
     * coroutine; withContext returns to that dispatcher before publishing.
     */
    suspend fun testNetDelay() {
        val url = TextDecoder.decode(byteArrayOf(), 59)
        val command = DecodedAppender.appendDecoded(byteArrayOf(), 83, StringBuilder(), url)
        var result: CommandRunner.ExecResult? = null
        // The command blocks, so it runs on IO, and its result leaves the block through the
        // captured var.
        withContext(Dispatchers.IO) {
            result = CommandRunner.runCommand(command)

        }
        val resultLine= result?.stdout// 获取输出结果
        // A null result and empty stdout both publish -1.
        if (resultLine == null || resultLine.isEmpty()) {
            delayMs.setValue(-1)
        } else {
            // 解析输出结果
            val timeRange = LimitParser.parseLimit(url, resultLine)
            // The same decoded url given to the command is passed to the parser, and the range's
            // endIndex is published as the delay.
            delayMs.setValue(timeRange.endIndex)
        }

    }

    companion object {
        init {
            // Decodes a string when the class is loaded; the result is not used.
            StringDecoder.decode(byteArrayOf(), 104)
        }
    }
}
