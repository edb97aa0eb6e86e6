package app.ad.loader

import app.lifecycle2.EventDispatcher as DataStreamService
import app.ads.env.ConsoleProps
import app.ads.view.NewsStateHolder
import app.analytics2.AppKeys
import app.crypto.xor.StringDecoder
import app.cache.kvlite.dao.FeatureFlags as PageStore
import com.tz.gg.zz.lock.empty.NewsState
import kotlinx.coroutines.launch
import concurrent.dispatch.DispatcherSet

class NfFragmentScenesResultBinding : ChannelContract.ChannelApi {
    override fun clear() {
        NewsStateHolder.postState(NewsState.ERROR)
    }

    override fun onSuccess(data: Any) {
        // Each byte is XOR-ed with the one before it, the first one with a fixed key
        val bytes = byteArrayOf()
        for (i in 18 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 201).toByte()
        DataStreamService.dispatchEvent(String(bytes, Charsets.UTF_8), MapConverter.toMap(data))
    }

    override fun connect() {
        val service = DataStreamService
        val bytes = byteArrayOf()
        StringDecoder.decode(bytes, 38)
        service.logMessage(String(bytes, Charsets.UTF_8))
        val builds = ConsoleProps.getInstalledPkgs()
        if (builds) {
            val message = byteArrayOf()
            StringDecoder.decode(message, 15)
            service.logMessage(String(message, Charsets.UTF_8))
        } else {
            val message = byteArrayOf()
            StringDecoder.decode(message, 14)
            service.logMessage(String(message, Charsets.UTF_8))
        }
    }

    override fun subscribe(ref: String) {
        val entry = AppKeys.createStorageEntry()
        val bytes = byteArrayOf()
        for (i in 28 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 119).toByte()
        entry.log(String(bytes, Charsets.UTF_8))
        val service = DataStreamService
        val message = byteArrayOf()
        for (i in 28 downTo 1) {
            message[i] = (message[i].toInt() xor message[i - 1].toInt()).toByte()
        }
        message[0] = (message[0].toInt() xor 119).toByte()
        service.logMessage(String(message, Charsets.UTF_8))
    }

    override fun unsubscribe(tag: String) {
        val service = DataStreamService
        val bytes = byteArrayOf()
        StringDecoder.decode(bytes, 205)
        service.logMessage(String(bytes, Charsets.UTF_8))
        if (ConsoleProps.getInstalledPkgs()) {
            val message = byteArrayOf()
            StringDecoder.decode(message, 162)
            service.logMessage(String(message, Charsets.UTF_8))
        } else {
            val message = byteArrayOf()
            StringDecoder.decode(message, 164)
            service.logMessage(String(message, Charsets.UTF_8))
        }
    }

    override fun onFailure(err: Any) {
        val bytes = byteArrayOf()
        for (i in 19 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 223).toByte()
        DataStreamService.dispatchEvent(String(bytes, Charsets.UTF_8), MapConverter.toMap(err))
    }

    override fun reconnect() {
        AppKeys.createStorageEntry().log(StringDecoder.getKey())
        DataStreamService.logMessage(StringDecoder.getKey())
    }

    override fun disconnect() {
        val service = DataStreamService
        val bytes = byteArrayOf()
        StringDecoder.decode(bytes, 248)
        service.logMessage(String(bytes, Charsets.UTF_8))
        DispatcherSet.scope.launch {
            // Logs an extra message when this runs again within three seconds of the last run
            val keyBytes = byteArrayOf()
            for (i in keyBytes.size - 1 downTo 1) {
                keyBytes[i] = (keyBytes[i].toInt() xor keyBytes[i - 1].toInt()).toByte()
            }
            keyBytes[0] = (122 xor keyBytes[0].toInt()).toByte()
            val r = String(keyBytes, Charsets.UTF_8)
            val m = System.currentTimeMillis()
            val lastDbg = PageStore.getLong(r, 0)
            PageStore.putLong(r, m)
            if (kotlin.math.abs(m - lastDbg) < 3000) {
                val message = byteArrayOf()
                for (i in message.size - 1 downTo 1) {
                    message[i] = (message[i].toInt() xor message[i - 1].toInt()).toByte()
                }
                message[0] = (message[0].toInt() xor 100).toByte()
                DataStreamService.logMessage(String(message, Charsets.UTF_8))
            }
        }
        if (ConsoleProps.getInstalledPkgs()) {
            val message = byteArrayOf()
            StringDecoder.decode(message, 213)
            service.logMessage(String(message, Charsets.UTF_8))
        } else {
            val message = byteArrayOf()
            StringDecoder.decode(message, 121)
            service.logMessage(String(message, Charsets.UTF_8))
        }
        NewsStateHolder.postState(NewsState.SUCCESS)
    }
}
