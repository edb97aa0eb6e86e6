/*
 * Decides when work should run within each hour from a remote float ratio, read through
 * RemoteConfigReader, that marks a second of the hour as ratio times 3600. isEnabled and
 * shouldRetry use the ratio clamped to 0..1, while backoffDelay uses the raw value. shouldRetry
 * reads the current consent from the worker's provider and recomputes it as whether the target
 * second is still ahead in this hour. It writes the new value back only when it differs from the
 * old one.
 */
package app.kinetic.schedule

import java.util.Calendar
import app.network.core.policy.BasePolicy
import app.analytics.worker.WorkerHolder
import app.config.RemoteConfigReader
import app.log.tree.logI
import app.storage.prefs.AppContext
import app.storage.prefs.ValueHolder
import app.crypto.xor.ByteStringDecoder
import support.text.StringPool
import com.strings.format.message.BuilderFinisher

class TimeWindowPolicy : BasePolicy() {

    companion object {
        /**
         * Runs one StringPool lookup when the class is initialised, and the result is discarded.
         */
        init {
            StringPool.get(byteArrayOf(), 102)
        }
    }

    /**
     * A ratio clamped to exactly 0 or 1 disables the policy. For example, a remote value of 1.5
     * clamps to 1 and gives false.
     */
    override fun isEnabled(): Boolean {
        val ratio = getClampedRatio()
        return ratio > 0f && ratio < 1f
    }

    // Waits until the configured second of the current hour, or until the hour ends once it has passed
    override fun backoffDelay(attempt: Int): Long {
        val ratio = RemoteConfigReader.getFloat()
        val targetSeconds = (ratio * 60f * 60f).toInt()
        val now = currentSecondOfDay()

        // With ratio 0.5 the target is 1800. At second 1200 the delay is 600, while at second 2000
        // it is 3600 - 2000 = 1600.
        val delaySeconds = if (targetSeconds > now) targetSeconds - now
        else 3600 - now

        val tag = ByteStringDecoder.decode(byteArrayOf(), 48)
        val builder = StringBuilder()
        builder.append(StringPool.get(byteArrayOf(), 101))
        builder.append(ratio)
        BuilderFinisher.appendLabelAndInt(byteArrayOf(), 162, builder, targetSeconds)
        BuilderFinisher.appendKeyAndInt(byteArrayOf(), 243, builder, now)
        ValueHolder.logI(tag,
            builder.append(ByteStringDecoder.decode(byteArrayOf(), 36)).append(delaySeconds).toString()
        )
        return delaySeconds * 1000L
    }

    override suspend fun shouldRetry(): Boolean {
        val holder = WorkerHolder.instance()
        val context = AppContext.context
        // Stays false if reading consent throws, so a failed read counts as no consent and may
        // trigger a write below.
        var oldConsent = false
        try {
            oldConsent = holder.providerLazy.value.getConsent(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        ValueHolder.logI(
            ByteStringDecoder.decode(byteArrayOf(), 84),
            StringPool.get(byteArrayOf(), 194) + oldConsent
        )

        val ratio = getClampedRatio()
        val targetSeconds = (ratio * 60f * 60f).toInt()
        // For example, ratio 0.5 gives target 1800, so this is true at second 1200 and false at
        // second 1900.
        val newConsent = targetSeconds > currentSecondOfDay()

        ValueHolder.logI(
            ByteStringDecoder.decode(byteArrayOf(), 74),
            StringPool.get(byteArrayOf(), 44) + oldConsent + ByteStringDecoder.decode(byteArrayOf(), 23) + newConsent
        )

        var setResult = false
        if (oldConsent != newConsent) {
            val setHolder = WorkerHolder.instance()
            val setContext = AppContext.context
            try {
                setResult = setHolder.providerLazy.value.setConsent(setContext, newConsent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            ValueHolder.logI(StringPool.get(byteArrayOf(), 254),
                ByteStringDecoder.decode(byteArrayOf(), 166) + setResult
            )
        }

        ValueHolder.logI(
            ByteStringDecoder.decode(byteArrayOf(), 161),
            ByteStringDecoder.decode(byteArrayOf(), 117) + setResult
        )
        // False both when no change was needed and when setConsent returned false or threw.
        return setResult
    }

    // Seconds elapsed within the current hour
    fun currentSecondOfDay(): Int {
        val calendar = Calendar.getInstance()
        return calendar[Calendar.MINUTE] * 60 +
                calendar[Calendar.SECOND]
    }

    fun getClampedRatio(): Float {
        val raw = RemoteConfigReader.getFloat()
        return when {
            raw < 0f -> 0f
            raw > 1f -> 1f
            else -> raw
        }
    }
}
