/*
 * Holds a RecycledItem in a mutable field typed Any.
 */
package app.gallery.job.recycled

import app.recycle.db.entity.RecycledItem

class ItemRef(item: RecycledItem) {
    var value: Any = item
}
