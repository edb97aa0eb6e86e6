package app.config

import io.reactivex.rxjava3.functions.Action

/** When a fetch ends, it is no longer the running one. */
object ConfigStreamStep : Action {
    override fun run() {
        OnlineConfig2.refreshJob = null
    }
}
