/*
 * Wraps loading a Lottie asset as an RxJava Observable that emits one composition and then
 * completes, or errors when the loader yields null. Each subscription creates an AnimRunnable,
 * registers it as the observer's disposable, and runs it at once on the subscribing thread.
 * Disposing does not stop the load; it only makes the listener drop the result.
 */
package app.anim.load

import app.base.di.AppComponentHolder
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

class AnimObservable(private val anim: LottieAnim) : Observable<LottieComposition>() {
    inner class AnimRunnable constructor(
        val observer: Observer<in LottieComposition>,
    ) : MainThreadDisposable(), Runnable {

        override fun run() {
            // The object from animRepository() goes where fromAsset takes its context, and
            // anim.name is the asset file name.
            LottieCompositionFactory.fromAsset(AppComponentHolder.baseAppComponent.animRepository(), anim.name).addListener(
                callback
            )
        }

        override fun onDispose() {
        }

        /**
         * The isDisposed checks keep any event from reaching an observer that has already
         * disposed.
         */
        val callback = LottieListener<LottieComposition> {
            if (it == null) {
                if (!isDisposed) {
                    observer.onError(NullPointerException("load null anim"))
                }
            } else {
                if (!isDisposed) {
                    observer.onNext(it)
                    observer.onComplete()
                }
            }
        }
    }

    override fun subscribeActual(observer: Observer<in LottieComposition>) {
        val runnable = AnimRunnable(observer)
        // onSubscribe comes before run, so the observer holds its disposable before any event can
        // arrive.
        observer.onSubscribe(runnable)
        runnable.run()
    }
}
