package app.recycle.db.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class RecycledItem(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val title: String?,
    val size: Long?,
    val path: String?,
    val dateTaken: Long?
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        return other != null && other is RecycledItem && other.id == this.id
    }

    fun hasPath(): Boolean {
        // True only when path is non-null and starts, case-sensitively, with the prefix returned
        // by the helper call.
        return this.path != null && this.path.startsWith(
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 123),
            false
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        // writeValue is used for the nullable Longs so that a null size or dateTaken survives the
        // round trip.
        parcel.writeValue(size)
        parcel.writeString(path)
        parcel.writeValue(dateTaken)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 29))
            .append(id)
            .append(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 244)).append(title)
            .append(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 248))
            .append(size)
            .append(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 23)).append(path)
            .append(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 249)).append(dateTaken)
        return o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.oOO00ooO(byteArrayOf(), 6, builder)
    }

    companion object CREATOR : Parcelable.Creator<RecycledItem> {
        override fun createFromParcel(parcel: Parcel): RecycledItem {
            return RecycledItem(
                parcel.readLong(),
                parcel.readString(),
                parcel.readValue(Long::class.java.classLoader) as? Long,
                parcel.readString(),
                parcel.readValue(Long::class.java.classLoader) as? Long
            )
        }

        override fun newArray(size: Int): Array<RecycledItem?> {
            // Parcel uses this to size arrays, and every entry starts out null.
            return arrayOfNulls(size)
        }
    }
}
