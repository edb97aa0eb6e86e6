/*
 * Receives a cached ad entry, logs its status, copies the entry's request level into the static
 * CleanViewHolder.pinnedIds and forwards the status to one AdListener callback chosen by ordinal.
 * Ordinals 1 and 3 both map to onLoadSuccess, and ordinals beyond 7 call nothing.
 */
package app.ad.view3

import app.ad.cache.entry.AdEntry
import app.ad.slot.model.AdLoadRequest
import app.base.util.Logger
import app.func.Consumer

class AdCardsBinding<T>(@JvmField val listener: AdListener) : Consumer<AdEntry<T>> {
    override fun accept(entry: AdEntry<T>) {
        Logger.getLogger(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 186))
            .log(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 220) + entry.status + "]")
        // entry.value must be an AdLoadRequest or the cast throws; pinnedIds is static, so every
        // binding instance overwrites the same value before it is logged.
        CleanViewHolder.pinnedIds = (entry.value as AdLoadRequest).level
        Logger.getLogger(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 186))
            .log(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 49) + CleanViewHolder.pinnedIds + "]")
        // Dispatch on the position of the entry's status
        when (entry.status.ordinal) {
            0 -> {
                listener.onNormal()
            }

            1 -> {
                listener.onLoadSuccess()
            }

            2 -> {
                listener.onLoadEnd()
            }

            3 -> {
                listener.onLoadSuccess()
            }

            4 -> {
                listener.onClick()
            }

            5 -> {
                listener.onReward()
            }

            6 -> {
                listener.onClose()
            }

            7 -> {
                // The error callback always gets the same fixed message, whatever caused the
                // status.
                listener.onError(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 66))
            }
        }
    }
}
