package app.ad.loader

import oOOO00O0.oOo00Oo.oOo00Oo.oOo00OoO.oOo00Oo

class ClearRunnable(val owner: NewsFeedFragment) : oOo00Oo {
    override fun run() { owner.disposable = null }
}
