/*
 * An ARouter service registered at /kls/kl: init installs a KlRequestFactory in KlRegistry,
 * isEnabled reads Analytics but writes the feature flag store, and config returns the Analytics
 * provider's current value.
 */
package app.analytics2

import android.content.Context
import app.cache.kvlite.dao.FeatureFlags as EsContentAdViewBinding
import app.navigation.CompletionListener
import app.registry.KlRegistry
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.kl.KL

@Route(path = "/kls/kl")
class KlRouteService : KL {
    override fun init(context: Context?) {
        // Nothing is installed when the context or its applicationContext is null.
        context?.applicationContext?.let { KlRegistry.requestFactory = KlRequestFactory() }
    }

    override var isEnabled: Boolean
        get() = Analytics.isEnabled
        set(enabled) {
        // the preference key is XOR-chained and decoded in place
        val keyBytes = ByteArray(12)
        // The loop runs from the top index down, so each byte is XORed with its predecessor before
        // that predecessor is changed.
        for (i in 11 downTo 1) {
            keyBytes[i] = (keyBytes[i].toInt() xor keyBytes[i - 1].toInt()).toByte()
        }
        keyBytes[0] = (5 xor keyBytes[0].toInt()).toByte()
        EsContentAdViewBinding.instance.putBoolean(
            String(keyBytes, Charsets.UTF_8), enabled
        )
    }

    override val config: CompletionListener get() = Analytics.provider.value
}
