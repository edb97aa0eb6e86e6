/*
 * A member-less ViewModel whose companion initializer runs one decoder call and discards its
 * result.
 */
package app.search.init

import app.crypto.xor.StringDecoder
import app.ui.base2.BaseViewModel

/**
 * 搜索模块ViewModel
 */
class SearchInit : BaseViewModel() {

    companion object {
        init {
            //类加载时执行的解码调用
            StringDecoder.decode(byteArrayOf(), 24)
        }
    }

}
