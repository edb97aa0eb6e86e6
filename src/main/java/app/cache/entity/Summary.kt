/*
 * Holds summary values with no Room annotations; each field is nullable and has a default.
 */
package app.cache.entity

data class Summary(val id: Long?=0, val count: Int?=0, val title: String?="",val description: String?="")
