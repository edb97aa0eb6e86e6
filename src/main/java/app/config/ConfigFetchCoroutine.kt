/*
 * Starts one online-config fetch as an Rx chain and stores its subscription in
 * OnlineConfig2.refreshJob.
 */
package app.config

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

/**
 * 拉取在线配置，并把订阅保存到 [OnlineConfig2.refreshJob]
 */
class ConfigFetchCoroutine(private val ref: Ref.ObjectRef<String?>) {
    fun run() {
        // A mutable slot, empty at first, that ConfigStatusStep and ConfigFetchTrigger both share.
        val requestBodyHolder: Ref.ObjectRef<Job?> = Ref.ObjectRef<Job?>().apply { element = null }

        // Both doOnNext steps run on the io thread because they come before observeOn. onNext runs
        // on the main thread.
        val request = OnlineConfig2.apiService.fetch(ref.element)
            .map(ConfigResponse)
            .doOnNext(ConfigStatusStep(requestBodyHolder))
            .doOnNext(ConfigConsumer)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(ConfigStreamStep)

        OnlineConfig2.refreshJob = request.subscribeBy(
            onError = ErrorReporter, onNext = ConfigFetchTrigger(requestBodyHolder)
        )
    }
}
