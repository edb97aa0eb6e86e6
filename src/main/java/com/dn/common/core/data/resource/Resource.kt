package com.dn.common.core.data.resource

/** A value as it loads: [Success] with its data, [Loading] (with what there is so far) or [Error] with a message. */
sealed class Resource<T>(val data: T?, val message: String?) {
    class Success<T>(data: T) : Resource<T>(data, null)
    class Loading<T>(data: T? = null) : Resource<T>(data, null)
    class Error<T>(message: String, data: T? = null) : Resource<T>(data, message)

    fun isSuccess(): Boolean = this is Success
    fun isLoading(): Boolean = this is Loading
    fun isError(): Boolean = this is Error

    override fun toString(): String = "${javaClass.simpleName}(data=$data, message=$message)"
}
