package app.splash.rx

import O000O00O.o0oO0Ooo.oOo00Oo
import android.graphics.drawable.ColorDrawable
import app.base.util.Logger
import app.ad.cache.entry.AdEntry
import app.func.Consumer
import app.open.splash.databinding.AdContainer
import app.splash.rx.SplashAdFragment.Companion.getObserver
import app.splash.rx.SplashAdFragment.Companion.showAdFragment
import core.anim.util.debug.level.check.AnimUtils

/**
 * Reacts to ad cache entries for SplashAdFragment by status ordinal. Ordinal 3 turns the ad root
 * white and hides the ad image. Ordinals 6 and 7 dispatch a code and then remove the fragment, and
 * ordinal 4 only dispatches -1. Every other ordinal is just logged.
 */
class SplashStateConsumer<T>(
    private val fragment: SplashAdFragment,
) : Consumer<Any> {

    override fun accept(t: Any) {
        val entry = t as AdEntry<*>
        if (AnimUtils.isLoggable(1)) {
            Logger.logMessage((oOo00Oo.o0OoOO(byteArrayOf(), 239) + entry.status).toString())
        }
        // Branches on the ordinal, so reordering the status enum changes which branch runs.
        when (entry.status.ordinal) {
            3 -> {
                val viewDataBinding = this.fragment.getBinding()
                (viewDataBinding as AdContainer).adRoot
                    .setBackgroundDrawable(
                        ColorDrawable(-1)
                    )
                val viewDataBinding2 = this.fragment.getBinding()
                AnimUtils.hide((viewDataBinding2 as AdContainer).adImage)
            }

            7 -> {
                if (AnimUtils.isLoggable(3)) {
                    Logger.logWarning(oOo00Oo.o0OoOO(byteArrayOf(), 149).toString())
                }
                // Dispatching -2 here instead of -3 is the only difference between ordinals 7 and
                // 6.
                fragment.getObserver().dispatch(-2)
                // Removal comes after the dispatch, so the observer gets its code while the
                // fragment is still attached.
                fragment.showAdFragment()
            }
            6 -> {
                fragment.getObserver().dispatch(-3)
                fragment.showAdFragment()
            }
            4 -> {
                fragment.getObserver().dispatch(-1)
            }
        }
    }
}
