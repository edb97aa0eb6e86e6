/*
 * Process-wide FragmentHost that forwards each call to the FragmentHost held in its ValueHolder
 * value. With no host set, every query returns a fallback (false or null) and observeResult at
 * once reports false to its callback. Most calls log through TagLogger, as errors when the host is
 * missing and as info for results. The single instance is created lazily on the first obtain().
 */
package app.nav.fragment

import androidx.fragment.app.Fragment
import app.crypto.xor.ByteStringDecoder
import app.func.Consumer
import app.nav.fragment.TagKey as TagLogger
import app.network.core.ValueHolder
import text.cipher.StringCipher

/**
 * Each member reads value once into a local, so a change to value between the null check and the
 * forwarded call cannot cause a null dereference.
 */
class NavFragment : ValueHolder<FragmentHost?>(), FragmentHost {

    override val isAttached: Boolean
        get() {
            val host = value
            if (host == null) {
                TagLogger.error(ByteStringDecoder.decode(byteArrayOf(), 51), ByteStringDecoder.decode(byteArrayOf(), 99))
                return false
            }
            val result = host.isAttached
            TagLogger.info(ByteStringDecoder.decode(byteArrayOf(), 25), StringCipher.decode(byteArrayOf(), 131) + result)
            return result
        }

    /**
     * The callback is always answered: synchronously with false when no host is set, otherwise as
     * the host decides.
     */
    override fun observeResult(callback: Consumer<Boolean>) {
        TagLogger.info(StringCipher.decode(byteArrayOf(), 111), ByteStringDecoder.decode(byteArrayOf(), 16))
        val host = value
        if (host == null) {
            TagLogger.error(StringCipher.decode(byteArrayOf(), 119), ByteStringDecoder.decode(byteArrayOf(), 101))
            callback.accept(false)
            return
        }
        host.observeResult(callback)
    }

    override fun isReady(): Boolean {
        val host = value
        if (host == null) {
            TagLogger.error(StringCipher.decode(byteArrayOf(), 153), ByteStringDecoder.decode(byteArrayOf(), 133))
            return false
        }
        val result = host.isReady()
        TagLogger.info(StringCipher.decode(byteArrayOf(), 221), StringCipher.decode(byteArrayOf(), 227) + result)
        return result
    }

    /**
     * Unlike the other members, this logs nothing.
     */
    override fun isVisible(): Boolean = value?.isVisible() ?: false

    override fun findFragment(index: Int, tag: String): Fragment? {
        TagLogger.info(StringCipher.decode(byteArrayOf(), 218), ByteStringDecoder.decode(byteArrayOf(), 164) + index)
        val host = value
        if (host == null) {
            TagLogger.error(ByteStringDecoder.decode(byteArrayOf(), 146), StringCipher.decode(byteArrayOf(), 112))
            return null
        }
        return host.findFragment(index, tag)
    }

    companion object {
        /**
         * Kotlin lazy is synchronized by default, so concurrent first calls share one instance.
         */
        val instance: Lazy<NavFragment> = lazy { NavFragment() }

        init {
            // Decoded once at class load; the result is not used.
            StringCipher.decode(byteArrayOf(), 54)
        }

        fun obtain(): NavFragment = instance.value
    }
}
