/*
 * Wraps a RecycledItem as a reassignable value typed Any.
 */
package app.gallery.job.recycled

import app.recycle.db.entity.RecycledItem

class ItemHolder(item: RecycledItem) {
    var value: Any = item
}
