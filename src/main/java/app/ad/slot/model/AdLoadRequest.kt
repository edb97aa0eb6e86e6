/*
 * Holds the settings for loading one ad unit: a unit id, an optional lifecycle owner and two
 * optional view factories, a timestamp and a weight fixed at construction, plus mutable extras
 * such as params, level, priority, timeout, parent and source. Equality and hashing use only the
 * five constructor properties. Two requests that differ only in params, priority, timeout or
 * source therefore compare equal and hash alike.
 */
package app.ad.slot.model

import app.ad.click.ViewFactory
import com.vellafen.api.biz.ad.entity.ad.AdSource
import java.util.HashMap
import androidx.lifecycle.LifecycleOwner

class AdLoadRequest(
    val adUnitId: String,
    var callback: LifecycleOwner? = null,
    var fallback: ViewFactory? = null,
    var timestamp: Long = 0,
    var weight: Int = 0,
) {

    var params: HashMap<String, String>? = null
    var level: Int = 0
    var priority: Int = 0
    var timeout: Int = 0
    var parent: ViewFactory? = null
    var source: AdSource = AdSource.UNKNOWN

    /**
     * Creates the map on first use, then stores key and value as the values of two entries whose
     * names come from helper calls, not as a key-to-value mapping.
     */
    fun addParam(key: String, value: String) {
        if (params == null) params = hashMapOf()
        params?.set(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 17), key)
        params?.set(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 133), value)
    }

    override fun toString(): String {
        return "${o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 129)}$adUnitId" +
                "${o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 208)}${callback != null}" +
                "${o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 119)}${fallback != null}" +
                "${O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 3)}$timestamp" +
                "${O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 243)}$weight" +
                "${o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 179)}$source" +
                "${o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 105)}$priority)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdLoadRequest) return false

        if (adUnitId != other.adUnitId) return false
        // Callback and fallback are compared with their own equals, and two nulls count as equal.
        if (callback != other.callback) return false
        if (fallback != other.fallback) return false
        if (timestamp != other.timestamp) return false
        if (weight != other.weight) return false

        return true
    }

    override fun hashCode(): Int {
        var result = adUnitId.hashCode()
        // A null owner or factory contributes 0, so the hash stays consistent with equals.
        result = 31 * result + (callback?.hashCode() ?: 0)
        result = 31 * result + (fallback?.hashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + weight
        return result
    }
}
