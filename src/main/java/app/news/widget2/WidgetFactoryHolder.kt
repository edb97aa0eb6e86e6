package app.news.widget2

import app.crypto.xor.StringDecoder

class WidgetFactoryHolder {
    companion object {
        val factory = lazy { WidgetFactoryHolder() }

        // Decodes an embedded string when the class loads; the result is not used
        init {
            StringDecoder.decode(byteArrayOf(), 243)
        }
    }
}
