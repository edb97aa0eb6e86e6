package app.weather

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import app.weather.notification.WeatherNotification
import app.weather.work.enqueueLocationUpdate

/**
 * The weather's foreground service, started by the weather home page once a city is known: it keeps a weather
 * notification up ([WeatherNotification], filled with the weather once it is updated) and has the device located
 * anew, after which the weather is updated (the workers).
 */
class WeatherService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL) == null) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL, "好天气", NotificationManager.IMPORTANCE_LOW))
        }
        startForeground(NOTIFICATION_ID, WeatherNotification().buildNotification())
        enqueueLocationUpdate(this, 0)
        return START_STICKY
    }

    companion object {
        const val CHANNEL = "weather"
        const val NOTIFICATION_ID = 23841
    }
}
