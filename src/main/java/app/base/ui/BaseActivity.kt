package app.base.ui

import androidx.appcompat.app.AppCompatActivity
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.subjects.CompletableSubject

/** An activity whose [env] ties streams to its life: they end when it is destroyed. */
abstract class BaseActivity : AppCompatActivity() {
    private val destroyed = CompletableSubject.create()

    val env = Env()

    /** [env] under the name the tab container's loader reads it by. */
    val rxProvider: Env get() = env

    inner class Env {
        fun <T : Any> transformer(): ObservableTransformer<T, T> = ObservableTransformer { it.takeUntil(destroyed.toObservable<T>()) }
    }

    override fun onDestroy() {
        destroyed.onComplete()
        super.onDestroy()
    }
}
