package app.news.data

import app.news.baidu.hot.CpuAdLoader
import app.crypto.xor.ByteStringDecoder

class NewsServiceHolder {
    
    val lazyService = lazy {
        CpuAdLoader.instance
    }
    
    companion object {
        init {
            // The decoded value is unused; the call only runs once at class initialization.
            ByteStringDecoder.decode(byteArrayOf(), 83)
        }
    }


}
