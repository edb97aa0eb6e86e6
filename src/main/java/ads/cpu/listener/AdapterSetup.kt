package ads.cpu.listener

import android.app.Activity
import app.model.pair.NavEntry
import app.model.pair.NavHost
import O000O00O.o00Oo.oo00OO0.oO0o0O00.oOo00OoO.o00Oo

/** Sets up the news-list adapters: the tab they show, what a tap on a row does, and the order of the rows. */
object AdapterSetup {

    @JvmStatic
    fun setupAdapter(activity: Activity, adapter: o00Oo, tag: String) {
        adapter.tag = tag
    }

    /** A tapped news row is handed to the list's content handler, which opens it. */
    @JvmStatic
    fun bindClickListener(activity: Activity, adapter: o00Oo, handler: NavHost?) {
        adapter.onEntryClick = { _, entry -> handler?.open(activity, entry) }
    }

    /** The video rows (type 3) first, the others after them, each in their order. */
    @JvmStatic
    fun moveVideoToFront(list: List<NavEntry>): List<NavEntry> {
        val (videos, others) = list.partition { it.type == 3 }
        return videos + others
    }
}
