/*
 * Describes one Wi-Fi network entry (identifiers, signal level, connection and security flags,
 * capability text) and lets it cross Android component boundaries as a Parcelable. Equality and
 * hashing use all six fields, so two entries that differ only in rssi or connected are not equal.
 * Parceling writes the fields in constructor order with booleans stored as ints, and the nested
 * creator reads them back in that same order.
 */
package app.manager.network

import android.os.Parcel
import android.os.Parcelable
import app.crypto.suffix.SuffixDecoder
import app.crypto.xor.StringDecoder
import app.crypto.text.TextDecoder

class WifiInfo2(
    val ssid: String,
    val bssid: String,
    val rssi: Int,
    var connected: Boolean,
    var secured: Boolean,
    val capabilities: String,
) : Parcelable {
    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WifiInfo2) return false

        return ssid == other.ssid && bssid == other.bssid && rssi == other.rssi && connected == other.connected && secured == other.secured && capabilities == other.capabilities
    }

    override fun hashCode(): Int {
        // Fields are folded in the same order equals compares them, so equal entries get equal
        // hashes. Each boolean adds 1 or 0 before the next multiply by 31.
        var result = ssid.hashCode()
        result = 31 * result + bssid.hashCode()
        result = 31 * result + rssi
        result = 31 * result + (if (connected) 1 else 0)
        result = 31 * result + (if (secured) 1 else 0)
        result = 31 * result + capabilities.hashCode()
        return result
    }

    override fun toString(): String {
        // Appends the six field values in declaration order, each after a label from the decoders,
        // and returns the text SuffixDecoder builds from the builder.
        val builder = StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 198)).append(ssid)
            .append(TextDecoder.decode(byteArrayOf(), 248))
            .append(bssid)
            .append(TextDecoder.decode(byteArrayOf(), 92))
            .append(rssi)
            .append(TextDecoder.decode(byteArrayOf(), 251)).append(connected)
            .append(StringDecoder.decode(byteArrayOf(), 58)).append(secured)
            .append(StringDecoder.decode(byteArrayOf(), 108)).append(capabilities)
        return SuffixDecoder.decodeAndFinish(byteArrayOf(), 248, builder)
    }

    /**
     * This write order is the parcel layout. createFromParcel must read in exactly this order, or
     * values end up in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
        writeString(ssid)
        writeString(bssid)
        writeInt(rssi)
        writeInt(if (connected) 1 else 0)
        writeInt(if (secured) 1 else 0)
        writeString(capabilities)
    }

    class WifiInfoCreator : Parcelable.Creator<WifiInfo2> {
        override fun createFromParcel(parcel: Parcel): WifiInfo2 = with(parcel) {
            // Arguments are evaluated left to right, matching the write order. The non-null
            // assertions throw if a string slot is null, and any nonzero int reads as true.
            return WifiInfo2(readString()!!, readString()!!, readInt(), readInt() != 0, readInt() != 0, readString()!!)
        }

        override fun newArray(size: Int): Array<WifiInfo2?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WifiInfo2> = WifiInfoCreator()
    }
}
