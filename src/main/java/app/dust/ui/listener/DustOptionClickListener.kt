/*
 * On a click, toggles the fragment's helper and then logs one of two encoded messages to the
 * shared event dispatcher, chosen by whether the fragment's current dust type is zero.
 */
package app.dust.ui.listener

import app.util.text.codec.StringCodec
import android.view.View
import app.lifecycle2.EventDispatcher
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.dust.DustFragment

class DustOptionClickListener(val fragment: DustFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val defaultType = DustFragment.DEFAULT_TYPE
        fragment.helper.toggle()
        // The branch reads currentDustType after toggle() has already run.
        if (fragment.currentDustType == 0)
            EventDispatcher.instance.logMessage(
                StringCodec.decode(byteArrayOf(), 4)
            )
        else
            EventDispatcher.instance.logMessage(
                StringCodec.decode(byteArrayOf(), 243)
            )
    }
}
