package app.clean.common.ext

import android.view.View
import app.permission.request.debounceClickAction
import app.permission.request.debounceClickListener

/** A click on [view] runs [action], taps closer than half a second apart counting once. */
fun adaptClickAction(view: View, action: (View) -> Unit) = view.debounceClickAction(action)

/** A click on the card [view] goes to [listener], taps closer than half a second apart counting once. */
fun adaptClickRoundCard(view: View, listener: View.OnClickListener) = view.debounceClickListener(listener)
