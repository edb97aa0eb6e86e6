/*
 * Keeps one lazily created SdkManager whose init runs AdConfig.init at most once per process. The
 * nested ConfigListener logs each config result and then branches on the result type's ordinal.
 * Ordinal 0 launches the config value loader and ordinal 1 launches fetchConfigCoroutine, both on
 * the main dispatcher. Either launch happens when the result is SUCCESS or when the matching
 * AdCache value is still null. Any other type is only logged.
 */
package app.sdk.init

import android.app.Application
import ad.AdConfig
import ad.config.helper.fetchConfigCoroutine
import ad.config.helper.ConfigHelper
import ad.listener.ConfigResultListener
import ad.load.impl.AdCache
import ad.load.impl.DefaultTagProvider
import app.network.client.launchCoroutine
import app.storage.prefs.ValueHolder
import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE
import app.crypto.xor.ByteStringDecoder
import app.crypto.xor.StringPool
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SdkManager private constructor() {
    /**
     * 初始化SDK，只执行一次
     * @param app 应用
     */
    fun init(app: Application) {
        // Only the first caller flips the flag from false to true, so repeated or concurrent calls
        // skip AdConfig.init.
        if (initialized.compareAndSet(false, true)) {
            AdConfig.init(app)
        }
    }

    private val initialized = AtomicBoolean(false)

    companion object {

        // Runs once when the companion is first loaded, before any instance exists.
        init {
            StringPool.StringDecoder.decode(byteArrayOf(), 241)
        }

        // Kotlin's default lazy is synchronized, so concurrent first reads of instance still build
        // a single SdkManager.
        private val instanceLazy: Lazy<SdkManager> = lazy {
            SdkManager()
        }

        val instance: SdkManager
            get() = instanceLazy.value
    }

    /**
     * 配置结果监听
     */
    internal inner class ConfigListener : ConfigResultListener {
        override fun onConfigResult(configType: CFGTYPE?, config: CFGCODE?) {
            ValueHolder.instance.info(
                StringPool.StringDecoder.decode(byteArrayOf(), 243),
                ByteStringDecoder.decode(byteArrayOf(), 200) + configType + StringPool.StringDecoder.decode(byteArrayOf(), 253) + config
            )
            // A null configType yields a null ordinal and matches neither branch; branching on
            // ordinal ties behaviour to the declaration order of CFGTYPE.
            when (configType?.ordinal) {
                0 -> {
                    val done = config == CFGCODE.SUCCESS

                    DefaultTagProvider.instance.info(
                        StringPool.StringDecoder.decode(byteArrayOf(), 149),
                        StringPool.StringDecoder.decode(byteArrayOf(), 200) + done
                    )
                    // Example: a failed result with a null keyQueue value still launches the
                    // loader, while a failed result with a non-null value launches nothing.
                    if (done || AdCache.getInstance().keyQueue.value == null) {
                        // GlobalScope ties this coroutine to no lifecycle, so it keeps running
                        // after the caller is gone.
                        GlobalScope.launch(Dispatchers.Main, block = launchCoroutine(ConfigHelper.configValueLoader()))
                    }
                }
                1 -> {
                    val ready = config == CFGCODE.SUCCESS

                    DefaultTagProvider.instance.info(
                        StringPool.StringDecoder.decode(byteArrayOf(), 223),
                        ByteStringDecoder.decode(byteArrayOf(), 107) + ready
                    )

                    // Same rule as the first branch, checked against pendingEntries instead.
                    if (ready || AdCache.getInstance().pendingEntries.value == null) {
                        GlobalScope.launch(Dispatchers.Main, block = launchCoroutine { fetchConfigCoroutine() })
                    }
                }
                else -> {}
            }
        }
    }
}
