/*
 * Holds a list of menu items plus a timestamp and flattens it into an Android Parcel and back.
 * writeToParcel writes the item count, each item, then the timestamp, and the Parcel constructor
 * reads them back in that same order through readItemList and the item type's CREATOR, so the two
 * sides must stay in step.
 */
package app.mine.menu.model

import android.os.Parcel
import android.os.Parcelable
import app.mine.menu.model.ParcelableMenuItem as ActionHandler

data class SyncBatch(
    val items: List<ActionHandler>,
    val timestamp: Long
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readItemList(ActionHandler.CREATOR),
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeItemList(items)
        parcel.writeLong(timestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SyncBatch> {
        inline fun <reified T : Parcelable> Parcel.writeItemList(list: List<T>) {
            writeInt(list.size)
            for (item in list) {
                // Each item is written directly with no type marker, so readItemList needs the
                // matching CREATOR to read it back.
                item.writeToParcel(this, 0)
            }
        }

        // Reads a count followed by that many items, as written by writeItemList.
        inline fun <reified T : Parcelable> Parcel.readItemList(creator: Parcelable.Creator<T>): List<T> {
            return List(readInt()) { creator.createFromParcel(this) }
        }
        override fun createFromParcel(parcel: Parcel): SyncBatch {
            return SyncBatch(parcel)
        }

        override fun newArray(size: Int): Array<SyncBatch?> {
            return arrayOfNulls(size)
        }
    }
}
