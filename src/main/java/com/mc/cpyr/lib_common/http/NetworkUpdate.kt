/*
 * Runs as a WorkManager worker that checks connectivity by opening a TCP socket to a fixed host on
 * port 80 on an IO coroutine. The result of the check is stored in the shared
 * NetworkUpdateScheduler.enabled flag. The future is always completed with success. The worker
 * then asks NetworkUpdateScheduler to run it again after 1.5 seconds if connecting threw, or after
 * 60 seconds otherwise.
 */
package com.mc.cpyr.lib_common.http

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.sync.NetworkUpdateScheduler
import app.keepalive.scheduler.WorkScheduler
import com.google.common.util.concurrent.ListenableFuture
import app.base.util.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.net.InetSocketAddress
import java.net.Socket

/**
 * 网络更新
 */
class NetworkUpdate(context: Context, parameters: WorkerParameters) :
    ListenableWorker(context, parameters) {

    companion object {
        init {
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 108)
        }

        /**
         * This is a getter, not a stored value, so Logger.getLogger is called again on every
         * access.
         */
        private val logger
            get() = Logger.getLogger(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 71))
    }

    override fun startWork(): ListenableFuture<Result> {
        // The resolver launches the check and returns at once, and WorkManager waits on the future
        // until the coroutine calls completer.set.
        return CallbackToFutureAdapter.getFuture(StartWorkResolver)
    }

    //设置网络请求结果监听器
    private object StartWorkResolver : CallbackToFutureAdapter.Resolver<Result> {
        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result>): Any {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val socket = Socket()
                    // A 5000 ms read timeout does not apply to the connect call below, which is
                    // given no timeout of its own.
                    socket.soTimeout = 5000
                    socket.connect(
                        InetSocketAddress(
                            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(
                                byteArrayOf(-66, -55, -66, -112, -14, -109, -6, -98, -21, -59, -90, -55, -92),
                                201
                            ), 80
                        )
                    )
                    // This line runs only when connect did not throw, because every failure goes
                    // to the catch block.
                    val isConnect = socket.isConnected
                    socket.close()
                    logger.debug("${O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 221)}$isConnect")
                    NetworkUpdateScheduler.enabled = isConnect
                } catch (e: Exception) {
                    // 无网环境
                    logger.error(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 146))
                    NetworkUpdateScheduler.enabled = false
                    // The result is success even with no network, and the early return skips the
                    // 60-second reschedule below.
                    completer.set(Result.success())
                    // 距离下次定时调用间隔: 1.5秒 -> 后续步骤
                    NetworkUpdateScheduler.scheduleUpdate(1500L)
                    return@launch
                }
                completer.set(Result.success())
                // 距离下次定时调用间隔: 60秒 -> 后续步骤
                NetworkUpdateScheduler.scheduleUpdate(WorkScheduler.secondDelta(60))
            }
            return o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 112)
        }
    }
}
