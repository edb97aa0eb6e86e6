package net.rx.adapter

import io.reactivex.rxjava3.core.Scheduler
import retrofit2.CallAdapter
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

object CallAdapterFactories {
    /** Retrofit calls as Rx types that subscribe on [scheduler]. */
    @JvmStatic
    fun create(scheduler: Scheduler): CallAdapter.Factory = RxJava3CallAdapterFactory.createWithScheduler(scheduler)
}
