package app.changebg.view.adapter

import app.media.picker.model.MediaAlbum
import androidx.lifecycle.Observer

class FolderListObserver<T>(val fragment: BackgroundFragment): Observer<T> {
    override fun onChanged(value: T) {
        val folderList = value as List<MediaAlbum>
        // 值变化了，通知adapter刷新
        fragment.adapter.oo00OO0(folderList)
    }
}
