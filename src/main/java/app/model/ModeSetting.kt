package app.model

data class ModeSetting(
    val mode: ResourceInfo?,
    val enabled: Boolean,
    val visible: Boolean,
)
