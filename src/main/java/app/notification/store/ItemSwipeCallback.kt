package app.notification.store

import androidx.recyclerview.widget.RecyclerView
import O000O00O.oOoo0o0o.o0O0OooO.o0OOoOo0_2

class ItemSwipeCallback : o0OOoOo0_2.oOo00OoO() {
    var onSwipe: (Int) -> Unit = {}

    // No drag; swipe toward the start or the end (16 or 32)
    override fun o00o00O0(recyclerView: RecyclerView, viewHolder: RecyclerView.o0o00O00_2): Int =
        o0OOoOo0_2.oOo00OoO.o0O0OooO(0, 48)

    override fun o0o0OO0(
        recyclerView: RecyclerView, viewHolder: RecyclerView.o0o00O00_2, target: RecyclerView.o0o00O00_2
    ): Boolean = false

    override fun oo00OO0(viewHolder: RecyclerView.o0o00O00_2, direction: Int) = onSwipe(viewHolder.adapterPosition)
}
