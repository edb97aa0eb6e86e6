/*
 * Builds the panel fragment for a route by reading the detail configuration from the online config
 * singleton, picking one task entry at random and wrapping it in a WebPageFragment. createFragment
 * logs an error through a remote entry and returns null when the configuration is absent, reports
 * no items, or yields no random pick. attach sets clearTop off and showTitle on for every launch
 * of this panel.
 */
package app.flow.ad.handler

import androidx.fragment.app.Fragment
import kotlin.random.Random
import app.ads.config.CachedConfig.Section as AdFragmentHost
import app.ads.config.TaskInfo
import app.analytics2.AppKeys
import app.config.OnlineConfig2 as CleanItem
import app.flow.route.FlowRouter
import app.flow.route.PanelFactory
import app.sdk.listener.ActionListener
import app.ui.launcher.ActivityLauncher

class WebFragmentFactory(request: FlowRouter.RouteRequest) : PanelFactory {

    /**
     * 创建
     */
    fun newInstance(args: TaskInfo): WebPageFragment {
        val fragment = WebPageFragment()
        // The task is handed over through the lateinit property rather than fragment arguments;
        // WebPageFragment.onActivityCreated finishes the host activity if it is still unset.
        fragment.args = args
        return fragment
    }

    override fun createFragment(activity: AdFragmentHost, adControl: ActionListener): Fragment? {
        val pageConfig = CleanItem.instance.config?.detailConfig

        // Each of the three failure branches below builds one message from its byte buffer, sends
        // it as an error to a fresh remote entry and returns null, so the caller gets no fragment.
        if (pageConfig == null) {
            // 异或解码
            val bytes = ByteArray(16)
            var index = 15
            while (index >= 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                index--
            }
            bytes[0] = (bytes[0].toInt() xor 123).toByte()
            AppKeys.createRemoteEntry().error(String(bytes, Charsets.UTF_8))
            return null
        }
        if (pageConfig.hasItems().not()) {
            // 异或解码
            val bytes = ByteArray(22)
            var index = 21
            while (index >= 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                index--
            }
            bytes[0] = (bytes[0].toInt() xor 209).toByte()
            AppKeys.createRemoteEntry().error(String(bytes, Charsets.UTF_8))
            return null
        }

        // The non-null assertion on items relies on hasItems having passed above; randomOrNull
        // picks one element and yields null only for an empty list.
        val args = pageConfig.items!!.randomOrNull(Random)
        if (args == null) {
            // 异或解码
            val bytes = ByteArray(17)
            var index = 16
            while (index >= 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                index--
            }
            bytes[0] = (bytes[0].toInt() xor 15).toByte()
            AppKeys.createRemoteEntry().error(String(bytes, Charsets.UTF_8))
            return null
        }

        return newInstance(args)
    }

    override fun attach(launcher: ActivityLauncher) {
        launcher.apply {
            clearTop = false
            showTitle = true
        }
    }

}
