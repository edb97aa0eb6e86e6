/*
 * Holds a nullable list of ResourceInfo entries, where null differs from an empty list, plus an
 * expanded flag.
 */
package app.model

data class Section(
    val list: List<ResourceInfo>?,
    val expanded: Boolean,
)
