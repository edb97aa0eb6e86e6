package app.ad.loader

import io.reactivex.rxjava3.functions.Action as oOo00Oo

class ClearRunnable(val owner: NewsFeedFragment) : oOo00Oo {
    override fun run() { owner.disposable = null }
}
