package app.ad.loader

import io.reactivex.rxjava3.functions.Action

class ClearRunnable(val owner: NewsFeedFragment) : Action {
    override fun run() { owner.disposable = null }
}
