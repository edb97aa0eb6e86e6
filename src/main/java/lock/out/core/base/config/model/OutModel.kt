package lock.out.core.base.config.model

/** The lock page's settings: the items that the page picks by weight. */
class OutModel {
    var items: List<Item> = emptyList()

    /** One kind of page: where its content comes from ([source]), its [style] and [flag], and how often it is picked. */
    class Item {
        var source: String = ""
        var label: String = ""
        var style: String = ""
        var flag: String = ""
        var weight: Int = 0

        override fun toString(): String = "Item(source=$source, label=$label, style=$style, flag=$flag, weight=$weight)"
    }
}
