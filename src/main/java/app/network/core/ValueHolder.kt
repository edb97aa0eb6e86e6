/*
 * Holds one replaceable, nullable value; it is null until something assigns it.
 */
package app.network.core

/**
 * 值持有者
 * 持有一个可替换的值，子类把调用转给它
 */
open class ValueHolder<T> {

    var value: T? = null
}
