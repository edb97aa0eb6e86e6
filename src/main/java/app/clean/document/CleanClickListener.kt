/*
 * Handles a click by reading the current selection, logging an event whose argument depends on the
 * model's selectedCount, and asking the fragment's image adapter to show a confirmation dialog.
 * The confirm callback logs again, shows a loading view that touches outside cannot dismiss,
 * stores a new MediaLoaderTask in the fragment's pendingTask and runs it. The cancel callback only
 * logs.
 */
package app.clean.document

import android.view.View
import app.analytics.EventTracker
import app.crypto.xor.StringDecoder
import app.selection.SelectionManager

class CleanClickListener(private val fragment: ImgCleanFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val selected = SelectionManager.instance.selectedItems
        // Nothing is logged or shown when the selection is empty.
        if (selected.isEmpty()) return

        // selectedCount 2 and 4 each get their own argument, and any other count, including 0,
        // takes the fallback; both dialog callbacks repeat this mapping.
        val action = ImgCleanFragment.modelOf(fragment).selectedCount.let { mode ->
            when (mode) {
                2 -> O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 179)
                4 -> O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 17)
                else -> O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 252)
            }
        }
        EventTracker.logError(StringDecoder.decode(byteArrayOf(), 130), action)

        // If imageAdapter is null, the click ends after the first log and no dialog appears.
        fragment.imageAdapter?.apply {
            showConfirmDialog(
                fragment.requireActivity(),
                selected,
                {
                    val logAction = ImgCleanFragment.modelOf(fragment).selectedCount.let { mode ->
                        when (mode) {
                            2 -> O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 179)
                            4 -> O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 17)
                            else -> O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 252)
                        }
                    }
                    EventTracker.logError(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 173), logAction)
                    fragment.showLoading(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 164))
                    // Touches outside must not dismiss the loading view while the task works.
                    fragment.setCanceledOnTouchOutside(false)
                    val loaderTask = MediaLoaderTask(fragment)
                    // pendingTask is assigned before run(), so the fragment already holds this
                    // task when it starts.
                    fragment.pendingTask = loaderTask
                    loaderTask.run()
                },
                {
                    val logAction = ImgCleanFragment.modelOf(fragment).selectedCount.let { mode ->
                        when (mode) {
                            2 -> O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 179)
                            4 -> O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 17)
                            else -> O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 252)
                        }
                    }
                    EventTracker.logError(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 22), logAction)
                },
                O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 23)
            )
        }
    }
}
