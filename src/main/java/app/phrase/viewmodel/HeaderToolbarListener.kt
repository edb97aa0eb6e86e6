/*
 * Wallet click finishes the hosting activity outright; back click only sends a local broadcast and
 * leaves any navigation to whoever receives it.
 */
package app.phrase.viewmodel

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.crypto.xor.StringDecoder
import app.base.di.AppComponentHolder
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import com.mc.cpyr.module_phrase.ui.PhraseFragment

class HeaderToolbarListener(val fragment: PhraseFragment) : CommonHeaderToolbar.ToolbarListener {
    override fun onWalletClick() {
        fragment.requireActivity().finish()
    }

    override fun onBackClick() {
        // Delivered only within this process, to receivers registered on the same
        // LocalBroadcastManager.
        LocalBroadcastManager.getInstance(AppComponentHolder.baseAppComponent.context())
            .sendBroadcast(Intent(StringDecoder.decode(byteArrayOf(), 102)))
    }
}
