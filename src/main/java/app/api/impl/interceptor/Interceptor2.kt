package app.api.impl.interceptor

import app.model3.Settings2
import app.util.text.codec.StringCodec

interface Interceptor2 {
    class Chain(
        var interceptors: List<Interceptor2>, var index: Int, var request: Settings2
    ) {
        fun proceed(request: Settings2) {
            if (index >= interceptors.size) throw IllegalStateException(StringCodec.decode(byteArrayOf(), 0x97))
            val next = Chain(interceptors, index + 1, request)
            interceptors[index].intercept(next)
        }
    }

    fun intercept(chain: Chain)
}
