package lock.out.core.page.notify

import androidx.core.app.NotificationManagerCompat
import app.base.di.AppComponentHolder

/** The notification that opened the lock page: its id travels in the page's intent under [EXTRA_ID]. */
object NotificationHelper {
    const val EXTRA_ID = "notify_id"

    @JvmStatic
    fun cancel(id: Int) {
        NotificationManagerCompat.from(AppComponentHolder.baseAppComponent.context()).cancel(id)
    }
}
