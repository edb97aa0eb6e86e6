/*
 * Builds the speed widget's RemoteViews from a text label with the formatted byte size and a
 * progress bar scaled against the highest stored value. It also adds two click targets that
 * broadcast to SceneReceiver. Any exception is printed and turns into a null result.
 */
package app.widget.speed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.cache.mmkv.MmkvStore
import app.device.identity.TrafficMonitor
import app.util.text.codec.StringCodec
import app.scenes.receiver.SceneReceiver
import net.nbandroidxx.bbbctsoptic.R
import StringPool.text.StringDecoder

object SpeedWidgetViews {
    init {
        // 类加载时解码一次，结果不使用
        StringCodec.decode(byteArrayOf(), 161)
    }

    fun buildViews(ctx: Context, bytes: Long): RemoteViews? {
        return try {
            val v = RemoteViews(ctx.packageName, R.layout.h2o)
            v.setTextViewText(R.id.yqx, TrafficMonitor.formatSizeLabel(bytes) + " " + TrafficMonitor.formatSize(bytes))

            // 记录出现过的最大值，进度按当前值占最大值的比例计算
            val peak = maxOf(MmkvStore.getInstance().store.decodeLong(StringCodec.decode(byteArrayOf(), 129), 0L), bytes)
            if (bytes >= peak) MmkvStore.getInstance().store.encode(StringDecoder.decode(byteArrayOf(), 220), peak)
            v.setProgressBar(R.id.wwn, 100, (bytes * 1.0f / peak * 100).toInt(), false)

            v.setOnClickPendingIntent(R.id.rem, createPendingIntent(ctx, SceneReceiver.scenesAction))
            v.setOnClickPendingIntent(R.id.uog, createPendingIntent(ctx, SceneReceiver.returnAction))
            v
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun createPendingIntent(ctx: Context, action: String): PendingIntent {
        val intent = Intent(action)
        intent.setClass(ctx, SceneReceiver::class.java)
        // Both intents use request code 0 and differ only by action, so they stay separate
        // PendingIntents. FLAG_UPDATE_CURRENT updates an existing one in place.
        return PendingIntent.getBroadcast(ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }
}
