/*
 * Wraps an optional Playlist with a version number that defaults to 100; equality and hashing use
 * both.
 */
package app.func

class PlaylistState(
    var version: Int = 100,
    var playlist: Playlist? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaylistState) return false
        return version == other.version && playlist == other.playlist
    }

    override fun hashCode(): Int {
        var result = version
        // A null playlist adds 0, so the default state hashes to 31*100+0 = 3100.
        result = 31 * result + (playlist?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 9)).append(version)
            .append(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 37)).append(playlist)
        // Returns what the helper makes of the text built from version and playlist.
        return o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.oOO00ooO(byteArrayOf(), 58, builder)
    }

}
