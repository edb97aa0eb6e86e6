package app.cache.store4

import android.content.Context
import app.base.di.AppComponentHolder
import app.lifecycle2.EventDispatcher
import app.crypto.xor.ByteStringDecoder
import app.crypto.xor.StringDecoder

/**
 * 缓存日志
 */
object CacheLogger {

    val instance: CacheLogger
        get() = this
    
    private val context: Context
        get() = AppComponentHolder.appComponent.context
    
    /**
     * 缓存状态
     */
    fun reportStatus() {
            EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 77))
    }
    
    /**
     * 缓存详情
     */
    fun reportDetail() {
            EventDispatcher.logMessage(ByteStringDecoder.decode(byteArrayOf(), 169))
    }
    
}
