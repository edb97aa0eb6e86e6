/*
 * Adapts Retrofit service methods whose declared return type is Deferred<T>. get() picks out those
 * methods and gives Retrofit a DeferredAdapter, whose adapt() enqueues the call and returns a
 * CompletableDeferred tied to that call. A successful response with a body completes the deferred
 * with that body. An HTTP error, a null body or a transport failure goes to onError first and then
 * completes the deferred exceptionally.
 */
package app.network.client.adapter

import app.func.Consumer
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets `ApiClient`'s services return `Deferred<T>` (e.g. `ApiService.fetch`): the call is enqueued and the deferred
 * completes with the body, or with the failure, which [onError] also gets.
 */
class ResultCallAdapterFactory(private val onError: Consumer<Throwable>?) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null makes Retrofit try the next factory. A raw Deferred without a type
        // argument is skipped here as well.
        if (getRawType(returnType) != Deferred::class.java || returnType !is ParameterizedType) return null
        return DeferredAdapter<Any>(getParameterUpperBound(0, returnType))
    }

    private inner class DeferredAdapter<T : Any>(private val bodyType: Type) : CallAdapter<T, Deferred<T>> {
        override fun responseType(): Type = bodyType

        override fun adapt(call: Call<T>): Deferred<T> {
            val deferred = CompletableDeferred<T>()
            // If the deferred is cancelled, the HTTP call is cancelled too. A normal or
            // exceptional completion leaves the call alone.
            deferred.invokeOnCompletion { if (deferred.isCancelled) call.cancel() }
            call.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    val body = response.body()
                    if (response.isSuccessful && body != null) deferred.complete(body) else fail(HttpException(response))
                }

                override fun onFailure(call: Call<T>, t: Throwable) = fail(t)

                private fun fail(t: Throwable) {
                    onError?.accept(t)
                    deferred.completeExceptionally(t)
                }
            })
            return deferred
        }
    }
}
