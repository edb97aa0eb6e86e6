package app.background.edit.listeners

import androidx.lifecycle.Observer
import app.background.edit.BackgroundEditActivity
import app.camera.image.ImageCacheAccess
import app.changebg.compress.CompressImageCoroutine
import app.coroutines.AppInstances
import app.coroutines.DispatcherSet
import support.text.StringPool
import app.crypto.xor.StringDecoder
import app.keys.ImageAnimDialogFragment
import app.lifecycle2.EventDispatcher
import kotlinx.coroutines.launch

class ImageLoadObserver<T>(
    val activity: BackgroundEditActivity
) : Observer<T> {

    override fun onChanged(value: T) {
        val key = value as String
        EventDispatcher.DebugLog.logMessage(StringPool.decode(byteArrayOf(), 92))

        ImageCacheAccess.getInstance().log(StringDecoder.decode(byteArrayOf(), 3))

        val loadingDialog = activity.adapterLazy.value as ImageAnimDialogFragment
        loadingDialog.show(activity.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 254))

        val viewModel = activity.editViewModel
        AppInstances.scope.launch(DispatcherSet.dispatcher, block = CompressImageCoroutine(viewModel, activity, key))
    }
}
