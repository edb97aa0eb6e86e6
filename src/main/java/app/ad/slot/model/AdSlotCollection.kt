/*
 * Wraps a list of possibly null slot entries and returns the first entry whose chosen field
 * matches a string.
 */
package app.ad.slot.model

data class AdSlotCollection(val items: List<AdSlotInfo?>) {

    fun isRecordedRewardVideo(clickData: AdSlotInfo?): Boolean {
        return clickData?.type == O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 73)
    }

    // fromIndex selects the compared field: 1 = type, 2 = value, anything else = key
    fun findItem(value: String, fromIndex: Int = 0): AdSlotInfo? {
        // Returns null for an empty list or no match; a null entry never matches because the
        // non-null value differs from null.
        return items.firstOrNull {
            val src = when (fromIndex) {
                0 -> { it?.key }
                1 -> { it?.type }
                2 -> { it?.value }
                else -> it?.key
            }
            src == value
        }
    }
}
