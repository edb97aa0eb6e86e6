/*
 * Pushes each emitted value, cast to a list of CartoonPicParams, into the given fragment's adapter
 * through setList.
 */
package app.changebg.view.adapter

import app.camera.cartoon.model.CartoonPicParams
import androidx.lifecycle.Observer

class FolderListObserver<T>(val fragment: BackgroundFragment): Observer<T> {
    override fun onChanged(value: T) {
        val folderList = value as List<CartoonPicParams>
        // 值变化了，通知adapter刷新
        fragment.adapter.setList(folderList)
    }
}
