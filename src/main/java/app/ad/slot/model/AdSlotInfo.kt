/*
 * Immutable three-string slot entry whose equality compares all three fields.
 */
package app.ad.slot.model

data class AdSlotInfo(val key: String, val type: String, val value: String)
