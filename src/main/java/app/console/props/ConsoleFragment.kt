package app.console.props

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.cache.kvlite.dao.FeatureFlags
import app.clock.sync.TimeStore
import app.config.OnlineConfig
import app.config.OnlineConfig2
import app.ads.config.CachedConfig
import app.console.databinding.ConsoleBinding
import app.sync.throttle.Constants
import app.lifecycle2.ProcessNameProvider
import app.crypto.xor.StringDecoder
import support.text.StringPool
import app.util.text.withSuffix
import java.text.SimpleDateFormat
import java.util.Date

/*
 * Property console. Each row is a ConsoleItem whose value is built by a suspending
 * function from the current online config; BaseConsoleFragment renders the list.
 */
class ConsoleFragment : BaseConsoleFragment() {
    companion object { }

    lateinit var binding: ConsoleBinding

    override val recyclerView: RecyclerView get() = binding.recyclerView
    override suspend fun buildState(): ArrayList<ListItem> {
        val list = ArrayList<ListItem>(2).also {
            it + IdItem()
            it + TitleItem()
            it + TimeItem()
        }
        return list
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = ConsoleBinding.inflate(inflater, container, false)
        binding.checkBox.apply {
            isChecked = FeatureFlags.getBoolean(Constants.groupKey, false)
            setOnCheckedChangeListener(ConsoleCheckedListener)
        }
        return binding
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    abstract class AbstractItem<F>(label: CharSequence) : ItemBase(label) {
        override suspend fun resolve(): CharSequence {
            val onlineConfig: OnlineConfig? = OnlineConfig2.getConfig()
            return if (onlineConfig == null) StringDecoder.decode(byteArrayOf(), 30)
            else {
                buildValue(onlineConfig, (onlineConfig.ruleConfig ?: return StringPool.decode(byteArrayOf(), 32)) as F)
            }
        }

        abstract suspend fun buildValue(onlineConfig: OnlineConfig, from: F): CharSequence
    }

    abstract class ConsoleItem(label: CharSequence)  : AbstractItem<CachedConfig>(label)

    class IdItem : ConsoleItem(StringDecoder.decode(byteArrayOf(), 240)) {
        override suspend fun buildValue(onlineConfig: OnlineConfig, from: CachedConfig): CharSequence {
            return ProcessNameProvider.currentId().toString()
        }
    }

    class TitleItem : ConsoleItem(StringDecoder.decode(byteArrayOf(), 15)) {
        override suspend fun buildValue(onlineConfig: OnlineConfig, from: CachedConfig): CharSequence {
            return from.content().withSuffix('s')
        }
    }

    class TimeItem : ConsoleItem(StringDecoder.decode(byteArrayOf(), 22)) {
        override suspend fun buildValue(onlineConfig: OnlineConfig, from: CachedConfig): CharSequence {
            val cachedTime = TimeStore.cachedTime()
            return SimpleDateFormat(StringPool.decode(byteArrayOf(), 41))
                .format(Date(cachedTime))
        }
    }
}
