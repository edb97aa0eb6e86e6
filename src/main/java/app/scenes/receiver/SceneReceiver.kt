package app.scenes.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.crypto.xor.ByteStringDecoder

/** Takes the taps on the home-screen widgets: each opens the app at its start page, with the tap's action. */
class SceneReceiver : BroadcastReceiver() {

    companion object {
        @JvmField
        val dataAction: String = ByteStringDecoder.decode(byteArrayOf(), 57)

        @JvmField
        val scenesAction: String = ByteStringDecoder.decode(byteArrayOf(), 112)

        @JvmField
        val returnAction: String = ByteStringDecoder.decode(byteArrayOf(), 203)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        launch.action = intent.action
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(launch)
    }
}
