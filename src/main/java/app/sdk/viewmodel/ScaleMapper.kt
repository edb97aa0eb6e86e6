package app.sdk.viewmodel

import androidx.arch.core.util.Function

class ScaleMapper(private val owner: ScaleViewModel) : Function<Int, Float> {

    override fun apply(mode: Int): Float {
        // Mode 1 and 3 have their own scale, every other mode uses the default
        return when (mode) {
            1 -> 1.0f
            3 -> 1.3f
            else -> 1.2f
        }
    }
}
