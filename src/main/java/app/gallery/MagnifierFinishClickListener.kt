/*
 * Finishes the activity hosting the magnifier fragment when the clicked view is tapped.
 */
package app.gallery

import android.view.View
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.magnifier.MagnifierFragment

class MagnifierFinishClickListener(val fragment: MagnifierFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.requireActivity().finish()
    }
}
