package app.lifecycle2

import kotlin.random.Random

/** Picks one of its items at random, each as often as its weight says. */
class WeightedPicker<T> {
    open class Item<T>(val value: T) {
        var weight: Int = 0
    }

    class WeightedItem<T>(value: T) : Item<T>(value)

    /** An item as the lock page adds it. */
    class Entry<T>(value: T) : Item<T>(value)

    private val items = ArrayList<Item<T>>()
    private var total = 0

    fun addItem(item: Item<T>, weight: Int) {
        if (weight <= 0) return
        item.weight = weight
        items.add(item)
        total += weight
    }

    fun pickItem(): Item<T> {
        var roll = Random.nextInt(total)
        for (item in items) {
            roll -= item.weight
            if (roll < 0) return item
        }
        return items.last()
    }

    fun pickValue(): T = pickItem().value

    /** [addItem] under the name the wheel calls it by. */
    fun add(item: Item<T>, weight: Int) = addItem(item, weight)

    /** [pickItem] under the name the wheel calls it by. */
    fun next(): Item<T> = pickItem()

    /** [pickValue] under the name the lock page calls it by. */
    fun pick(): T = pickValue()
}
