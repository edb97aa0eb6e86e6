/*
 * Hosts a routed screen that puts one fragment in a toolbar container and one in a web content
 * container, driven by router parameters kept in a shared registry. onCreate reads those
 * parameters under a decoded key and finishes the activity if they are absent. Otherwise it stores
 * them again under a second decoded key, then builds both fragments through ARouter.
 * onActivityResult returns file chooser results through the callback held in the WebViewHost view
 * model.
 */
package page.web

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.common.store.RouterRegistry
import com.app.base.lib.core.ui.FragmentActivity2
import app.common.ui.NfFragmentGamePushBinding
import com.pipe.web.page.R
import app.web.client.WebViewHost
import app.web.client.WebRouter
import app.crypto.xor.StringDecoder.decode as xor
import app.crypto.xor.StringDecoder.decode

@Route(path = "/pipe/page/web")
class WebPageActivity : FragmentActivity2() {

    @JvmField
    val toolbarContainerId: Int = R.id.toolbarContainer
    @JvmField
    val webContainerId: Int = R.id.webContainer

    override fun initContentView() {
        setContentView(R.layout.pi__activity_toolbar_web)
    }

    /**
     * Created on first use and scoped to this activity, so it survives configuration changes.
     */
    private val viewModel: WebViewHost by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(WebViewHost::class.java)
    }

    fun addFragment(fragment: NfFragmentGamePushBinding, @IdRes id: Int) {
        // replace drops any fragment already in the container, and commit only schedules the
        // change rather than running it at once.
        supportFragmentManager.beginTransaction().apply {
            replace(id, fragment)
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        }.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val type = decode(byteArrayOf(), 111)
        // The safe cast gives null both for a missing entry and for one of another type, and
        // either case closes the screen.
        val webRouter = RouterRegistry.getInstance().get(type) as? WebRouter.Params
        if (webRouter == null) {
            finish()
            return
        }
        RouterRegistry.getInstance().put(xor(byteArrayOf(), 136), webRouter)

        // A route that returns a different type throws ClassCastException here.
        val loadingFragment = ARouter.getInstance().build(decode(byteArrayOf(), 61))
            .navigation() as NfFragmentGamePushBinding
        val webFragment = ARouter.getInstance().build(decode(byteArrayOf(), 99))
            .navigation() as NfFragmentGamePushBinding
        addFragment(loadingFragment, toolbarContainerId)
        addFragment(webFragment, webContainerId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val vm = viewModel
        // Hand the picked file (or a cancellation) to the pending file chooser callback
        if (resultCode == Activity.RESULT_OK) {
            // Only the result for the chooser's request code reaches the callback; null intent
            // data delivers null.
            if (requestCode == vm.fileChooserRequestCode) {
                val result = if (data == null || resultCode != Activity.RESULT_OK) null else data.data
                vm.fileCallback?.onReceiveValue(result?.let { arrayOf(it) })
                // Cleared so a later result cannot invoke the same callback twice.
                vm.fileCallback = null
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // A cancellation clears the callback whatever the request code; other result codes
            // leave it pending.
            vm.fileCallback?.onReceiveValue(null)
            vm.fileCallback = null
        }
    }
}
