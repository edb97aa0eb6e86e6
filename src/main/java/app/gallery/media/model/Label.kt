package app.gallery.media.model

// A bucket (folder) of the gallery: its path (name), shown name (value), cover or date (kind), item count (level)
// and an extra tag; two labels are the same bucket when their names match.
class Label {
    var name: String = ""
    var value: String? = null
    var kind: String? = null
    var level: Int = 0
    var extra: String = ""

    fun hasExtra(): Boolean = extra.isNotEmpty()

    override fun equals(other: Any?): Boolean = other is Label && other.name == name

    override fun hashCode(): Int = name.hashCode()
}
