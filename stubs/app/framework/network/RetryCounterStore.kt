// Stand-in for the WeChat sign-in request (the user's token and open id asked of the WeChat cloud with the app's
// id). Sign-in is not rebuilt: the request answers "not signed in", an empty answer on the given scheduler.
package app.framework.network

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer

class RetryCounterStore {
    var key: String? = null
    var appId: String? = null
    var flow: Scheduler? = null

    fun setKey(key: String?) = apply { this.key = key }

    fun setAppId(appId: String?) = apply { this.appId = appId }

    fun setFlow(flow: Scheduler) = apply { this.flow = flow }

    /** Answers "not signed in": [onResult] gets an empty answer (no user's token). */
    fun setCallback(onResult: Consumer<String>, onError: Consumer<Throwable>) {
        val answer = Single.just("")
        (flow?.let { answer.observeOn(it) } ?: answer).subscribe(onResult, onError)
    }

    companion object {
        @JvmStatic
        fun getInstance() = RetryCounterStore()
    }
}
