/*
 * Reacts to each emitted key by logging, showing the activity's edit dialog and then launching
 * image compression for that key as a coroutine on the shared app scope.
 */
package app.background.edit.listeners

import androidx.lifecycle.Observer
import app.background.edit.BackgroundEditActivity
import app.camera.image.ImageCacheAccess
import app.changebg.compress.CompressImageCoroutine
import concurrent.dispatch.DispatcherSet as AppInstances
import concurrent.dispatch.DispatcherSet
import support.text.StringPool
import app.crypto.xor.StringDecoder
import app.keys.ImageAnimDialogFragment
import app.lifecycle2.EventDispatcher
import kotlinx.coroutines.launch

class ImageLoadObserver<T>(
    val activity: BackgroundEditActivity
) : Observer<T> {

    override fun onChanged(value: T) {
        // The cast throws ClassCastException for any value other than a String, so this observer
        // only fits String data.
        val key = value as String
        EventDispatcher.DebugLog.logMessage(StringPool.decode(byteArrayOf(), 92))

        ImageCacheAccess.getInstance().log(StringDecoder.decode(byteArrayOf(), 3))

        val loadingDialog = activity.editDialog
        // The dialog is shown before the coroutine is launched, so it is already up while
        // compression runs.
        loadingDialog.show(activity.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 254))

        val viewModel = activity.editViewModel
        // The launch returns at once, so onChanged does not wait for compression to finish.
        AppInstances.scope.launch(DispatcherSet.dispatcher, block = { CompressImageCoroutine(viewModel, activity, key, 0, 1).run() })
    }
}
