/*
 * Pairs a route path with an optional ViewFactory target and a DialogCallback in meta. Equality
 * and hashing use only path and target, so changing meta never moves an entry in a set or map.
 */
package app.route.model

import app.ui.banner.dialog.DialogCallback
import app.ad.click.ViewFactory

class RouteEntry(val path:String,val target:ViewFactory?) {
    var meta: DialogCallback? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RouteEntry) return false
        return path == other.path && target == other.target
    }

    override fun hashCode(): Int {
        var result = path.hashCode()
        // A null target adds 0, so two entries with the same path and no target hash equal.
        result = 31 * result + (target?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 37))
            .append(path)
            .append(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 108)).append(target)
        return o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.oOO00ooO(byteArrayOf(), 20, builder)
    }
}
