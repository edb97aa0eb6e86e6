package com.base.frame.core.app.ui

import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter
import kotlin.reflect.KClass

/** A list adapter that shows each item through the binder registered for its class, over a list it is handed. */
class ItemTypeAdapter : MultiTypeAdapter() {

    @Suppress("UNCHECKED_CAST")
    @JvmName("registerType")
    fun register(type: KClass<*>, binder: ItemViewDelegate<*, *>) {
        register(type.java as Class<Any>, binder as ItemViewDelegate<Any, *>)
    }

    fun setData(data: List<Any?>) {
        @Suppress("UNCHECKED_CAST")
        items = data as List<Any>
        notifyDataSetChanged()
    }

    fun submitList(data: List<Any?>) = setData(data)

    /** Takes [data] as the list shown (the caller notifies the change). */
    @Suppress("UNCHECKED_CAST")
    fun update(data: List<Any?>) {
        items = data as List<Any>
    }

    /** [register] under the name the junk detail page calls. */
    fun registerItem(type: KClass<*>, binder: ItemViewDelegate<*, *>) = register(type, binder)

    /** [update] under the name the junk detail page calls (the caller notifies the change). */
    @Suppress("UNCHECKED_CAST")
    fun refresh(data: List<*>) = update(data as List<Any?>)

    /** The list shown, under the getter name the cleanup home calls. */
    @JvmName("itemList")
    fun getItems(): List<Any> = items
}
