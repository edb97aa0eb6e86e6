/*
 * Holds one navigation entry as mutable public fields and moves it across Android Parcels.
 * writeToParcel emits an int marker and then every field except callback in a fixed order. CREATOR
 * reads and drops that marker, then reads the fields back in the same order. Booleans travel as
 * ints and tags as a string list. Because callback is transient and skipped, an unparceled entry
 * always has a null callback.
 */
package app.model.pair

import android.os.Parcel
import android.os.Parcelable
import app.crypto.xor.ByteStringDecoder
import app.func.Consumer
import text.cipher.StringCipher

class NavEntry() : Parcelable {
    @JvmField
    var type: Int = 0
    @JvmField
    var title: String? = null
    @JvmField
    var owner: String? = null
    @JvmField
    var category: String? = null
    @JvmField
    var route: String? = null
    @JvmField
    var path: String? = ByteStringDecoder.decode(byteArrayOf(), 79)
    @JvmField
    var url: String? = null
    @JvmField
    var sticky: Boolean = false
    @JvmField
    var tags: MutableList<String?>? = null
    @JvmField
    var hidden: Boolean = false
    @JvmField
    var source: String? = null
    @JvmField
    var description: String? = null
    @JvmField
    var iconUrl: String? = null
    @JvmField
    @Transient
    var callback: Consumer<TransitionViews>? = null

    fun getType(): Int = type

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here and the read order in createFromParcel must stay identical; adding,
     * removing or reordering a field in one without the other misaligns every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A marker value, then the fields (the callback is not parceled).
        dest.writeInt(1)
        dest.writeInt(type)
        dest.writeString(title)
        dest.writeString(owner)
        dest.writeString(category)
        dest.writeString(route)
        dest.writeString(path)
        dest.writeString(url)
        // Written as 1 or 0; the reader takes any nonzero int as true.
        dest.writeInt(if (sticky) 1 else 0)
        // A null tags list is written as length -1, which createStringArrayList reads back as
        // null.
        dest.writeStringList(tags)
        dest.writeInt(if (hidden) 1 else 0)
        dest.writeString(source)
        dest.writeString(description)
        dest.writeString(iconUrl)
    }

    override fun toString(): String {
        // Labels come from the two decoders; only type, title, category, route, url, tags and
        // description are shown.
        return StringCipher.decode(byteArrayOf(), 180) + type + ByteStringDecoder.decode(byteArrayOf(), 232) + title +
                StringCipher.decode(byteArrayOf(), 138) + category + StringCipher.decode(byteArrayOf(), 193) + route +
                StringCipher.decode(byteArrayOf(), 237) + url + StringCipher.decode(byteArrayOf(), 84) + tags +
                StringCipher.decode(byteArrayOf(), 203) + description + ")"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NavEntry?> =
            object : Parcelable.Creator<NavEntry?> {
                override fun createFromParcel(source: Parcel): NavEntry {
                    // Consumes the marker so the following reads line up with the fields.
                    source.readInt()
                    return NavEntry().also {
                        it.type = source.readInt()
                        it.title = source.readString()
                        it.owner = source.readString()
                        it.category = source.readString()
                        it.route = source.readString()
                        it.path = source.readString()
                        it.url = source.readString()
                        it.sticky = source.readInt() != 0
                        it.tags = source.createStringArrayList()
                        it.hidden = source.readInt() != 0
                        it.source = source.readString()
                        it.description = source.readString()
                        it.iconUrl = source.readString()
                    }
                }

                override fun newArray(size: Int): kotlin.Array<NavEntry?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
