package app.background.edit.listeners

import O000O00O.o0oO0Ooo.oOo00Oo
import base.ui.dialog.common.defaults.DialogDefaults
import com.mc.cpyr.molule_change_background.view.dialog.GalleryDialogFragment

class GalleryPickAction(private val host: AdContainer) : (Int) -> Unit {
    override fun invoke(result: Int) {
        if (result != -1) {
            val title = oOo00Oo.o0OoOO(byteArrayOf(), 19)
            GalleryDialogFragment.newInstance(title)
                .display(host.pinnedIds.supportFragmentManager, oOo00Oo.o0OoOO(byteArrayOf(), 231))
                .listen(NoOpIntegerConsumer2, DialogDefaults.PRIMARY, DialogDefaults.SECONDARY)
        }
    }
}
