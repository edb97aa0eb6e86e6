/*
 * A click handler singleton that sends an app-local broadcast through the application context held
 * by the app component, decoding the broadcast action on each click.
 */
package app.fenriza.fragment.listener

import android.content.Intent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.base.di.AppComponentHolder
import app.crypto.xor.StringDecoder

object EarningsSnapshot : (View) -> Unit {
    override fun invoke(view: View) {
        val baseAppComponent = AppComponentHolder.baseAppComponent
        // LocalBroadcastManager delivers the intent only to receivers registered inside this
        // process.
        LocalBroadcastManager.getInstance(baseAppComponent.context())
            .sendBroadcast(Intent(StringDecoder.decode(byteArrayOf(), 36)))
    }
}
