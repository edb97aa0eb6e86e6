package app.model

data class Section(
    val items: List<ResourceInfo>?,
    val expanded: Boolean,
)
