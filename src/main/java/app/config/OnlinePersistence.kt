/*
 * Stores a status string and two long timestamps in the PageStore key-value stores, under keys
 * built once when the object initializes. The status is also held in an in-memory atomic reference
 * that reads prefer, and store access for it is serialized by a shared mutex on the store's
 * dispatcher.
 */
package app.config

import app.crypto.xor.ByteStringDecoder
import app.cache.kvlite.store.page.dao.InternMap
import app.cache.kvlite.store.page.dao.PageStore
import app.crypto.xor.StringDecoder
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * 在线状态持久化
 *
 * 字段：
 * - respStatus: 接口返回状态
 * - updateTime: 最后更新时间
 * - respAt: 最后响应时间
 */
object OnlinePersistence {

    // 存储键，由加密字节解码得到
    @JvmField
    val decrypted: String = byteArrayOf().let { bytes ->
        ByteStringDecoder.xor(bytes, 56)
        // The key comes from the same array handed to the decoder; the call's return value is
        // ignored.
        String(bytes, Charsets.UTF_8)
    }
    @JvmField
    val decrypted2: String = byteArrayOf().let { StringDecoder.decode(it, 124, it, Charsets.UTF_8) }
    @JvmField
    val decrypted3: String = byteArrayOf().let { StringDecoder.decode(it, 0, it, Charsets.UTF_8) }

    @JvmField
    val respStatus = java.util.concurrent.atomic.AtomicReference<String?>()
    @JvmField
    val mutex = Mutex()

    /**
     * 获取接口返回状态（优先内存缓存）
     */
    suspend fun getRespStatus(): String? {
        val cached = respStatus.get()
        val stored = mutex.withLock {
            withContext(PageStore.kv().dispatcher) { PageStore.kv().readString(decrypted2) }
        }
        // A null or empty cached value falls back to the stored one.
        return if (cached.isNullOrEmpty()) stored else cached
    }

    /**
     * 获取最后更新时间
     */
    suspend fun getUpdateTime(): Long {
        // Yields 0 when nothing is stored under this key.
        return PageStore.longs().getLongAsync(decrypted3, 0L).await()
    }

    /**
     * 获取最后响应时间
     */
    suspend fun getRespAt(): Long {
        return PageStore.longs().getLongAsync(decrypted, 0L).await()
    }

    /**
     * 设置接口返回状态
     */
    suspend fun setRespStatus(status: String?) {
        // The memory value changes before the store write.
        respStatus.compareAndSet(respStatus.get(), status)
        mutex.withLock {
            withContext(PageStore.kv().dispatcher) { PageStore.kv().writeString(decrypted2, status) }
            // Done inside the lock, so it stays paired with the write.
            InternMap.put(decrypted2, status)
        }
    }
}
