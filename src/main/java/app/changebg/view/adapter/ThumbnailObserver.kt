package app.changebg.view.adapter

import androidx.lifecycle.Observer
import app.model5.ImageConfig
import com.mc.cpyr.molule_change_background.view.fragment.ThumbnailFragment

class ThumbnailObserver<T: Any>(
    val fragment: ThumbnailFragment,
    val key: String
) : Observer<T> {
    override fun onChanged(value: T) {
        val config = value as ImageConfig
        fragment.thumbnailViewModel.value.loadItemsByType(config, key)
    }
}
