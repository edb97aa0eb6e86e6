package app.database.model

data class Record(
    val id: Long,
    val name: String,
    val type: String,
    val path: String,
    val url: String,
    val owner: String,
    val status: String?
) {
    /** The fourth character place, which the quiz reads under this name (`DialogComponents.selectByIndex`). */
    val description: String get() = path
}
