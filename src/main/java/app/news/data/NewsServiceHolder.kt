package app.news.data

import app.news.baidu.hot.CpuAdLoader
import crypto.xor.codec.text.ByteStringDecoder

class NewsServiceHolder {
    
    val lazyService = lazy {
        CpuAdLoader.loader
    }
    
    companion object {
        init {
            // The decoded value is unused; the call only runs once at class initialization.
            ByteStringDecoder.decode(byteArrayOf(), 83)
        }
    }


}
