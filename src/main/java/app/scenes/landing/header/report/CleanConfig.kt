/*
 * Holds size thresholds, a scene id and a LiveData for a size value, and turns a millisecond count
 * into a duration label. formatDuration divides the count by sceneId, then picks a branch by
 * scale: a helper call under one second, seconds, minutes, hours, or the bare day count. sceneId
 * must be set above zero first, or a fixed helper result is returned.
 */
package app.scenes.landing.header.report

import androidx.lifecycle.MutableLiveData
import app.ui.base2.BaseViewModel

class CleanConfig : BaseViewModel() {
    /**
     * Values are Int byte counts: 2,097,152, 314,572,800 and 838,860,800, all below Int.MAX_VALUE.
     */
    val smallThreshold = 1024 * 1024 * 2 // 2MB
    val mediumThreshold = 1024 * 1024 * 2 * 150 // 300MB
    val largeThreshold = 1024 * 1024 * 2 * 400 // 800MB

    var sceneId = 0L

    val sizeLiveData: MutableLiveData<Long> = MutableLiveData()

    fun formatDuration(totalMillis: Int): String {
        if (sceneId <= 0) {
            return O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 231)
        } else {
            // Int divided by Long gives Long; e.g. 7,200,000 / 1000 = 7200.
            val totalSeconds = totalMillis / sceneId

            if (totalSeconds < 1) {
                return o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 227)
            }

            // Continuing 7200: hours = 2, days = 0, so the hours branch returns.
            val hours = totalSeconds / 3600
            if (hours < 1) {
                val minutes = totalSeconds / 60

                if (minutes < 1) {
                    return o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.OooOoOO(
                        byteArrayOf(), 9, StringBuilder().append(totalSeconds)
                    )
                } else {
                    return o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.oOO00ooO(
                        byteArrayOf(), 39, StringBuilder().append(minutes)
                    )
                }
            }

            val days = hours / 24
            if (days < 1) {
                return o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.oOO00ooO(
                    byteArrayOf(), 213, StringBuilder().append(hours)
                )
            }

            // Two days or more returns the number alone: 172,800,000 / 1000 = 172800, hours 48,
            // days 2, giving "2".
            return "$days"
        }
    }

    companion object {
        init {
            // Decoded once when the class loads; the result is not kept.
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 105)
        }
    }
}
