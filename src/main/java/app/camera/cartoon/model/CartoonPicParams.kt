/*
 * Holds the task and style identifiers, credentials, region and target width and height for a
 * cartoon picture request, and lets Android components pass them as a Parcelable. writeToParcel
 * writes the six strings and then the two ints in a fixed order. CREATOR.createFromParcel reads
 * them back in exactly that order, so the two methods must be changed together. equals and
 * hashCode both use all eight fields, so instances with identical values compare equal and hash
 * alike.
 */
package app.camera.cartoon.model

import android.os.Parcel
import android.os.Parcelable

class CartoonPicParams(
    val taskId: String,
    val secretId: String,
    val secretKey: String,
    val token: String,
    val region: String,
    val styleId: String,
    val width: Int,
    val height: Int
) : Parcelable {
    /**
     * The Parcelable framework rebuilds instances and arrays through this companion object.
     */
    companion object CREATOR : Parcelable.Creator<CartoonPicParams> {
        override fun createFromParcel(parcel: Parcel): CartoonPicParams {
            // Every string field is non-null, so writeToParcel never writes a null; the !! turns a
            // stream that does not match the write order into an immediate NullPointerException.
            val taskId = parcel.readString()!!
            val secretId = parcel.readString()!!
            val secretKey = parcel.readString()!!
            val token = parcel.readString()!!
            val region = parcel.readString()!!
            val styleId = parcel.readString()!!
            // The ints come after all six strings, mirroring the write order; reading them earlier
            // would shift every later value.
            val width = parcel.readInt()
            val height = parcel.readInt()
            return CartoonPicParams(
                taskId = taskId,
                secretId = secretId,
                secretKey = secretKey,
                token = token,
                region = region,
                styleId = styleId,
                width = width,
                height = height
            )
        }

        /**
         * The slots start out null, and the framework fills them.
         */
        override fun newArray(size: Int): Array<CartoonPicParams?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(taskId)
        parcel.writeString(secretId)
        parcel.writeString(secretKey)
        parcel.writeString(token)
        parcel.writeString(region)
        parcel.writeString(styleId)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    /**
     * Zero means the parcel carries no file descriptors or other special contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CartoonPicParams) return false
        if (taskId != other.taskId) return false
        if (secretId != other.secretId) return false
        if (secretKey != other.secretKey) return false
        if (token != other.token) return false
        if (region != other.region) return false
        if (styleId != other.styleId) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return true
    }

    override fun hashCode(): Int {
        // Polynomial hash with multiplier 31: if every string hashed to 0, width 2 and height 3
        // give 2, then 2*31+3 = 65; overflow wraps silently.
        var hash = taskId.hashCode()
        hash = hash * 0x1F + secretId.hashCode()
        hash = hash * 0x1F + secretKey.hashCode()
        hash = hash * 0x1F + token.hashCode()
        hash = hash * 0x1F + region.hashCode()
        hash = hash * 0x1F + styleId.hashCode()
        hash = hash * 0x1F + width
        hash = hash * 0x1F + height
        return hash
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 161)).append(taskId)
            .append(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 73)).append(secretId)
            .append(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 55)).append(secretKey)
            .append(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 71)).append(token)
            .append(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 181)).append(region)
            .append(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 18))
            .append(styleId)
            .append(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 94))
            .append(width)
            .append(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 97)).append(height)
        return o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.OooOoOO(byteArrayOf(-55), 224, builder)
    }
}
