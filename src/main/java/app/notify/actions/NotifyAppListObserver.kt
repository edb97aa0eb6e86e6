/*
 * Observes a value holding app entries and hands each emitted value to the fragment's adapter
 * through setNewData.
 */
package app.notify.actions

import androidx.lifecycle.Observer
import app.model.AppEntry
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.notify.NotifyAppFragment

/**
 * 通知视图数据赋值观察者
 */
class NotifyAppListObserver<T>(private val fragment: NotifyAppFragment) : Observer<T> {
    override fun onChanged(t: T?) {
        // This is an unchecked cast: T is assumed to be a MutableList<AppEntry>, and a null value
        // passes through as null.
        val resultList = t as MutableList<AppEntry>?
        fragment.adapter.setNewData(resultList)
    }

}
