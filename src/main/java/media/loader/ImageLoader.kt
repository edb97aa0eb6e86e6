/*
 * Forwards image display requests to an ImageDisplayer stored in the inherited holder value, with
 * a lazily created instance returned by getInstance. Both interface methods fetch the delegate
 * through requireDelegate; when none is set, a warning goes to DefaultLoader and the call returns
 * false without touching the view. The delegate must therefore be set on the holder before any
 * load can succeed.
 */
package media.loader

import android.widget.ImageView
import app.award.callback.impl.EarningsSnapshot
import app.network.core.ValueHolder
import text.cipher.StringCipher

                             class ImageLoader : ValueHolder<ImageDisplayer>(), ImageDisplayer {
    companion object {
        private val load: ImageLoader by lazy {
            ImageLoader()
        }

        // Decoded once at class load; the result is not used
        init {
            StringCipher.decode(byteArrayOf(), 144)
        }

        fun getInstance(): ImageLoader {
            return load
        }
    }

    /**
     * Zero defaults are passed through unchanged, so how a zero size or resource id is treated is
     * left to the delegate.
     */
    fun load(
        target: ImageView,
        source: Any,
        placeholder: Int = 0,
        width: Int = 0,
        height: Int = 0
    ): Boolean {
        // The same resource serves as placeholder and error image
        return displayPlaceholder(target, source, placeholder, placeholder, width, height);
    }

    override fun display(
        target: ImageView,
        source: Any,
        placeholder: Int,
        error: Int,
        width: Int,
        height: Int
    ): Boolean {
        val imageDisplayer = requireDelegate() ?: return false
        return imageDisplayer.display(target, source, placeholder, error, width, height)
    }


    override fun displayPlaceholder(
        target: ImageView,
        source: Any,
        placeholder: Int,
        error: Int,
        width: Int,
        height: Int
    ): Boolean {
        val imageDisplayer = requireDelegate() ?: return false
        return imageDisplayer.displayPlaceholder(target, source, placeholder, error, width, height)
    }

    private fun requireDelegate(
        message: EarningsSnapshot? = null,
    ): ImageDisplayer? {
        // The value is read again on every call, so a delegate set later applies to all loads
        // after that.
        return value ?: run {
            DefaultLoader.warn(
                StringCipher.decode(byteArrayOf(), 68),
                StringCipher.decode(byteArrayOf(), 121)
            )

            null
        }
    }
}
