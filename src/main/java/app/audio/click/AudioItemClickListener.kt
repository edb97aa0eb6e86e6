/*
 * Handles a tap on a volume option in a list. The tapped row's label is logged through
 * CacheManager, and its weight becomes the new volume through the fragment's helper.
 */
package app.audio.click

import android.view.View
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.cache.store.CacheManager
import app.model.WeightedLabel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.audio.AudioFragment

/**
 * 音量选项点击事件
 */
class AudioItemClickListener(val fragment: AudioFragment) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every item in the adapter's data is a WeightedLabel, and any other item
        // type throws ClassCastException.
        val weighting = adapter.data[position] as WeightedLabel
        CacheManager.instance.logWarning(weighting.label)
        fragment.helper.setVolume(weighting.weight)
    }
}
