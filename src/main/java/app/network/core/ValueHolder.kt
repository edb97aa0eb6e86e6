package app.network.core

/**
 * Holds the current value of a forwarding object (the log tree that LogForwarder hands logs to, the
 * fragment host that NavFragment asks); null until one is set.
 */
open class ValueHolder<T> {
    var value: T? = null
}
