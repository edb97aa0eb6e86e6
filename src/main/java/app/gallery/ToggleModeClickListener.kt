package app.gallery

import O000O00O.oOo00OoO.o00Oo.oo0Ooo
import android.view.View
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.magnifier.MagnifierFragment

class ToggleModeClickListener(
    private val fragment: MagnifierFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (fragment.cameraSelector == oo0Ooo.oOOoooOo) {
            fragment.cameraSelector = oo0Ooo.o00Oo
            fragment.permissionRequested = true
        } else {
            fragment.cameraSelector = oo0Ooo.oOOoooOo
            fragment.permissionRequested = false
        }

        fragment.initCamera()
    }
}
