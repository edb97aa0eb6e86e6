/*
 * Launches one command through Runtime.exec, reads its standard output to the end and then its
 * standard error, waits for the exit code, logs both streams and returns them in an ExecResult.
 * The readers are closed and the process is destroyed in the finally block, whether or not an
 * earlier step throws.
 */
package app.device.identity

import android.util.Log
import app.crypto.text.TextDecoder
import text.cipher.StringCipher
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

// app/device/identity/CommandRunner.kt — 通用命令执行器
object CommandRunner {

    data class ExecResult(val exitCode: Int, val stdout: String? = null, val stderr: String? = null)

    @JvmStatic
    fun runCommand(command: String): ExecResult {
        if (command.isEmpty()) return ExecResult(-1)
        var process: Process? = null
        var exitCode = -1
        var stdoutBuilder: StringBuilder? = null
        var stderrBuilder: StringBuilder? = null
        var reader: BufferedReader? = null
        var errReader: BufferedReader? = null
        try {
            process = Runtime.getRuntime().exec(command)
            // 先读取输出，再等待进程结束
            stdoutBuilder = StringBuilder()
            stderrBuilder = StringBuilder()
            reader = BufferedReader(InputStreamReader(process.inputStream, TextDecoder.decode(byteArrayOf(), 86)))
            errReader = BufferedReader(InputStreamReader(process.errorStream, StringCipher.decode(byteArrayOf(), 123)))
            // Each line is stored with a trailing newline, so the output lines "a" and "b" become
            // "a\nb\n". Standard output is drained completely before standard error is read.
            var line = reader.readLine()
            while (line != null) {
                stdoutBuilder.append(line + "\n")
                line = reader.readLine()
            }
            line = errReader.readLine()
            while (line != null) {
                stderrBuilder.append(line + "\n")
                line = errReader.readLine()
            }
            exitCode = process.waitFor()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                reader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                errReader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            process?.destroy()
        }
        Log.i(StringCipher.decode(byteArrayOf(), 197), TextDecoder.decode(byteArrayOf(), 193) + stdoutBuilder)
        Log.i(StringCipher.decode(byteArrayOf(), 77), StringCipher.decode(byteArrayOf(), 76) + stderrBuilder)
        /**
         * If exec itself throws, both builders are still null, so the result has exitCode -1 and
         * null streams. A failure after that point keeps the lines read so far.
         */
        return ExecResult(exitCode, stdoutBuilder?.toString(), stderrBuilder?.toString())
    }
}
