/*
 * Decides how a launch intent is handled by checking the shared NavFragment's state. onResult
 * returns 1 at once when the fragment is ready. Otherwise it stores the launch time and reports
 * whether the fragment is hidden. onFailure forwards the intent's data to MainActivity.
 */
package app.launch

import android.content.Context
import android.content.Intent
import app.util.KvStore
import app.main.MainActivity
import app.nav.fragment.NavFragment
import app.sdk.dispatch.IntentResultHandler
import java.util.Date

internal class LaunchHandler : IntentResultHandler {

    override fun onResult(context: Context, intent: Intent?): Int {
        if (NavFragment.obtain().isReady()) {
            return 1
        }
        // Read before the timestamp is written; hidden yields 1, visible yields 0.
        val sceneDisplaying = NavFragment.obtain().isVisible().not()
        KvStore.instance.kv.encode(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 231), Date().time)
        return if (sceneDisplaying) 1 else 0
    }

    override fun onFailure(context: Context, intent: Intent?): Int {
        val dst = Intent(context, MainActivity::class.java)
        // Only a non-null data URI is copied, so a null intent opens MainActivity bare.
        intent?.data?.let {
            dst.data = it
        }
        context.startActivity(dst)
        return 0
    }

}
