package O000O00O.oOoo0o0o.o0O0OooO

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/** The news lists' divider under its scrambled name: a line between rows in the given orientation. */
class oooO00Oo_2(context: Context, orientation: Int) : DividerItemDecoration(context, orientation)
