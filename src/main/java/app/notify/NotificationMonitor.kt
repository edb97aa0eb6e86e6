package app.notify

import android.content.Context
import android.content.Intent
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import app.model.ModeSetting
import app.model.ResourceInfo
import app.model.Section
import app.notification.store.NotificationCache
import app.notification.store.NotificationUtil

/**
 * The notification cleaner's listener. Once the user has given it notification access, it takes the
 * notifications of the apps chosen in the app list ([NotificationCache.stringCache], by package) off the status bar
 * and keeps them in [NotificationUtil]'s list, which the content page shows. [send] asks it to drop one kept
 * notification (by its key) or, with an empty key, those chosen on the content page ([NotificationUtil.cleanList]).
 */
class NotificationMonitor : NotificationListenerService() {

    override fun onListenerConnected() {
        super.onListenerConnected()
        activeNotifications?.forEach { collect(it) }
        publish()
    }

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        collect(sbn)?.let { NotificationUtil.eventFlow.postValue(ModeSetting(it, true, true)) }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val key = intent?.getStringExtra(EXTRA_KEY)
        when {
            key == null -> publish()
            key.isEmpty() -> {
                NotificationUtil.cleanList.toList().forEach { NotificationUtil.removeItem(it) }
                NotificationUtil.cleanList.clear()
            }
            else -> NotificationUtil.getItems().filter { it.description == key }.forEach { NotificationUtil.removeItem(it) }
        }
        return START_NOT_STICKY
    }

    // Keeps the notification if its app is chosen and it has a title and an icon, and takes it off the status bar.
    private fun collect(sbn: StatusBarNotification): ResourceInfo? {
        if (!NotificationCache.stringCache.containsKey(sbn.packageName)) return null
        val item = NotificationUtil.fromStatusBarNotification(sbn) ?: return null
        if (NotificationUtil.getItems().any { it.description == item.description }) {
            cancelNotification(sbn.key)
            return null
        }
        NotificationUtil.addItem(item)
        cancelNotification(sbn.key)
        return item
    }

    private fun publish() {
        NotificationUtil.channelFlow.postValue(Section(ArrayList(NotificationUtil.getItems()), true))
    }

    companion object {
        const val EXTRA_KEY = "key"

        @JvmStatic
        fun send(context: Context, action: String, key: String) {
            context.startService(Intent(context, NotificationMonitor::class.java).setAction(action).putExtra(EXTRA_KEY, key))
        }
    }
}
