package app.notify.actions

import app.base.di.AppComponentHolder
import app.crypto.xor.StringDecoder
import app.cache.store.CacheManager
import app.notification.store.NotificationUtil
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.notify.NotifyCoverFragment

internal suspend fun NotifyCoverFragment.checkNotifyPermission() {
    // Polls until the notification listener is enabled
    while (true) {
        if (
            NotificationUtil.isListenerEnabled(
                AppComponentHolder.baseAppComponent.context
            )
        ) {
            CacheManager.instance.updateValue(
                StringDecoder.decode(byteArrayOf(), 19),
                StringDecoder.decode(byteArrayOf(), 5)
            )
            leaveScenes()
            return
        }
    }
}
