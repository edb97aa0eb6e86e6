/*
 * Splits a float value into bands, mostly ten wide between 40 and 90. For each band it gives a
 * tier index or a random count, and it also supplies a fixed list of integer ranges.
 */
package app.award.callback.impl

class AwardTierRules : TierRules {
    /**
     * Branches are tested in order, so 40 lands in tier 0; negative values and values above 80
     * give 5.
     */
    override fun tierIndex(value: Float): Int {
        return when {
            value >= 0f && value <= 40f -> 0
            value >= 40f && value <= 50f -> 1
            value >= 50f && value <= 60f -> 2
            value >= 60f && value <= 70f -> 3
            value >= 70f && value <= 80f -> 4
            else -> 5
        }
    }

    /**
     * For example, 45 gives a count drawn from 3..7, while values below 0 or above 90 give 1.
     */
    override fun randomCount(value: Float): Int {
        return when {
            value >= 0f && value <= 40f -> (7..15).random()
            value >= 40f && value <= 50f -> (3..7).random()
            value >= 50f && value <= 60f -> (2..5).random()
            value >= 60f && value <= 70f -> (2..3).random()
            value >= 70f && value <= 80f -> 2
            value >= 80f && value <= 90f -> (1..2).random()
            else -> 1
        }
    }

    /**
     * A new list is built on each read.
     */
    override val ranges: List<IntRange>
        get() = listOf(400..600, 300..400, 200..300, 100..200, 30..50, 10..25)
}
