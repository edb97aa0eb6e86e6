/*
 * Tracks the device's charging state and battery level, and passes both to LiveData observers and
 * registered listeners. The first access to the object runs init, which seeds the charging flag
 * from BatteryManager on API 23 and later. onFinished then has two registrar components register
 * broadcast receivers. Those receivers write into one shared mutable BatteryState through
 * updateLevel, which sets charging, and through publishState, which emits the state. LiveData
 * emission happens on the main thread, and listener callbacks run on the IO dispatcher.
 */
package app.ads.lifecycle

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import app.crypto.xor.StringDecoder
import app.base.di.AppComponentHolder
import app.core.base.common.util.logging.Logging
import app.anim.codec.StringDecoder as ByteDecoder
import app.navigation.CompletionListener
import app.sdk.dispatch.CallbackRegistry
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import support.stream.core.function.ItemSink

/**
 * Background lifecycle component that traces power level
 * and charging state to other components within the application
 */
object BatteryMonitor : CompletionListener {

    /**
     * The system service is looked up only on first use, which is the init block on API 23 and
     * later, and never below that.
     */
    private val batteryManagerLazy: Lazy<BatteryManager> = lazy {
        AppComponentHolder.baseAppComponent.application()
            .getSystemService(decodeChain(ByteArray(14), 13, 187)) as BatteryManager
    }


    /**
     * The SupervisorJob keeps one failed launched coroutine from cancelling the scope, so later
     * publishState and updateLevel launches still run.
     */
    private val scope: CoroutineContext = Dispatchers.IO + SupervisorJob()
    private val ioScope: CoroutineScope = CoroutineScope(scope)

    /**
     * The same BatteryState instance is usually posted each time, because it is mutated in place
     * rather than copied.
     */
    val stateFlow = MutableLiveData<BatteryState>()
    /**
     * This single instance is mutated by updateLevel and by PowerReceiver; publishState may
     * replace it with the instance it receives.
     */
    private var listContent: BatteryState = BatteryState()

    /** The last battery state (level and charging). */
    val state: BatteryState
        get() = listContent

    /**
     * onFinished starts these in list order, so the power receiver is registered before the
     * charger receiver.
     */
    private val components: List<CompletionListener> =
        listOf<CompletionListener>(
            PowerReceiverRegistrar(),
            ChargerReceiverRegistrar()
        )
    val listeners = CallbackRegistry<LevelListener>()

    /**
     * Serves as the sink passed to listeners.forEach and also holds the value delivered. accept
     * reads level at the moment it runs, and a null listener is skipped.
     */
    object levelListener : ItemSink<LevelListener?>, LevelListener {
        var level: Int = 0

        override fun accept(l: LevelListener?) {
            l?.onLevel(level)
        }

        override fun onLevel(level: Int) {
            this.level = level
        }
    }

    /**
     * Notified with the current charging state
     * @property level 1 while charging, 0 otherwise
     */
    interface LevelListener {
        fun onLevel(level: Int)
    }

    /**
     * State representation for battery
     * @property charging charging state of the application
     * @property level power level
     */
    class BatteryState {

        /**
         * Init overwrites this default at once with 1 or 0.
         */
        var charging: Int = 1

        var level = 0
    }

    /**
     * Power state data receiver
     */
    class PowerReceiverRegistrar : CompletionListener {
        class PowerReceiver : BroadcastReceiver() {

            /**
             * A null context, intent or action is ignored without touching state.
             */
            override fun onReceive(context: Context?, intent: Intent?) {
                if (context == null) return
                if (intent == null) return
                if (intent.getAction() == null) return

                val actionBytes = byteArrayOf()
                ByteDecoder.decodeInPlace(actionBytes, 166)
                if (intent.getAction() == String(actionBytes, Charsets.UTF_8)) {
                    val firstExtraBytes = byteArrayOf()
                    ByteDecoder.decodeInPlace(firstExtraBytes, 190)
                    // A missing level extra gives 0. A missing status gives -1, which matches
                    // neither charging constant and so counts as not charging.
                    val level = intent.getIntExtra(String(firstExtraBytes, Charsets.UTF_8), 0)
                    val secondExtraBytes = byteArrayOf()
                    ByteDecoder.decodeInPlace(secondExtraBytes, 166)
                    val status = intent.getIntExtra(String(secondExtraBytes, Charsets.UTF_8), -1)
                    // A full battery counts as charging, so BATTERY_STATUS_FULL stores 1.
                    val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                            status == BatteryManager.BATTERY_STATUS_FULL
                    // With notify false, this only stores the charging flag; the publishState call
                    // below emits it together with the new level.
                    BatteryMonitor.updateLevel(if (isCharging) 1 else 0, false)
                    val prefixBytes = byteArrayOf()
                    ByteDecoder.decodeInPlace(prefixBytes, 186)
                    getLogger().info("${String(prefixBytes, Charsets.UTF_8)} $level${StringDecoder.decode(byteArrayOf(), 4)}$isCharging")
                    // This is the same object as listContent, so the level is written into the
                    // shared state before it is published.
                    val state = listContent
                    state.level = level
                    BatteryMonitor.publishState(state)
                }
            }
        }

        /**
         * The lazy holder keeps one receiver instance per registrar; it is created on the first
         * onFinished.
         */
        private val receiverLazy: Lazy<PowerReceiver> = lazy {
            PowerReceiver()
        }

        /**
         * A registration failure is logged rather than thrown, so BatteryMonitor.onFinished still
         * goes on to the next component.
         */
        override fun onFinished() {
            val intentFilter = IntentFilter()
            intentFilter.addAction(decodeChain(ByteArray(37), 36, 166))
            try {
                getContext().registerReceiver(receiverLazy.value, intentFilter)
            } catch (e: Exception) {
                getLogger().error(e,
                    decodeChain(ByteArray(28), 27, 135))
            }
        }

        private fun getContext(): Context = AppComponentHolder.baseAppComponent.application()
    }

    /**
     * Charger state data receiver
     */
    class ChargerReceiverRegistrar : CompletionListener {

        /**
         * Power / Charger state data receiver
         */
        class ChargerReceiver : BroadcastReceiver() {

            /**
             * The battery level is never changed here; only the charging flag is set.
             */
            override fun onReceive(context: Context?, intent: Intent?) {
                if (context == null) return
                if (intent == null) return
                if (intent.getAction() == null) return

                val firstActionBytes = byteArrayOf()
                ByteDecoder.decodeInPlace(firstActionBytes, 249)
                if (intent.getAction() == String(firstActionBytes, Charsets.UTF_8)) {
                    val messageBytes = byteArrayOf()
                    ByteDecoder.decodeInPlace(messageBytes, 48)
                    getLogger().info(String(messageBytes, Charsets.UTF_8))
                    // notify true publishes the state and dispatches 1 to every LevelListener.
                    BatteryMonitor.updateLevel(1, true)
                } else {
                    val secondActionBytes = byteArrayOf()
                    ByteDecoder.decodeInPlace(secondActionBytes, 54)
                    // Checked only when the first action did not match; it stores 0 with a
                    // notification, and any other action is ignored.
                    if (intent.getAction() == String(secondActionBytes, Charsets.UTF_8)) {
                        val messageBytes = byteArrayOf()
                        ByteDecoder.decodeInPlace(messageBytes, 111)
                        getLogger().info(String(messageBytes, Charsets.UTF_8))
                        BatteryMonitor.updateLevel(0, true)
                    }
                }
            }
        }

        override fun onFinished() {
            val intentFilter = IntentFilter()
            // Both actions go to the same receiver, which tells them apart by comparing the action
            // string.
            intentFilter.addAction(decodeChain(ByteArray(44), 43, 249))
            intentFilter.addAction(decodeChain(ByteArray(47), 46, 54))
            try {
                getContext().registerReceiver(receiverLazy.value, intentFilter)
            } catch (e: Exception) {
                getLogger().error(e, decodeChain(ByteArray(23), 22, 188))
            }
        }

        private fun getContext(): Context = AppComponentHolder.baseAppComponent.application()

        private val receiverLazy: Lazy<ChargerReceiver> = lazy {
            ChargerReceiver()
        }
    }

    /**
     * Stores the charging state; with [notify] the state is also published
     * and the listeners are informed.
     */
    fun updateLevel(charging: Int, notify: Boolean) {
        // Charging is written before publishState runs, so the emitted state already holds the new
        // flag.
        listContent.charging = charging
        if (notify) {
            publishState(listContent)
        }

        // The listener value is the charging flag, 0 or 1, not the battery level, which fits the
        // LevelListener contract.
        levelListener.level = listContent.charging
        if (notify) {
            // Listeners are called on an IO thread, not the main thread.
            ioScope.launch {  listeners.forEach(levelListener) }
        }
    }

    /**
     * Logs the start and starts every battery component
     */
    override fun onFinished() {

        val bytes = byteArrayOf()
        getLogger().info(decodeChain(bytes, bytes.size - 1, 62))

        for (c: CompletionListener in components) {
            c.onFinished()
        }
    }

    init {
        val isCharging: Boolean
        // BatteryManager.isCharging needs API 23, so older devices start as not charging until a
        // broadcast arrives.
        if (Build.VERSION.SDK_INT >= 23) {
            isCharging =
                (batteryManagerLazy.value).isCharging
        } else {
            isCharging = false
        }
        listContent.charging = if (isCharging) 1 else 0  //charging
    }

    /**
     * Each call builds a new logger through Logging.forTag and caches nothing.
     */
    fun getLogger(): Logging.Logger {
        val bytes = byteArrayOf()
        val logger: Logging.Logger = Logging.forTag(decodeChain(bytes, bytes.size - 1, 176))
        return logger
    }

    /**
     * The parameter shadows the property, which is why the assignment is qualified. The assignment
     * takes effect at once, while the LiveData value arrives later on the main thread.
     */
    fun publishState(listContent: BatteryState) {
        BatteryMonitor.listContent = listContent
        // setValue must run on the main thread; Main.immediate runs the block in place when the
        // caller is already there.
        ioScope.launch(Dispatchers.Main.immediate) {
            stateFlow.setValue(listContent)
        }
    }

    /**
     * Undoes the XOR chain of [bytes] from [lastIndex] down to the second byte,
     * applies [key] to the first byte and reads the result as UTF-8.
     */
    private fun decodeChain(bytes: ByteArray, lastIndex: Int, key: Int): String {
        // Going downward means each byte is XORed with its predecessor while that predecessor is
        // still unmodified. For example, [a,b,c] with lastIndex 2 becomes [a^key, b^a, c^b].
        for (i in lastIndex downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor key).toByte()
        return String(bytes, Charsets.UTF_8)
    }
}
