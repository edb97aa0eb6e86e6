/*
 * Supplies an AssetXmlLoader whose root tag and stream come from decoded strings, with the stream
 * opened from the application's assets. The companion hands out one lazily built instance that has
 * already had loadEntries called on it.
 */
package app.crash

import app.device.AssetXmlLoader
import app.crypto.xor.StringDecoder
import java.io.InputStream

class AssetsReader : AssetXmlLoader() {

    companion object ConfigHolder {
        private val factory by lazy(ReaderFactory)
        fun get(): AssetXmlLoader = factory

        init {
            // 初始化时解码字符串（结果未使用）
            StringDecoder.decode(byteArrayOf(), 132)
        }
    }

    override val rootTag: String get() {
        return StringDecoder.decode(byteArrayOf(), 175)
    }

    override fun openStream(): InputStream {
        return context.assets.open(StringDecoder.decode(byteArrayOf(), 3))
    }

    /**
     * This is the lazy initializer, so construction and loadEntries run only on the first get(),
     * and later calls reuse that instance.
     */
    private object ReaderFactory : () -> AssetXmlLoader {
        override fun invoke(): AssetXmlLoader {
            val reader: AssetXmlLoader = AssetsReader()
            reader.loadEntries()
            return reader
        }

    }
}
