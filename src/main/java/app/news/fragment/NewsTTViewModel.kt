/*
 * Starts the SDK once its shared init state is not already true. Inside a coroutine from
 * LaunchViewModel's launch, it reads a config key from ConfigManager. When that key is present, it
 * fetches a config string from a lazily built repository, then passes that string, or null, to
 * SdkInitializer. buildNewsParams gives the SDK a widget params object whose listener logs each
 * widget event.
 */
package app.news.fragment

import app.crypto.xor.ByteStringDecoder
import app.main.common.core.service.ConfigManager
import app.log.tree.TagLogger
import app.storage.prefs.AppContext
import app.ui.base3.LaunchViewModel
import app.news.data.NewsConfigRepository
import ads.cpu.listener.SdkInitializer
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPNewsListener
import app.crypto.xor.StringDecoder

// 头条新闻 ViewModel
class NewsTTViewModel : LaunchViewModel() {
    // 从仓库加载到的配置字符串
    var loadedContent: String? = null
    /**
     * lazy defers building the repository until a non-empty key first arrives, and later loads
     * reuse the same instance.
     */
    private val repositoryHolder = lazy { NewsConfigRepository() }

    // 新闻组件事件监听器
    private val newsListener = NewsListener()

    /**
     * Each call obtains a new params object, but all of them share the single newsListener
     * instance.
     */
    fun buildNewsParams(): DPWidgetNewsParams {
        return DPWidgetNewsParams.obtain().apply {
            allowDetailShowLock(true)
            listener(newsListener)
        }
    }

    // SDK 尚未初始化时，先加载配置再初始化 SDK
    fun initSdk() {
        // A null state counts as not initialized, so every call made while the state is null or
        // false launches a load.
        if (!(SdkInitializer.initState.value ?: false)) {
            launch {
                var config: String? = null
                val key = ConfigManager.getInstance().getConfig()?.configKey
                // With a missing or empty key, config stays null and loadedContent keeps its
                // previous value, yet the SDK is still initialized below, with a null config.
                if (key.isNullOrEmpty()) {
                    TagLogger.info(
                        tag = ByteStringDecoder.decode(byteArrayOf(), 70),
                        message = StringDecoder.decode(byteArrayOf(), 8)
                    )
                } else {
                    config = repositoryHolder.value.getTTConfig(key)
                    loadedContent = config
                }
                // Reached on both branches, so initialization happens whether or not a config was
                // fetched.
                SdkInitializer.initialize(AppContext.context, config)
            }
        }
    }

    // 新闻监听器，记录各种事件
    private class NewsListener : IDPNewsListener() {
        /**
         * Every override here calls super first and then logs a fixed tag and message; the event
         * map is passed to super and not read otherwise.
         */
        override fun onDPRefreshFinish() {
            super.onDPRefreshFinish()
            TagLogger.info(
                tag = StringDecoder.decode(byteArrayOf(), 39),
                message = ByteStringDecoder.decode(byteArrayOf(), 233)
            )
        }

        override fun onDPVideoPlay(map: Map<String, Any>?) {
            super.onDPVideoPlay(map)
            TagLogger.info(
                tag = StringDecoder.decode(byteArrayOf(), 74),
                message = StringDecoder.decode(byteArrayOf(), 188)
            )
        }

        override fun onDPNewsDetailEnter(map: Map<String, Any>?) {
            super.onDPNewsDetailEnter(map)
            TagLogger.info(
                tag = StringDecoder.decode(byteArrayOf(), 235),
                message = ByteStringDecoder.decode(byteArrayOf(), 93)
            )
        }

        override fun onDPNewsItemClick(map: Map<String, Any>?) {
            super.onDPNewsItemClick(map)
            TagLogger.info(
                tag = ByteStringDecoder.decode(byteArrayOf(), 26),
                message = StringDecoder.decode(byteArrayOf(), 207)
            )
        }

        override fun onDPNewsDetailExit(map: Map<String, Any>?) {
            super.onDPNewsDetailExit(map)
            TagLogger.info(
                tag = ByteStringDecoder.decode(byteArrayOf(), 128),
                message = ByteStringDecoder.decode(byteArrayOf(), 39)
            )
        }
    }

    companion object {
        // 类加载时预先解码字符串
        init {
            // Decoded once, when the class is first initialized, and the result is discarded.
            ByteStringDecoder.decode(byteArrayOf(), 251)
        }
    }
}
