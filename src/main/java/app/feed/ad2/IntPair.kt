/*
 * Immutable pair of ints that can be passed in a Parcel and compares by value. writeToParcel
 * writes first then second, and the Parcel constructor reads them back in that same order, so the
 * two must stay in step.
 */
package app.feed.ad2

import android.os.Parcel
import android.os.Parcelable
import com.strings.format.message.BuilderFinisher

class IntPair(val first: Int, val second: Int) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(first)
        parcel.writeInt(second)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntPair) return false

        if (first != other.first) return false
        if (second != other.second) return false

        return true
    }

    override fun hashCode(): Int {
        var result = first
        // Combines both fields, e.g. (2, 5) gives 31 * 2 + 5 = 67, so pairs that are equal get
        // equal hashes.
        result = 31 * result + second
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringPool.decoder.StringDecoder.decode(byteArrayOf(),56)).append(first)
            .append(StringPool.decoder.StringDecoder.decode(byteArrayOf(),75)).append(second)
        return BuilderFinisher.finish(byteArrayOf(102),79, builder)
    }

    /**
     * Named CREATOR so the Android Parcelable machinery can find it and rebuild IntPair objects
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<IntPair> {
        override fun createFromParcel(parcel: Parcel): IntPair {
            return IntPair(parcel)
        }

        override fun newArray(size: Int): Array<IntPair?> {
            return arrayOfNulls(size)
        }
    }
}
