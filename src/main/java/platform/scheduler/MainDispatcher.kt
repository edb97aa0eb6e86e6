package platform.scheduler

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

/** The main-thread scheduler that a request answers on. */
object MainDispatcher {
    @JvmStatic
    fun dispatcherMain(): Scheduler = AndroidSchedulers.mainThread()
}
