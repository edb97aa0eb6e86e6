/*
 * Observes a map of string keys to FileItem sets and discards every update.
 */
package app.cleanup.ui.listener

import androidx.lifecycle.Observer
import app.model2.FileItem

/**
 * 一个空实现的 Map 观察者，收到新值时不做任何处理。
 */
object MapObserver : Observer<Map<String, Set<FileItem>>> {

    override fun onChanged(t: Map<String, Set<FileItem>>?) {
    }
}
