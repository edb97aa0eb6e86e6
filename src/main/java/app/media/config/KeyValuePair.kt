package app.media.config

import android.os.Parcel
import android.os.Parcelable

/**
 * A key-value pair that can be compared, hashed and passed through a [Parcel].
 *
 * @property key The key of the pair.
 * @property value The value stored under the key.
 */
class KeyValuePair(
    val key: String,
    val value: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Compares this KeyValuePair instance with another object for equality.
     *
     * This method checks if the given object is of the same type and has the same key and
     * value properties, returning true if they are equal, or false otherwise.
     *
     * @param other The object to compare with this KeyValuePair instance.
     * @return True if the specified object is equal to this KeyValuePair instance, false otherwise.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyValuePair) return false

        if (key != other.key) return false
        if (value != other.value) return false

        return true
    }

    /**
     * Computes a hash code for the KeyValuePair instance.
     *
     * This method generates a hash code based on the key and value properties of the 
     * KeyValuePair instance, allowing instances to be used in hash-based collections 
     * such as HashMaps or HashSets.
     *
     * @return The computed hash code value.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 59)).append(key)
            .append(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 103)).append(value)
        return o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.OooOoOO(byteArrayOf(-83), 132, builder)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(value)
    }

    /**
     * Parcelable.Creator implementation for the KeyValuePair class.
     *
     * It creates instances of KeyValuePair from a Parcel and arrays of
     * KeyValuePair instances.
     */
    companion object CREATOR : Parcelable.Creator<KeyValuePair> {
        /**
         * Creates a new instance of KeyValuePair from a Parcel.
         *
         * It reads the key and value strings from the parcel and constructs
         * a KeyValuePair instance with those values.
         *
         * @param source The Parcel containing the serialized KeyValuePair.
         * @return A new KeyValuePair instance with the key and value from the parcel.
         */
        override fun createFromParcel(source: Parcel): KeyValuePair = KeyValuePair(
            source.readString()!!,
            source.readString()!!
        )

        /**
         * Creates a new array of KeyValuePair instances with the specified size.
         *
         * @param size The size of the array to create.
         * @return An array of KeyValuePair instances with the specified size.
         */
        override fun newArray(size: Int): Array<KeyValuePair?> = arrayOfNulls(size)
    }
}
