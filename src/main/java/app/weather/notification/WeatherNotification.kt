/*
 * Builds and posts an ongoing weather notification from cached weather packs, using a custom
 * RemoteViews layout. updateNotification reads the realtime pack on the IO dispatcher and, when
 * available, adds hourly alert text and the first daily forecast's low and high. It then fills the
 * layout, makes sure the "weather" channel exists on Android O and later, and posts under a fixed
 * ID so each call replaces the previous notification. buildNotification only returns a simpler,
 * non-ongoing notification on the same channel without posting it.
 */
package app.weather.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.R
import app.lifecycle2.AppProxy
import app.weather.cache.SummaryPacks
import app.weather.cache.WdLazyPacks
import app.base.di.AppComponentHolder
import app.base.util.Logger
import app.weather.data.source.remote.model.ResultWeatherDaily as RawForecast
import app.weather.data.source.remote.model.ResultWeatherHourly as RawHourly
import app.weather.data.remote.model.RawSummary
import app.weather.data.source.remote.model.ResultWeatherRealtime as RawWeather
import app.weather.display.SkyIconMapper
import app.weather.display.WeatherDisplayWrap2
import app.core.weather.WeatherManager as WeatherMapper
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WeatherNotification {
	private val repository = WeatherMapper
	/**
	 * Resolved from the component holder on every access rather than stored.
	 */
	private val context: Context get() = AppComponentHolder.baseAppComponent.context()
	
	/**
	 * SimpleDateFormat instances are not thread-safe, so formatting is wrapped in synchronized
	 * below; the default locale applies.
	 */
	private val timeFormat = SimpleDateFormat("HH:mm")
	
	/**
	 * Suspends while reading caches; a null bundle is allowed and only changes the date line.
	 */
	suspend fun updateNotification(dataBundle: Bundle?): Notification {
		if (dataBundle == null) Logger.log("do not show empty data")
		
		Logger.log("notification refreshed")
		val display = withContext(Dispatchers.IO) {
			// A missing or failed realtime pack makes the block return null, so the notification
			// is still built from an empty WeatherDisplayWrap2.
			val current = WdLazyPacks.PackS.value()?.takeIf { it.isSuccess }?.let {
				(it.getOrThrow!! as RawWeather)
			} ?: return@withContext null
			val display = repository.mapCurrent(current)
			val hourly = WdLazyPacks.PackT.value()?.takeIf { it.isSuccess }?.let {
				it.getOrThrow!! as RawHourly
			}
			// The forecast is read only when hourly data succeeded; otherwise the low and high
			// stay as mapCurrent set them.
			if (hourly != null) {
				display.futureAlert = repository.mapHourly(hourly).deepCopy
				val forecast = WdLazyPacks.PackI.value()?.takeIf { it.isSuccess }?.let {
					it.getOrThrow!! as RawForecast
				}
				
				if (forecast != null) {
					// Only the first mapped entry supplies the range; a null or empty list leaves
					// it unchanged.
					repository.mapForecast(forecast).list?.firstOrNull()?.let {
						display.temperatureLow = it.temperatureLow
						display.temperatureHigh = it.temperatureHigh
					}
				}
			}
			return@withContext display
		} ?: WeatherDisplayWrap2()
		
		// Kept when the weather code is null or empty.
		var iconResId = R.drawable.ic_sunny_small
		val notificationManager = NotificationManagerCompat.from(context)
		run {
			val code = display.weatherCode
			if (!code.isNullOrEmpty()) {
				iconResId = SkyIconMapper.smallIconFor(display.weatherCode.toString())
			}
		}
		
		val intent = Intent("${context.packageName}.page.MAIN")
		intent.addFlags(
			Intent.FLAG_ACTIVITY_NEW_TASK
					or Intent.FLAG_ACTIVITY_CLEAR_TOP
		)
		// Shares request code 23841 with the notify ID; FLAG_UPDATE_CURRENT refreshes an existing
		// matching PendingIntent instead of creating another.
		val pendingIntent = PendingIntent.getActivity(
			context,
			23841,
			intent,
			PendingIntent.FLAG_UPDATE_CURRENT
		)
		
		val builder = NotificationCompat.Builder(context, "weather")
		
		// 无缓存时为 null，请求失败时用默认文案
		val notifyContent = SummaryPacks.PackA.value()?.let {
			if (it.isSuccess) (it.getOrThrow!! as RawSummary).summaryText() else "您的最美天气预报"
		}
		
		run {
			// 创建 RemoteViews 对象
			val tick = display.futureAlert?.takeIf { it.isNotEmpty() } ?: "每日好天气"
			
			val weatherIconResId = SkyIconMapper.iconFor(display.weatherCode.toString())
			
			val remoteViews =
				RemoteViews(context.packageName, R.layout.notification_weather_real)
			
			// 设置图标资源
			remoteViews.setImageViewResource(R.id.ic_weather, weatherIconResId)
			
			// 设置城市文本
			val name = if (AppProxy.instance.isCheckDisabled()) {
				AppProxy.appName()
			} else {
				notifyContent
			}
			remoteViews.setTextViewText(R.id.city, name)
			remoteViews.setTextViewText(R.id.temperature, display.temperature)
			remoteViews.setTextViewText(R.id.weather_alert, tick)
			
			val currentTime = synchronized(timeFormat) {
				timeFormat.format(Date())
			}
			
			// At 09:30 with no state this shows "09:30 发布"; with state "x" it shows "09:30 (x)".
			if (dataBundle?.getString("state").isNullOrEmpty()) {
				remoteViews.setTextViewText(R.id.date, "$currentTime 发布")
			} else {
				remoteViews.setTextViewText(
					R.id.date,
					"$currentTime (" + dataBundle?.getString("state") + ")"
				)
			}
			
			remoteViews.setTextViewText(R.id.weather_sky, display.weatherName)
			
			val tempHigh = display.temperatureHigh
			val tempLow = display.temperatureLow
			// A low of 12 and high of 20 render as "12~20".
			remoteViews.setTextViewText(R.id.weather_temp_range, "$tempLow~$tempHigh")
			
			builder.setContent(remoteViews)
			builder.setContentTitle("每日好天气")
			builder.setSmallIcon(iconResId)
			builder.setOngoing(true)
			builder.setContentIntent(pendingIntent)
			builder.setShowWhen(false)
		}
		
		val notification = builder.build()
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			notificationManager.getNotificationChannel("weather")
		}
		
		// Channels exist only on Android O and later, so older versions skip the lookup.
		val channel =
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				notificationManager.getNotificationChannel("weather")
			} else {
				null
			}
		
		// The channel is created once with high importance and no sound; later calls find it and
		// skip creation.
		if (channel == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			val newChannel = NotificationChannel("weather", "好天气", NotificationManager.IMPORTANCE_HIGH)
			newChannel.setSound(null, null)
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				notificationManager.createNotificationChannel(newChannel)
			}
		}
		
		// Posting with the same fixed ID replaces any earlier weather notification.
		notificationManager.notify(23841, notification)
		
		return notification
	}
	
	/**
	 * Uses the app name for both content text and info, is not ongoing, and leaves posting to the
	 * caller.
	 */
	fun buildNotification(): Notification {
		val notificationManager = NotificationManagerCompat.from(context)
		val builder = NotificationCompat.Builder(context, "weather")
		
		builder.setContentTitle("每日好天气")
		builder.setContentText(AppProxy.appName().toString())
		builder.setContentInfo(AppProxy.appName().toString())
		builder.setSmallIcon(R.mipmap.icon)
		builder.setOngoing(false)
		builder.setShowWhen(false)
		
		val notification = builder.build()
		
		return notification
	}
}
