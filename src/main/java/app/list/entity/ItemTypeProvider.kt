package app.list.entity

/** A list item that tells its view type. */
interface ItemTypeProvider {
    fun itemType(): Int
}
