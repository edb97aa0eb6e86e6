/*
 * Turns one cached config section into a launched fragment. The section and a fixed suffix are
 * routed to a panel factory, which creates the fragment with a SessionRefresher for that section.
 * An ActivityLauncher wraps the fragment, has its target set, is attached to the factory and is
 * launched. A null factory throws AdsException code 14, and a null fragment throws code 15.
 */
package app.ads.packagewatch

import analytics.event.upload.SessionRefresher
import app.ads.config.CachedConfig
import app.flow.route.FlowRouter
import app.flow.route.FlowRouter.RouteRequest
import app.ui.launcher.ActivityLauncher
import app.ui.launcher.AppStrings
import com.tz.gg.pipe.AdsException
import app.base.di.AppComponentHolder
import kotlin.jvm.internal.Ref

object FragmentLoader {
    fun load(elementRef: Ref.ObjectRef<CachedConfig.Section>) {
        val text = AppStrings.SUFFIX
        val panelFactory = FlowRouter.route(RouteRequest(elementRef.element, text))

        panelFactory?.let {
            val fragment = panelFactory.createFragment(elementRef.element, SessionRefresher(elementRef.element))

            fragment?.let {
                ActivityLauncher(AppComponentHolder.baseAppComponent.application, fragment)
                    .also {
                        it.setTarget(AppStrings.MODULE_TYPE)
                        panelFactory.attach(it)
                        it.launch()
                    }
            } ?: run {
                // XOR-chained bytes decoded into the exception message
                val bytes = byteArrayOf()
                // Walks from the top index down, so each byte is XORed with its predecessor's
                // still-encoded value, and byte 0 then gets a fixed key.
                for (index in 17 downTo 1) {
                    bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 103).toByte()
                throw AdsException(15, String(bytes, Charsets.UTF_8))
            }

        } ?: run {
            // XOR-chained bytes decoded into the exception message
            val bytes = byteArrayOf()
            // Uses the same scheme as the fragment branch, over a longer range and with a
            // different byte-0 key.
            for (index in 23 downTo 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 39).toByte()
            throw AdsException(14, String(bytes, Charsets.UTF_8))
        }

    }
}
