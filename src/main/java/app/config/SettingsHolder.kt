package app.config

import app.support.text.codec.strings.StringDecoder
import secure.strings.StringPool

internal object SettingsHolder {
   init {
         StringDecoder.decode(byteArrayOf(), 138)
         StringPool.decode(byteArrayOf(18, 35), 125)
         StringDecoder.decode(byteArrayOf(), 29)
   }
}
