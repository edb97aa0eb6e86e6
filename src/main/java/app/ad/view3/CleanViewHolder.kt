package app.ad.view3

/**
 * The level of the last ad entry that [AdCardsBinding] handed on (it keeps it here and logs it).
 */
object CleanViewHolder {
    @JvmField
    var pinnedIds: Int = 0
}
