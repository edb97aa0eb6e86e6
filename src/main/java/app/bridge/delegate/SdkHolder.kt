/*
 * Keeps one shared SdkHolder with mutable fields for a LoaderConfig, a decoded text, and a consent
 * callback and listener, which start null.
 */
package app.bridge.delegate

import StringPool.strings.PoolDecoder
import app.crypto.xor.ByteStringDecoder
import app.sdk.core.callback.ConsentCallback
import app.sdk.core.callback.ConsentListener
import runtime.coroutines.CoroutineUtils

class SdkHolder {
    
    var bridge: LoaderConfig? = null
    var text: String = ByteStringDecoder.decode(byteArrayOf(), 19)
    var consentCallback: ConsentCallback? = null
    var consentListener: ConsentListener? = null
    
    companion object {
        /**
         * Built once, on the first getInstance call; every caller then reads and writes the same
         * fields.
         */
        private val instanceLazy: Lazy<SdkHolder> = CoroutineUtils.createLazy {
            SdkHolder()
        }

        init {
            PoolDecoder.decode(byteArrayOf(), 231)
        }
        
        fun getInstance(): SdkHolder {
            return instanceLazy.value
        }
    }
}
