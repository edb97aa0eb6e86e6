/*
 * Adds one to the integer PageStore keeps under Analytics.tag, or stores 1 when isInternal is
 * true.
 */
package app.analytics2

import app.cache.kvlite.dao.PageStore
import kotlinx.coroutines.rx3.await

// 计数器更新协程
suspend fun CounterUpdateCoroutine(isInternal:Boolean){
    val value: Int = if (isInternal) {
        0
    } else {
        PageStore.getInstance().getInt(Analytics.tag, 0).await()
    }
    PageStore.getInstance().putInt(Analytics.tag, value + 1).await()

}
