package app.config

import app.crypto.xor.StringDecoder
import support.text.StringPool

internal object SettingsHolder {
   init {
         StringDecoder.decode(byteArrayOf(), 138)
         StringPool.decode(byteArrayOf(18, 35), 125)
         StringDecoder.decode(byteArrayOf(), 29)
   }

   /** The short config keys beyond those [app.ads.config.AnnotatedFieldNamer] knows: their names are hidden, none is known here. */
   fun translateName(key: String): String? = null
}
