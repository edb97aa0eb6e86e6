package app.api.impl.interceptor

import android.util.Log
import app.crypto.xor.StringDecoder
import app.util.text.codec.StringCodec
import com.vellafen.api.db.JunkDatabase

class JunkLogInterceptor : Interceptor2 {
    override fun intercept(chain: Interceptor2.Chain) {
        val request = chain.request
        if (!request.enabled) return
        try {
            val details =
                JunkDatabase.getInstance().detailRepository().findAll()
            Log.d(p(0xef), "${p(0x29)}${details?.size}")
        } catch (e: Exception) {
            Log.d(StringCodec.decode(byteArrayOf(), 0xc6), p(0xdc) + e.message)
        }
    }

    companion object {
        init {
            StringCodec.decode(byteArrayOf(), 0x83)
        }

        private val p by lazy {
            fun(x: Int): String {
                return StringDecoder.decode(byteArrayOf(), x)
            }
        }
    }
}
