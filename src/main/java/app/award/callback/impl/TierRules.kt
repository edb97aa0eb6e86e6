package app.award.callback.impl

/** Award tiers by the current value: which tier it falls in, how many draws, and each tier's range. */
interface TierRules {
    fun tierIndex(value: Float): Int

    fun randomCount(value: Float): Int

    val ranges: List<IntRange>
}
