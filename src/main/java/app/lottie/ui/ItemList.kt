/*
 * Pairs an item source with its own items list, which starts empty.
 */
package app.lottie.ui

/**
 * 由外部数据源提供条目的列表容器。
 */
class ItemList<T>(
    val source: ItemSource<T>
) {
    val items: ArrayList<T> = ArrayList()

    interface ItemSource<T> {
        fun getItems(): List<T>
        fun clear()
        fun select(position: Int)
        fun size(): Int
    }
}
