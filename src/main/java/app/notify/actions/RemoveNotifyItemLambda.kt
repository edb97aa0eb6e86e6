package app.notify.actions

import app.notification.store.NotificationUtil
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.notify.NotifyContentFragment
import app.notify.NotificationMonitor
import app.util.text.codec.StringCodec

internal class RemoveNotifyItemLambda(
    private val fragment: NotifyContentFragment
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        with(fragment) {
            val item = adapter.data[position]
            adapter.data.remove(item)
            NotificationUtil.removeItem(item)
            NotificationMonitor.send(
                requireContext(),
                StringCodec.decode(byteArrayOf(), 37),
                item.description
            )
            adapter.notifyItemRemoved(position)
        }
    }
}
