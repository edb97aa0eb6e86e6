/*
 * Makes a HotNewsViewModel with a new NewsServiceHolder when the requested class accepts that
 * type. Any other class throws an IllegalArgumentException.
 */
package app.news.hot

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import text.cipher.StringCipher
import app.news.data.NewsServiceHolder

class NewsMultiViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(c: Class<T>): T {
        return if (c.isAssignableFrom(HotNewsViewModel::class.java)) {
            HotNewsViewModel(NewsServiceHolder()) as T // 传入仓库
        } else {
            throw IllegalArgumentException(StringCipher.decode(byteArrayOf(), 56))
        }
    }
}
