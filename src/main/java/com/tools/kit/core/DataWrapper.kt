package com.tools.kit.core

/** A value handed through a LiveData, read back with [getData]. */
class DataWrapper(private val value: Any?) {
    fun getData(): Any? = value
}
