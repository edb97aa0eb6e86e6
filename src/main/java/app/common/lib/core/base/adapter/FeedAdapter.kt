/*
 * Shows a MultiType list through an AsyncListDiffer: assigning items submits the list for diffing,
 * and reading items gives the differ's current list.
 */
package app.common.lib.core.base.adapter

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter
import kotlin.reflect.KClass

/**
 * A MultiType list whose items are handed over through its differ ([differ]); [addListener] registers the binder
 * of an item class.
 */
open class FeedAdapter : MultiTypeAdapter() {
    /**
     * When this is null, items reads as empty and assignments are dropped.
     */
    var differ: AsyncListDiffer<Any?>? = AsyncListDiffer(this, SameItem)

    @Suppress("UNCHECKED_CAST")
    override var items: List<Any>
        get() = (differ?.currentList ?: emptyList<Any>()) as List<Any>
        set(value) { differ?.submitList(value) }

    @Suppress("UNCHECKED_CAST")
    fun addListener(clazz: KClass<*>, binder: ItemViewDelegate<*, *>) =
        register(clazz.java as Class<Any>, binder as ItemViewDelegate<Any, *>)

    /**
     * Both checks use equals, so an unequal item counts as removed and inserted, never as changed.
     */
    private object SameItem : DiffUtil.ItemCallback<Any?>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }
}
