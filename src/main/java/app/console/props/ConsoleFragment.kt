/*
 * Supplies the rows of a property screen. buildState returns three fixed rows whose values depend
 * on the online config, and buildConsoleItems adds rows built from asset folder file names and
 * from an XML asset loader, with both reads done on Dispatchers.IO. Each row computes its value in
 * a suspending resolve. Because binding is lateinit, onCreateView must run before recyclerView or
 * onActivityCreated touch it.
 */
package app.console.props

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.cache.kvlite.dao.FeatureFlags
import app.clock.sync.TimeStore
import app.config.OnlineConfig
import app.config.OnlineConfig2
import app.ads.config.CachedConfig
import app.crypto.xor.XorDecoder
import app.console.proxy.core.R
import app.console.proxy.core.databinding.ConsoleListBinding
import app.console.proxy.device.EntrySource
import app.sync.throttle.Constants
import app.lifecycle2.ProcessNameProvider
import app.crypto.xor.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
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

    lateinit var binding: ConsoleListBinding

    override val recyclerView: RecyclerView get() = binding.recyclerView
    override suspend fun buildState(): ArrayList<ListItem> {
        // The capacity of 2 is only a hint; the list grows to hold the three rows.
        val list = ArrayList<ListItem>(2).also {
            it += IdItem()
            it += TitleItem()
            it += TimeItem()
        }
        return list
    }

    override suspend fun buildConsoleItems(): ArrayList<ListItem> {
        val context = requireActivity()
        val assetFiles = withContext(Dispatchers.IO) {
            val bytes = byteArrayOf()
            // undo the chained XOR encoding of the folder name
            for (i in bytes.size - 1 downTo 1) {
                // The loop runs from the last byte down so each byte is XORed with a predecessor
                // that is still encoded; running upward would XOR against bytes that were already
                // decoded.
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            // The first byte has no predecessor, so it is XORed with a fixed constant instead.
            bytes[0] = (45 xor bytes[0].toInt()).toByte()
            // assets.list may return null, which the ?. and ?: 0 below handle.
            context.assets.list(String(bytes, Charsets.UTF_8))
        }
        val xddKey1 = StringDecoder.decode(byteArrayOf(), 252)
        val xddKey2 = XorDecoder.decode(byteArrayOf(), 235)
        val xddLoader: EntrySource = EntrySource.AssetXmlLoader(xddKey1, xddKey2)
        val entries = withContext(Dispatchers.IO) { xddLoader.entries }
        // Capacity is the asset count plus the two lookup rows, with a null listing counted as
        // zero.
        return ArrayList<ListItem>((assetFiles?.size ?: 0) + 2).apply {
            // Lookup rows are added only when the loader has at least one entry, while asset file
            // rows are added either way.
            if (!entries.isNullOrEmpty()) {
                val wKey1 = XorDecoder.decode(byteArrayOf(), 124)
                val wKey2 = StringDecoder.decode(byteArrayOf(), 159)
                addItem(this, AssetLookupItem(wKey1, xddLoader, wKey2))
                addItem(this, AssetLookupItem(XorDecoder.decode(byteArrayOf(), 249), xddLoader, StringDecoder.decode(byteArrayOf(), 32)))
            }
            assetFiles?.forEach { file ->
                addItem(this, SplitAfterDash(file))
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after super, by which point onCreateView has already assigned binding.
        binding.title = XorDecoder.decode(byteArrayOf(), 63)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // attachToRoot is false, so the inflated view is not added to container here.
        val binding = DataBindingUtil.inflate<ConsoleListBinding>(inflater, R.layout.ppp_layout_console_list, container, false)
        this.binding = binding
        binding.checkBox.apply {
            // Reads the key that ConsoleCheckedListener writes, and shows unchecked when it is
            // unset.
            isChecked = FeatureFlags.getBoolean(Constants.groupKey, false)
            // The listener is attached after isChecked is set, so restoring the initial state does
            // not write the flag back.
            setOnCheckedChangeListener(ConsoleCheckedListener)
        }
        return binding
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    abstract class AbstractItem<F>(label: CharSequence) : ItemBase(label) {
        /**
         * Returns one fallback text when there is no config and another when ruleConfig is null.
         * Otherwise it passes ruleConfig, cast to F, to buildValue.
         */
        override suspend fun resolve(): CharSequence {
            val onlineConfig: OnlineConfig? = OnlineConfig2.getConfig()
            return if (onlineConfig == null) StringDecoder.decode(byteArrayOf(), 30)
            else {
                // Because of erasure the cast to F is unchecked, so a mismatched type fails only
                // where a subclass uses the value.
                buildValue(onlineConfig, (onlineConfig.ruleConfig ?: return StringPool.decode(byteArrayOf(), 32)) as F)
            }
        }

        abstract suspend fun buildValue(onlineConfig: OnlineConfig, from: F): CharSequence
    }

    abstract class ConsoleItem(label: CharSequence)  : AbstractItem<CachedConfig>(label)

    class IdItem : ConsoleItem(StringDecoder.decode(byteArrayOf(), 240)) {
        override suspend fun buildValue(onlineConfig: OnlineConfig, from: CachedConfig): CharSequence {
            // Ignores both arguments, but the row still shows the fallback text while no config is
            // loaded.
            return ProcessNameProvider.currentId().toString()
        }
    }

    class TitleItem : ConsoleItem(StringDecoder.decode(byteArrayOf(), 15)) {
        override suspend fun buildValue(onlineConfig: OnlineConfig, from: CachedConfig): CharSequence {
            return from.getCachedDurationValue().withSuffix('s')
        }
    }

    class TimeItem : ConsoleItem(StringDecoder.decode(byteArrayOf(), 22)) {
        override suspend fun buildValue(onlineConfig: OnlineConfig, from: CachedConfig): CharSequence {
            // The time comes from TimeStore rather than the config, and Date reads it as
            // milliseconds since the epoch.
            val cachedTime = TimeStore.getCachedTime()
            return SimpleDateFormat(StringPool.decode(byteArrayOf(), 41))
                .format(Date(cachedTime))
        }
    }

    class AssetLookupItem(title: CharSequence, val loader: EntrySource, val key: String) : ItemBase(title) {
        override suspend fun resolve(): CharSequence? {
            return loader.getEntryText(key)
        }
    }

    class SplitAfterDash(value: CharSequence) : ItemBase(value) {
        override suspend fun resolve(): CharSequence? {
            // With a dash, the label becomes the text before the first dash and the rest is
            // returned, so "a-b-c" gives label "a" and value "b-c".
            val index = value.indexOf('-')
            if (index != -1) {
                val end = value.subSequence(0, index)
                val new = value.subSequence(index + 1, value.length)
                // Mutating value means a second resolve sees the shortened label, so "a" then has
                // no dash and returns fallback.
                value = end
                return new
            }
            return fallback
        }
    }
}
