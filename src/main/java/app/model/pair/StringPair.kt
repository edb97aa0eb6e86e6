/*
 * Immutable pair of two non-null strings that can be compared, hashed and sent through an Android
 * Parcel. writeToParcel stores first and then second, and CREATOR reads them back in that same
 * order.
 */
package app.model.pair

import android.os.Parcel
import android.os.Parcelable
import support.text.StringPool

class StringPair(val first: String, val second: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is StringPair) return false
        val that = o
        if (first != that.first) return false
        return second == that.second
    }

    /**
     * Combines the two hashes with the multiplier 31, so the order of the values matters. For
     * example, ("a","b") and ("b","a") hash differently, which matches equals comparing the fields
     * position by position.
     */
    override fun hashCode(): Int {
        var result = first.hashCode()
        result = 31 * result + second.hashCode()
        return result
    }

    override fun toString(): String {
        return StringPool.decode(byteArrayOf(), 73) + first + StringPool.decode(byteArrayOf(), 196) + second + ')'
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(first)
        dest.writeString(second)
    }

    private class StringPairCreator : Parcelable.Creator<StringPair> {
        override fun createFromParcel(source: Parcel): StringPair? {
            // The reads must follow the write order in writeToParcel. A null string in the parcel
            // throws here because of the non-null assertions.
            return StringPair(source.readString()!!, source.readString()!!)
        }

        override fun newArray(size: Int): Array<StringPair?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StringPair> = StringPairCreator()
    }
}
