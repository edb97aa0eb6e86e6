package app.award.util

import java.math.BigDecimal
import java.math.RoundingMode

/** An amount as text with [unit] decimals (the wallet's decimal unit), cut off, not rounded up. */
fun buildClientStatus(value: Float, unit: Int): String =
    BigDecimal(value.toString()).setScale(unit, RoundingMode.DOWN).toPlainString()
