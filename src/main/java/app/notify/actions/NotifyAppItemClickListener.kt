package app.notify.actions

import android.view.View
import app.crypto.xor.StringDecoder
import app.lottie.ui.GsonHolder
import app.lottie.ui.Storage
import app.notification.store.NotificationCache
import app.model.AppEntry
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.notify.NotifyAppFragment

internal class NotifyAppItemClickListener(
    private val fragment: NotifyAppFragment
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.data[position] as AppEntry
        data.selected = !data.selected
        when (data.selected) {
            true -> {
                NotificationCache.stringCache.put(data.packageName, data.packageName)
                NotificationCache.labelCache.remove(data.packageName)
            }

            false -> {
                NotificationCache.stringCache.remove(data.packageName)
                NotificationCache.labelCache.put(data.packageName, data.packageName)
            }
        }
        val saveValue = GsonHolder.gson.toJson(NotificationCache.labelCache)
        Storage.mmkv.encode(StringDecoder.decode(byteArrayOf(), 136), saveValue)
        fragment.adapter.notifyItemChanged(position)
    }
}
