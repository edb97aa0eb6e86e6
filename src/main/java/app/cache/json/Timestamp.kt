/*
 * Base type for cached values, holding a millisecond time that refresh() resets to now.
 */
package app.cache.json

open class Timestamp(
    @JvmField var timeMillis: Long = System.currentTimeMillis()  // 记录上次更新时间
) {
    
    open fun refresh() {
        timeMillis = System.currentTimeMillis()  // 更新时间戳
    }
    
}
