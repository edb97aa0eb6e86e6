package app.cleanup.ui.listener

import androidx.lifecycle.Observer

/**
 * 一个空实现的 Boolean 观察者，收到新值时不做任何处理。
 */
object IgnoreBooleanObserver : Observer<Boolean> {
    /**
     * 当该 LiveData 有新值到达时回调，但此处未作任何处理
     *
     * @param t 最新的 Boolean 值（可能为 null）
     */
    override fun onChanged(t: Boolean?) {
    }
}
