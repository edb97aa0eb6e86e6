/*
 * Implements LogRouter by resolving ad unit ids against the config currently held by AdCache, then
 * passing the work to AdPool or to an AdSession. Each entry point first peeks the cached config
 * and looks up the slot with findItem(id, 0). A missing config or slot is logged, and where a
 * consumer is given it is also reported as an AdEntry with AdStatus.ERROR. shouldLog submits a
 * timed AdRequestTask, resolve starts and returns an AdSession, isEnabled asks the pool whether
 * the slot has an ad, and enableLogging toggles debug flags only when DebugSwitch allows it.
 */
package ad.lifecycle

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.apiimpl.ad.AdSession
import com.vimedia.core.kinetic.common.param.Utils
import com.vimedia.core.kinetic.jni.ADNative
import app.func.Consumer
import ad.load.impl.AdCache
import ad.load.impl.DefaultTagProvider
import ad.load.impl.LogRouter
import app.ui.banner.dialog.DialogCallback
import app.ui.banner.dialog.DialogHost
import app.ad.cache.entry.AdEntry
import app.ad.slot.model.AdLoadRequest
import app.ad.api.sdk.log.logE
import app.ad.pool.AdPool
import app.ad.pool.AdRequestTask
import app.ad.pool.AdPool as LoadedAdRegistry
import app.common.core.env.debug.DebugSwitch
import codec.text.BuilderDecoder
import app.crypto.xor.StringDecoder
import text.cipher.StringCipher

class AdLoader : LogRouter {
    companion object {
        init {
            StringCipher.decode(byteArrayOf(), 231)
        }
    }

    /**
     * Returns true only when a task was submitted; on false the consumer has already received the
     * error entry before the method returns.
     */
    override fun shouldLog(sdkId: String, consumer: Consumer<AdEntry<AdLoadRequest>>): Boolean {
        val loadRequest = AdLoadRequest(sdkId)
        val configModel = AdCache.getInstance().peekCurrent()
        if (configModel == null) {
            logE(DefaultTagProvider, StringDecoder.decode(byteArrayOf(), 222), StringCipher.decode(byteArrayOf(), 108))
            consumer.accept(AdEntry(loadRequest, AdStatus.ERROR, StringDecoder.decode(byteArrayOf(), 212)))
            return false
        }
        val slot = configModel.findItem(sdkId, 0)
        if (slot == null) {
            val builder = StringBuilder()
            BuilderDecoder.append(byteArrayOf(), 222, builder, sdkId)
            logE(DefaultTagProvider, StringCipher.decode(byteArrayOf(), 143), BuilderDecoder.finish(byteArrayOf(), 63, builder))
            val builder1 = StringBuilder()
            BuilderDecoder.append(byteArrayOf(), 30, builder1, sdkId)
            consumer.accept(AdEntry(loadRequest, AdStatus.ERROR, BuilderDecoder.finish(byteArrayOf(), 146, builder1)))
            return false
        }
        // The task carries the caller's consumer, and its timer is started with 60000 before the
        // task is handed to the pool.
        val task = AdRequestTask(loadRequest, slot, consumer)
        task.startTimer(60000L)
        AdPool.getInstance().submit(task)
        return true
    }

    /**
     * Returns the started session as the DialogCallback, or null after an error entry has been
     * sent to the consumer.
     */
    override fun resolve(
        request: AdLoadRequest,
        host: DialogHost,
        consumer: Consumer<AdEntry<AdLoadRequest>>
    ): DialogCallback? {
        val configModel = AdCache.getInstance().peekCurrent()
        if (configModel == null) {
            logE(DefaultTagProvider, StringCipher.decode(byteArrayOf(), 123), StringDecoder.decode(byteArrayOf(), 26))
            consumer.accept(AdEntry(request, AdStatus.ERROR, StringDecoder.decode(byteArrayOf(), 238)))
            return null
        }
        val slot = configModel.findItem(request.adUnitId, 0)
        if (slot != null) {
            // A non-positive timestamp is replaced by AdCache.timestamps for slot.type, or by 5000
            // when that type has no entry; a request with timestamp 0 and no entry ends up with
            // 5000, while a positive value is kept as given.
            if (request.timestamp <= 0L) {
                request.timestamp = AdCache.getInstance().timestamps[slot.type] ?: 5000L
            }
            // The request is updated before the session is built, so the session receives the
            // filled-in timestamp.
            val session = AdSession(request, slot, consumer)
            session.start(host, request.fallback, request.parent)
            return session
        }
        logE(
            DefaultTagProvider,
            StringCipher.decode(byteArrayOf(), 123),
            BuilderDecoder.finish(
                byteArrayOf(), 203,
                StringBuilder().append(StringCipher.decode(byteArrayOf(), 215)).append(request.adUnitId)
            )
        )
        val message = BuilderDecoder.finish(
            byteArrayOf(), 139,
            StringBuilder().append(StringDecoder.decode(byteArrayOf(), 78)).append(request.adUnitId)
        )
        consumer.accept(AdEntry(request, AdStatus.ERROR, message))
        return null
    }

    /**
     * Unlike the other entry points, this one has no consumer, so a missing config or slot is only
     * logged and yields false.
     */
    override fun isEnabled(tag: String): Boolean {
        val configModel = AdCache.getInstance().peekCurrent()
        if (configModel == null) {
            logE(DefaultTagProvider, StringCipher.decode(byteArrayOf(), 28), StringCipher.decode(byteArrayOf(), 46))
            return false
        }
        val slot = configModel.findItem(tag, 0)
        if (slot == null) {
            logE(DefaultTagProvider, StringDecoder.decode(byteArrayOf(), 18), StringDecoder.decode(byteArrayOf(), 186))
            return false
        }
        // LoadedAdRegistry is an import alias of AdPool, so this makes the same
        // AdPool.getInstance() call that shouldLog submits its tasks to.
        return LoadedAdRegistry.getInstance().hasAvailableAd(slot)
    }

    /**
     * Both the native and utility flags receive 1 to enable and 0 to disable; when
     * DebugSwitch.allowed is false, nothing changes and false is returned.
     */
    override fun enableLogging(enable: Boolean): Boolean {
        // SDK debug output can only be toggled when the debug switch allows it
        if (DebugSwitch.allowed) {
            ADNative.setDebug(if (enable) 1 else 0)
            Utils.setDB(if (enable) 1 else 0)
            return true
        }
        return false
    }
}
