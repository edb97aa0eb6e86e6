/*
 * Callback whose Int argument is ignored: it navigates to an ARouter path decoded at runtime, then
 * finishes the scan activity.
 */
package app.syrirel.loadingresult

import app.photo.ScanActivity
import com.alibaba.android.arouter.launcher.ARouter
import app.crypto.text.TextDecoder

class NavigateAndFinish(val activity: ScanActivity): (Int) -> Unit {
    override fun invoke(p1: Int) {
        ARouter.getInstance().build(TextDecoder.decode(byteArrayOf(), 167)).navigation()
        activity.finish()
    }
}
