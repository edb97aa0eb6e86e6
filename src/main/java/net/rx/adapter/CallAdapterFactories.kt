/*
 * Builds Retrofit call adapter factories: one wraps RxJava's factory with a subscribe scheduler,
 * and the other turns service methods that return Flow into cold flows. Nothing runs until a flow
 * is collected; each collection then makes one blocking request on the given dispatcher and emits
 * a single body.
 */
package net.rx.adapter

import io.reactivex.rxjava3.core.Scheduler
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

object CallAdapterFactories {
    /** Retrofit calls as Rx types that subscribe on [scheduler]. */
    @JvmStatic
    fun create(scheduler: Scheduler): CallAdapter.Factory = RxJava3CallAdapterFactory.createWithScheduler(scheduler)

    /** Retrofit calls as flows ([Flow]) that run the call on [dispatcher] and emit its body. */
    @JvmStatic
    fun create(dispatcher: CoroutineDispatcher): CallAdapter.Factory = FlowCallAdapterFactory(dispatcher)

    private class FlowCallAdapterFactory(private val dispatcher: CoroutineDispatcher) : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            // Returning null for any other type, or for a Flow without a type argument, lets
            // Retrofit try its next factory.
            if (getRawType(returnType) != Flow::class.java || returnType !is ParameterizedType) return null
            // For a method returning Flow<User>, this is User, the type the converter reads the
            // body as.
            val bodyType = getParameterUpperBound(0, returnType)
            return object : CallAdapter<Any, Flow<Any>> {
                override fun responseType(): Type = bodyType

                override fun adapt(call: Call<Any>): Flow<Any> = flow {
                    // A Call executes only once, so each collection works on a clone; this makes
                    // every collection send a new request.
                    val response = call.clone().execute()
                    val body = response.body()
                    // A non-2xx response, or a successful one without a body such as a 204, fails
                    // the flow with HttpException.
                    if (!response.isSuccessful || body == null) throw HttpException(response)
                    emit(body)
                }.flowOn(dispatcher)
            }
        }
    }
}
