/*
 * Carries a type code, an optional list of integer ids and three optional strings, and moves them
 * across Android Parcels. writeToParcel emits the fields in a fixed order, and ParcelReader,
 * exposed as CREATOR, reads them back in that same order, so the two must change together.
 * Equality and hashing cover all five values, with null fields hashed as 0.
 */
package app.media.config

import android.os.Parcel
import android.os.Parcelable
import app.common.message.format.StringBuilderDecoder
import app.crypto.xor.StringDecoder
import support.text.StringPool

class Envelope(
    val type: Int,
    val ids: List<Int>?,
    val title: String?,
    val subtitle: String?,
    val url: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is Envelope && type == other.type && ids == other.ids && title == other.title && subtitle == other.subtitle && url == other.url
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = result * 31 + (ids?.hashCode() ?: 0)
        result = result * 31 + (title?.hashCode() ?: 0)
        result = result * 31 + (subtitle?.hashCode() ?: 0)
        return result * 31 + (url?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val builder = StringBuilder().append(StringPool.decode(byteArrayOf(), 254)).append(type).append(StringPool.decode(byteArrayOf(), 25)).append(ids).append(StringDecoder.decode(byteArrayOf(), 190)).append(title).append(StringPool.decode(byteArrayOf(), 97)).append(subtitle).append(StringDecoder.decode(byteArrayOf(), 75)).append(url)
        return StringBuilderDecoder.finish(byteArrayOf(), 90, builder)
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeInt(type)
        // The list is framed as a presence marker followed, when present, by its size and each
        // element. For ids [4, 9] the ints written after type are 1, 2, 4, 9, while null writes
        // only 0.
        if (ids != null) {
            parcel.writeInt(1)
            parcel.writeInt(ids.size)
            for (id in ids) {
                parcel.writeInt(id)
            }
        } else {
            parcel.writeInt(0)
        }
        // Parcel.writeString accepts null and readString returns it as null, so the nullable
        // strings need no marker of their own.
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(url)
    }

    class ParcelReader : Parcelable.Creator<Envelope> {
        override fun createFromParcel(parcel: Parcel): Envelope {
            val type = parcel.readInt()
            // Any nonzero marker means a list follows, and count ints are then read in order.
            val ids =
                if (parcel.readInt() != 0) {
                    val count = parcel.readInt()
                    val list = ArrayList<Int>(count)
                    for (index in 0 until count) {
                        list.add(parcel.readInt())
                    }
                    list
                } else {
                    null
                }
            return Envelope(
                type = type,
                ids = ids,
                title = parcel.readString(),
                subtitle = parcel.readString(),
                url = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<Envelope?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Android looks up a static field named CREATOR to rebuild the object. JvmField makes this
         * a plain static field on Envelope rather than a getter on the companion.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Envelope> = ParcelReader()
    }
}
