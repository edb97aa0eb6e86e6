/*
 * On click, records the current time through MmkvStore, hides the guide held by the parent's view
 * model if one exists, and logs a decoded string.
 */
package app.guide.click

import android.view.View
import app.cache.mmkv.MmkvStore
import app.lifecycle2.EventDispatcher
import app.crypto.text.TextDecoder

class GuideClickListener2(private val action: GuideBuildAction) : View.OnClickListener {
    override fun onClick(v: View?) {
        //保存使用时间。
        MmkvStore.instance.saveTime(System.currentTimeMillis())
        action.parent.viewModel.guide?.hide()
        EventDispatcher.instance
            .log(TextDecoder.decode(byteArrayOf(), 140))
    }

}
