package app.lifecycle2

import app.base.util.Logger
import app.navigation.Tracker
import text.cipher.StringCipher
import java.util.concurrent.CopyOnWriteArrayList

object EventDispatcher : Tracker {

    /** The dispatcher's debug log as some callers name it: a message goes to the listeners. */
    object DebugLog {
        @JvmStatic
        fun logMessage(message: String) = EventDispatcher.logMessage(message)
    }

    @JvmField
    val listeners: MutableList<Tracker> = CopyOnWriteArrayList()

    fun addListener(tracker: Tracker) {
        val existing = listeners.firstOrNull { it.javaClass.isInstance(tracker) }
        if (existing != null) {
            Logger.warn(StringCipher.decode(byteArrayOf(), 108) + tracker::class.java + "}")
            return
        }
        listeners.add(tracker)
    }

    override fun logMessage(message: String) {
        listeners.forEach { listener -> listener.logMessage(message) }
    }

    override fun logEvent(eventName: String, params: Map<String, String>) {
        listeners.forEach { listener -> listener.logEvent(eventName, params) }
    }

    /** Reports an event without parameters. */
    fun logEvent(eventName: String) = logEvent(eventName, emptyMap())

    @JvmStatic
    fun dispatchEvent(
        eventName: String,
        params: Map<String, String>
    ) = listeners.forEach { it.logEvent(eventName, params) }

    /** Reports an event with parameters, as [dispatchEvent]. */
    @JvmStatic
    fun report(eventName: String, params: Map<String, String>) = dispatchEvent(eventName, params)

    /**
     * 分发器实例
     */
    @get:JvmName("instance")
    val instance: EventDispatcher
        get() = this

    fun getInstance(): EventDispatcher = this

    /**
     * Drops the events kept under [key]: the dispatcher hands each event on at once and keeps none, so there is
     * nothing to drop.
     */
    fun removeEventQueue(key: String) {
    }

    /**
     * 记录一条消息，同 [logMessage]
     */
    fun log(message: String) {
        logMessage(message)
    }

    /** Reports a single event, as [logMessage]. */
    @JvmStatic
    fun dispatch(message: String) {
        logMessage(message)
    }
}
