/*
 * Abstract initializer that puts the LoaderConfig from its subclass into shared SDK state and sets
 * up logging for the current process. initialize() stores the config and the result of its
 * fallback in the SdkHolder singleton. setupProcessInfo() copies the config's enabled flag into
 * AdConfig, builds a log tag from the process name, and gives Logger a configured OutputConfig. It
 * also installs a JSON parser error listener. Both methods call getSettings() each time they run.
 */
package app.delegate

import android.app.Application
import android.content.Context
import app.base.framework.lib.host.startup.EcLayoutEmptyScreenBinding
import app.base.util.Logger
import app.base.framework.lib.util.log.OutputConfig
import com.base.kit.app.util.process.EsContentAdViewBinding as ProcessName
import app.bridge.delegate.LoaderConfig
import app.bridge.delegate.SdkHolder
import app.sdk.dispatch.RegistryProvider
import app.core.sdk.config.AdConfig
import app.strings.concat.helper.StringConcat
import app.crypto.text.TextDecoder
import json.parser.core.ErrorListener
import json.parser.core.JsonParser
import app.crypto.xor.StringDecoder
import java.util.concurrent.Callable

/**
 * 启动器抽象基类
 */
abstract class BaseSdkInitializer(application: Application) :
    EcLayoutEmptyScreenBinding(application), RegistryProvider {

    /**
     * False until setupProcessInfo copies the config's enabled flag into it.
     */
    var debugEnabled = false

    init {
        TextDecoder.decode(byteArrayOf(), 237)
    }

    private var tag = ""

    fun setTag(tag: String) {
        this.tag = tag
    }

    override fun attachContext(context: Context) {
        TextDecoder.decode(byteArrayOf(), 229)
        super.attachContext(context)
    }

    override fun initialize() {
        val settings = getSettings()
        val holder = SdkHolder.getInstance()
        holder.bridge = settings
        // The fallback Callable runs on the calling thread; if it throws, the exception leaves
        // initialize after the bridge is already set.
        holder.text = settings.fallback.call()
    }

    override fun setupProcessInfo() {
        debugEnabled = getSettings().enabled
        // The Callable returns this initializer's application each time it is called.
        AdConfig.contextProvider = Callable<Context> { application }
        AdConfig.debugMode = debugEnabled
        val processName = ProcessName.current()
        // Part after ':' in the process name; empty for the main process
        var suffix = ""
        if (processName.isNotEmpty()) {
            val index = processName.indexOf(':')
            // For "com.app:remote" the suffix is "remote"; for "com.app", or a name starting with
            // ':', it stays empty.
            if (index > 0) {
                suffix = processName.substring(index + 1)
            }
        }
        val globalTag = StringDecoder.decode(byteArrayOf(), 95)
        // The main process uses the global tag alone; every other process gets the global tag
        // joined with its suffix by StringConcat.
        val procTag = if (suffix.isEmpty()) {
            globalTag
        } else {
            StringConcat.appendDecoded(byteArrayOf(-98, -92), 164, StringConcat.start(globalTag), suffix)
        }
        // The debug flag is read back from AdConfig, so it must come after debugMode is set above;
        // the config runs before Logger receives it.
        val outputConfig = OutputConfig(application, procTag, AdConfig.isDebug())
        outputConfig.run()
        Logger.outputConfig = outputConfig
        Logger.globalTag = globalTag
        Logger.info(StringDecoder.decode(byteArrayOf(), 113))
        JsonParser.errorListener = ErrorLogger()
    }

    override fun release() {
        StringDecoder.decode(byteArrayOf(), 177)
        super.release()
    }

    /**
     * 子类提供调试开关。
     */
    abstract fun getSettings(): LoaderConfig

    /**
     * Logs the message, or a fixed text when it is null, and then passes the exception on as it
     * is, even if it is null.
     */
    class ErrorLogger : ErrorListener {
        override fun onError(message: String?, error: Exception?) {
            Logger.logError(message ?: StringDecoder.decode(byteArrayOf(), 25))
            Logger.logException(error, TextDecoder.decode(byteArrayOf(), 245))
        }
    }

    companion object {
        const val defaultCode = 0

        init {
            TextDecoder.decode(byteArrayOf(), 50)
        }
    }
}
