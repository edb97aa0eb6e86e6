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

    /** The award dialog's ad was shown. */
    fun reportPage() {
            EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 0))
    }

    /** The red packet dialog was opened. */
    fun reportAction() {
            EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 0))
    }

    /** The big gift's ad failed to load. */
    fun reportClose() {
            EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 0))
    }
    
}
