package app.media.config

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A setting entry that is read from JSON.
 *
 * It implements the [Parcelable] interface, but only a presence marker is
 * parceled, so an instance read back from a [Parcel] holds default values.
 *
 * @property type The type of the setting.
 * @property updateTime The time at which the setting was updated, if applicable.
 * @property repeatAllowed The flag stored under the `ra` key.
 * @property inAppCheck The flag stored under the `iac` key.
 */
@SuppressLint("ParcelCreator")
open class Setting(
    @field:SerializedName("t") val type: Int,
    @field:SerializedName("update") var updateTime: Long = 0,
    @field:SerializedName("ra") val repeatAllowed: Boolean = false,
    @field:SerializedName("iac") val inAppCheck: Boolean = false,
) : Parcelable {
    @Transient
    var enabled = false
    @Transient
    var retries = 0

    /**
     * Creates a setting with all values at their defaults.
     */
    constructor() : this(0)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only a presence marker is written; no fields are parceled
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<Setting?> {
        /**
         * Creates a new instance of [Setting] from the given [Parcel].
         *
         * @param par The [Parcel] from which the presence marker is read.
         * @return A [Setting] with default values if the marker is non-zero; otherwise, null.
         */
        override fun createFromParcel(par: Parcel): Setting? {
            return if (par.readInt() != 0) {
                Setting()
            } else null
        }

        /**
         * Creates a new array of [Setting].
         *
         * @param size The size of the array to create.
         * @return A new array of [Setting] with the specified size.
         */
        override fun newArray(size: Int): Array<Setting?> {
            return arrayOfNulls(size)
        }
    }
}
