/*
 * Click handler that logs a message on every click. It then resolves a route to an H5Play and asks
 * it whether it can play for the fragment's context, but only when the fragment has an Activity.
 */
package app.fenriza.fragment.listener

import android.app.Activity
import android.view.View
import app.lifecycle2.EventDispatcher
import app.navigation.RouteNavigator
import com.mc.cpyr.module_magic_camera.view.fragment.FenriZaFragment
import com.tz.gg.pipe.h5.H5Play
import app.crypto.text.TextDecoder

// 点击H5
class H5PlayClickListener(private val fragment: FenriZaFragment) : View.OnClickListener {
    override fun onClick(it: View) {
        EventDispatcher.logMessage(TextDecoder.decode(byteArrayOf(), 65))
        val activity = fragment.activity
        // fragment.activity is null when the fragment is detached. This check therefore keeps
        // requireContext from throwing.
        if (activity is Activity) {
            (RouteNavigator.navigate(TextDecoder.decode(byteArrayOf(), 18)) as H5Play?)?.canPlay(fragment.requireContext())
        }
    }
}
