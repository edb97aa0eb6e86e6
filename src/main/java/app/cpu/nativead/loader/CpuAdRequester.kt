/*
 * Wraps a native CPU ad manager so that each load result reaches an RxJava subscriber. Waiting
 * requests are held as CpuAdObservable instances in pendingRequests. Each listener callback takes
 * the oldest one with pollRequest and hands it either the loaded list or an error. Results are
 * matched to requests only by first-in, first-out order, so every load callback consumes exactly
 * one queued request.
 */
package app.cpu.nativead.loader

import android.content.Context

import app.base.util.Logger

import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.tz.gg.zz.nfs.baidu.api.BaiduAdException

import java.util.LinkedList

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.MainThreadDisposable

class CpuAdRequester(val context: Context, val placementId: String) {
    /**
     * Building the manager lazily means the listener property, declared further down, is already
     * initialized when the manager captures it; created eagerly here, it would receive null. The
     * permission settings are applied only on first access.
     */
    val managerLazy = lazy {
        NativeCPUManager(context, placementId, listener).apply {
            MobadsPermissionSettings.setPermissionReadDeviceID(true)
            MobadsPermissionSettings.setPermissionAppList(true)
        }
    }

    val manager by managerLazy

    var page: Int = 1

    var fontSize: CpuLpFontSize = CpuLpFontSize.EXTRA_LARGE
    /**
     * Queue of requests waiting for a callback, oldest first; pollRequest locks on this object
     * itself.
     */
    val pendingRequests = LinkedList<CpuAdObservable>()
    val listener = object : NativeCPUManager.CPUAdListener {
        override fun onAdLoaded(list: MutableList<IBasicCPUData>) {
            logger().info(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 104) + list.size)
            // An empty result still completes the oldest request, with a fresh empty list, so its
            // subscriber is not left waiting.
            if (list.isEmpty()) {
                pollRequest(this@CpuAdRequester)?.deliverResults(emptyList())
            } else {
                pollRequest(this@CpuAdRequester)?.deliverResults(list)
            }
        }

        override fun onAdError(message: String?, stateCode: Int) {
            val builder = StringBuilder()
            o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.o0OOo0Oo(byteArrayOf(), 58, builder, message)
            o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.oOOOoO0O(byteArrayOf(), 223, builder, stateCode)
            val msg = builder.append(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 17))
                .append(placementId).toString()
            logger().error(msg)
            val e = BaiduAdException(msg)

            // The request is removed from the queue even when its error is not delivered, for
            // example when no subscriber has attached yet (disposable is null) or the subscriber
            // has already disposed.
            pollRequest(this@CpuAdRequester)?.run {
                if (disposable?.isDisposed == false) {
                    disposable?.run { subscriber?.onError(e) }
                }
            }
        }

        override fun onVideoDownloadSuccess() {

        }

        override fun onVideoDownloadFailed() {
            logger().error(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 40))
        }

        override fun onLpCustomEventCallBack(params: HashMap<String, Any>?) {
            logger().debug(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 29))
        }

        override fun onDisLikeAdClick(position: Int, reason: String?) {
            logger().debug(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 161))
        }

        override fun onExitLp() {
            logger().debug(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 209))
        }

    }

    init {
        logger().debug(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 3) + placementId + ")")
    }

    /**
     * Single-use observable; each subscription replaces disposable, so only the most recent
     * subscriber receives the result.
     */
    class CpuAdObservable : Observable<List<IBasicCPUData>>() {
        public override fun subscribeActual(observer: Observer<in List<IBasicCPUData>>) {
            observer.run {
                val disposable = CpuAdDisposable(this)
                onSubscribe(disposable)
                this@CpuAdObservable.disposable = disposable
            }
        }

        var disposable: CpuAdDisposable? = null

        /**
         * Holds the subscriber. Disposing releases nothing and only sets the flag that
         * deliverResults and onAdError check.
         */
        inner class CpuAdDisposable(
            val subscriber: Observer<in List<IBasicCPUData>>
        ) : MainThreadDisposable(), Runnable {
            // Nothing is held that needs releasing.
            override fun run() {

            }

            public override fun onDispose() {

            }
        }

        /**
         * Emits the list once and then completes. Nothing happens if no one has subscribed or the
         * subscription is disposed.
         */
        fun deliverResults(ads: List<IBasicCPUData>) {
            disposable?.run {
                if (!isDisposed) {
                    subscriber?.let {
                        it.onNext(ads)
                        it.onComplete()
                    }
                }
            }
        }
    }

    companion object {

        // Takes the oldest waiting request; logs when none is queued.
        fun pollRequest(oConver: CpuAdRequester): CpuAdObservable? {
            var request: CpuAdObservable? = null
            // Any code that adds to pendingRequests must synchronize on the same queue for this
            // lock to protect it.
            synchronized(oConver.pendingRequests) {
                try {
                    request = oConver.pendingRequests.poll()
                } catch (ignore: Exception) {
                }
            }
            // A callback with no waiting request has nowhere to deliver its result, so the result
            // is dropped after this warning.
            if (request == null) {
                oConver.logger().warn(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 98))
            }
            return request
        }
    }

    fun logger() = Logger.tag(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 128))
}
