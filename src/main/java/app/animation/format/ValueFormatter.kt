package app.animation.format

import java.util.Locale

/** Formats an amount of the wallet (or an animated value) with two decimals, as the dialogs show it. */
class ValueFormatter private constructor() {
    fun format(value: Float): String = String.format(Locale.US, "%.2f", value)

    companion object {
        private val shared by lazy { ValueFormatter() }

        @JvmStatic
        fun getInstance(): ValueFormatter = shared
    }
}
