/*
 * Polls the SDK configuration state in the background and reschedules this work through
 * WorkScheduler based on the outcome. startWork returns a future that a coroutine completes after
 * checking AppProxy.currentCfgState up to ten times, one second apart, and then booking the next
 * run.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import com.tz.gg.appproxy.AppCfgState
import app.lifecycle2.AppProxy
import app.keepalive.scheduler.WorkScheduler
import ad.load.impl.AdCache
import app.base.util.Logger as Logs
import text.cipher.StringCipher
import com.strings.concat.xor.ConcatCipher
import codec.text.TextCipher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 检查SDK配置状态并安排下次更新
 */
class SdkConfigUpdateWork(context: Context, parameters: WorkerParameters) :
        ListenableWorker(context, parameters) {

    override fun startWork(): ListenableFuture<Result> {

        return CallbackToFutureAdapter.getFuture { emitter ->
            if (AppProxy.isDebugChannel()) {
                AppProxy.logger().i(unchain(ByteArray(1), 213))
                AppProxy.debugInfo.print()
            }
            // GlobalScope detaches the wait from the adapter callback, so the future completes
            // only when this coroutine calls emitter.set.
            GlobalScope.launch {
                delay(10000)
                var retries = 10
                var state = -1
                //等待请求成功
                delay(1000)
                do {
                    if (!isActive || isStopped) {
                        break
                    }
                    val cfgState: AppCfgState = AppProxy.currentCfgState()
                    state = when {
                        cfgState.isFailure -> 1
                        cfgState.isSuccess -> 0
                        else -> -1
                    }
                    if (state != -1) {
                        break
                    }

                    // Starting at 10, the loop stops after the tenth pending check with retries at
                    // 0 and state still -1.
                    retries--
                    if (retries <= 0) {
                        break
                    }
                    //等待请求成功
                    delay(1000)
                } while (true)
                logger.d(StringCipher.decode(byteArrayOf(), 31) + retries)

                // Both branches report success, so WorkManager never retries this work itself. A
                // state that is still pending, or a run that was stopped, takes the failure
                // branch.
                if (state == 0) {
                    emitter.set(Result.success())

                    logger.i(unchain(ByteArray(1), 44))
                    //下次＜获取成功＞的更新的时间，1小时后
                    WorkScheduler.scheduleSdkConfigUpdate(3600L)
                } else {
                    emitter.set(Result.success())
                    logger.w("${unchain(ByteArray(1), 40)}${TextCipher.decode(byteArrayOf(), 208)}$state)")
                    //下次＜失败＞更新的时间为15秒或30分钟后
                    val delaySeconds = if (AdCache.instance.peekCurrent() == null) {
                        //广告缓存为空，设短时间更新
                        15
                    } else {
                        // 1800 seconds when an ad is already cached.
                        60 * 30
                    }
                    WorkScheduler.scheduleSdkConfigUpdate(delaySeconds.toLong())
                }
            }
        }
    }


    /**
     * Nothing to release here, because the polling loop reads isStopped on each pass.
     */
    override fun onStopped() {
    }

    companion object {
        @JvmField
        internal val workTag = unchain(ByteArray(1), 248)
        @JvmField
        internal val logTag = ConcatCipher.appendDecoded(byteArrayOf(), 214, StringBuilder(), workTag)

        /**
         * As a getter, it calls Logs.of(logTag) on every access.
         */
        private val logger
            get() = Logs.of(logTag)

        // 还原链式异或：每个字节与前一字节异或，首字节与key异或
        private fun unchain(bytes: ByteArray, key: Int): String {
            // Runs from the last index down so each byte meets its still-encoded predecessor; e.g.
            // [3, 5] with key 1 becomes [2, 6]. The array is changed in place and must be
            // non-empty.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor key).toByte()
            return String(bytes)
        }
    }
}
