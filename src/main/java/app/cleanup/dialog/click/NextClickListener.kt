/*
 * Each click asks ARouter to navigate to a decoded route, then advances and stores the guide step,
 * and finally closes the guide.
 */
package app.cleanup.dialog.click

import android.view.View
import app.store.KeyValueStore
import com.alibaba.android.arouter.launcher.ARouter
import app.crypto.xor.StringDecoder

class NextClickListener(
    val dialog: CleanupGuideFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 104))
            .navigation()
        // The step is incremented and stored the same way as in the advance listener, but this
        // happens after navigation is requested.
        dialog.step += 1
        KeyValueStore.instance.putInt(dialog.step)
        dialog.dismiss()
    }
}
