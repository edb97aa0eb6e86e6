/*
 * Holds the session state for a flow. authState supplies the parameter map used as event headers
 * and request parameters, and settings holds a popup-based manager. Both are lateinit, so they
 * must be assigned before any method reads them, or an UninitializedPropertyAccessException
 * follows. startLogin reports an ad event whose fields depend on config, cache and the activity's
 * lifecycle state. logout marks authFinished and closes the activity, and loadLogs suspends until
 * eventData holds a value or its timeout runs out.
 */
package app.ads.status.callback

import androidx.lifecycle.MutableLiveData
import StringPool.text.StringDecoder
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import ad.load.impl.AdLoader as AdConfig
import ad.load.impl.AdCache
import app.ads.status.log.LoggerHolder
import app.store2.EventReporter
import app.plugin.manager.BasePopup as PluginManager
import ui.base.BaseViewModel
import app.popup.flow.args.PopupArgs
import app.func.ApiResult
import text.cipher.StringCipher
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

class SessionViewModel : BaseViewModel() {

	companion object {
		@JvmField
		val logTag: String

		init {
			// Decodes the log tag from its XOR-chained bytes.
			val bs = byteArrayOf()
			// The loop runs from the end down to index 1, so each byte is XORed with a predecessor
			// that has not yet been changed.
			for (i in bs.size - 1 downTo 1) {
				bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
			}
			bs[0] = (169 xor bs[0].toInt()).toByte()
			logTag = String(bs, Charsets.UTF_8)
		}

		/** The log tag, as the status callback names it. */
		val TAG: String get() = logTag
	}

	lateinit var authState: PopupArgs
	lateinit var settings: PluginManager

	@JvmField
	val itemsData = MutableLiveData<List<Any>>()
	@JvmField
	val countData = MutableLiveData<Int>()
	@JvmField
	val eventData = MutableLiveData<ApiResult<Boolean>>()

	/**
	 * Only logout sets this to true, and compareAndSet leaves it true on repeated calls.
	 */
	@JvmField
	val authFinished: AtomicBoolean = AtomicBoolean(false)

	fun getSession(): PopupArgs = authState

	fun requireSettings(): PluginManager = settings

	fun getSessionHeaders(): Map<String, String> = authState.toParamMap()

	/** The event parameters, as the status callback names them. */
	fun eventParams(): Map<String, String> = getSessionHeaders()

	/** The event parameters with [key], as the status callback names them. */
	fun eventParamsFor(key: String): Map<String, String> = buildRequestParams(key)

	/** The same parameters, read as a property by the page's listeners. */
	val sessionHeaders: Map<String, String>
		@JvmName("sessionHeaders") get() = getSessionHeaders()

	fun hasAccessToken(): Boolean {
		return !authState.stepAd1.isNullOrEmpty()
	}

	fun hasUserName(): Boolean {
		return !authState.stepAd2.isNullOrEmpty()
	}

	fun buildRequestParams(requestId: String): Map<String, String> {
		// toMutableMap makes a copy, so adding the request id leaves the map from authState
		// unchanged.
		val params = authState.toParamMap().toMutableMap()
		params[StringCipher.decode(byteArrayOf(), 136)] = requestId
		return params
	}

	/**
	 * Returns whether the config enables key, and that same flag picks the reported mode. The type
	 * falls back to a decoded default when the cache has no entry for key, and the context text
	 * depends on whether the activity is RESUMED at the time of the call.
	 */
	fun startLogin(activity: FragmentActivity, key: String) : Boolean {
		val forceWeb = AdConfig.getInstance().isEnabled(key)
		val flowKey = authState.stepAd0
		val mode = if (forceWeb) StringDecoder.decode(byteArrayOf(), 57)
		else StringDecoder.decode(byteArrayOf(), 182)
		val slotInfo = AdCache.getInstance().findEntry(key)
		val type = slotInfo?.type ?: StringDecoder.decode(byteArrayOf(), 239)
		val lifecycle = activity.lifecycle
		val context = if (lifecycle.currentState == Lifecycle.State.RESUMED) StringCipher.decode(byteArrayOf(), 147)
		else StringCipher.decode(byteArrayOf(), 151)
		EventReporter.reportAdEvent(flowKey, mode, key, type, context)
		return forceWeb
	}

	fun logout(activity: FragmentActivity) {
		authFinished.compareAndSet(false, true)
		activity.finish()
	}

	/**
	 * Polls eventData every 100 ms and returns true once it holds a non-null value. It returns
	 * false if timeoutMillis passes first, because withTimeoutOrNull then yields null. A timeout
	 * of zero or less returns false at once without checking eventData.
	 */
	suspend fun loadLogs(timeoutMillis: Long): Boolean {
		val logger = LoggerHolder.getLogger()
		val bs = byteArrayOf()
		for (i in 22 downTo 1) {
			bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
		}
		bs[0] = (102 xor bs[0].toInt()).toByte()
		logger.logMessage(logTag + ' ' + String(bs, Charsets.UTF_8) + timeoutMillis)
		return withTimeoutOrNull(timeoutMillis) {
			// Poll until an event result has been posted.
			while (eventData.value == null) {
				delay(100L)
			}
			true
		} ?: false
	}
}
