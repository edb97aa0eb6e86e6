/*
 * Carries a menu entry across Android Parcel boundaries: writeToParcel writes type, title,
 * subtitle, extra and flags in that order, and CREATOR reads them back in the same order to
 * rebuild the item. extra and flags are mutable, so they can change after construction, yet they
 * still count in data-class equality and hashing.
 */
package app.mine.menu.model

import android.os.Parcel
import android.os.Parcelable
import app.common.message.format.StringBuilderDecoder
import app.crypto.xor.ByteStringDecoder
import app.crypto.xor.StringDecoder

/**
 * Parcelable 菜单项
 */
data class ParcelableMenuItem(
    val type: Int,
    val title: String,
    val subtitle: String = "",
    var extra: String = "",
    var flags: Int   = 0
) : Parcelable {

    /**
     * Zero means no special contents such as file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 222)).append(type)
            .append(StringDecoder.decode(byteArrayOf(), 44)).append(title)
            .append(StringDecoder.decode(byteArrayOf(), 2)).append(subtitle)
            .append(ByteStringDecoder.decode(byteArrayOf(), 149)).append(extra)
            .append(StringDecoder.decode(byteArrayOf(), 186)).append(flags)
        return StringBuilderDecoder.build(byteArrayOf(), 139, builder)
    }

    /**
     * The flags parameter is the Parcelable write flag and shadows the property, which is why the
     * last write uses this.flags.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(extra)
        dest.writeInt(this.flags)
    }

    companion object CREATOR : Parcelable.Creator<ParcelableMenuItem> {
        override fun createFromParcel(parcel: Parcel): ParcelableMenuItem {
            // Reads must follow the write order exactly, because a Parcel keeps no field names.
            return ParcelableMenuItem(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ParcelableMenuItem?> {
            return arrayOfNulls(size)
        }
    }
}
