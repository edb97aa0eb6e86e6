/*
 * Carries a label with its integer rank, category and float weight, and equality compares all four
 * fields.
 */
package app.model

data class WeightedLabel(
    val rank: Int,
    val label: String,
    val category: String,
    val weight: Float,
)
