package app.analytics2

import app.cache.kvlite.dao.PageStore
import oOOO00O0.oOo00Oo.oOo00Oo.o00OOOo.oooO00Oo

// 计数器更新协程
suspend fun CounterUpdateCoroutine(isInternal:Boolean){
    val value: Int = if (isInternal) {
        0
    } else {
        oooO00Oo(PageStore.getInstance().getInt(Analytics.tag, 0))
    }
    oooO00Oo(PageStore.getInstance().putInt(Analytics.tag, value + 1))

}
