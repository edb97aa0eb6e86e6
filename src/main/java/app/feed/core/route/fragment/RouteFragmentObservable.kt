/*
 * Wraps one router lookup of a fragment by path as an Observable. Each subscription builds an
 * emitter, gives it to the observer as its disposable, then runs the lookup at once on the
 * subscribing thread. The emitter sends the fragment and completes, or sends an error when the
 * path yields nothing or a non-Fragment.
 */
package app.feed.core.route.fragment

import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.MainThreadDisposable
import app.crypto.xor.StringDecoder

/**
 * An Observable that uses the router to create a fragment object.
 */
class RouteFragmentObservable(val path: String) : Observable<Fragment>() {
    override fun subscribeActual(observer: Observer<in Fragment>) {
        val e = RouteFragmentEmitter(observer)
        // onSubscribe comes before run, so the observer can dispose before any signal is sent.
        observer.onSubscribe(e)
        e.run()
    }
    
    inner class RouteFragmentEmitter(val observer: Observer<in Fragment>) : MainThreadDisposable(), Runnable {
        /**
         * Disposing only sets the flag that run checks. The lookup itself is not cancelled.
         */
        override fun onDispose() {
            // disposable not support.
        }
        
        override fun run() {
            val router = com.alibaba.android.arouter.launcher.ARouter.getInstance()
            val fragment = router
                .build(path)
                .navigation() as? Fragment
            if (fragment == null) {
                // After disposal, no error is delivered.
                if (!isDisposed)
                    observer.onError(NullPointerException(
                        StringDecoder.decode(byteArrayOf(), 45) + path + ")"
                    ))
                return
            }
            if (!isDisposed) {
                observer.onNext(fragment)
                observer.onComplete()
            }
        }
    }
}
