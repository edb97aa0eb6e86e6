/*
 * Pairs an optional ResourceInfo, which may be null, with separate active and added flags.
 */
package app.model

data class ModeSetting(
    val item: ResourceInfo?,
    val isActive: Boolean,
    val isAdded: Boolean,
)
