/*
 * Builds a NewsViewModel with a fresh NewsConfigConstants on each create call.
 */
package app.news.hot.tabs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO
import app.news.data.NewsConfigConstants

/**
 * 创建 [NewsViewModel] 的工厂。
 */
class ViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(c: Class<T>): T {
        // The check passes for NewsViewModel and for any of its supertypes, so asking for
        // ViewModel or LaunchViewModel also returns a NewsViewModel. An unrelated class throws.
        if (!c.isAssignableFrom(NewsViewModel::class.java)) {
            throw IllegalArgumentException(o0OoOO(byteArrayOf(), 48))
        }
        @Suppress("UNCHECKED_CAST")
        return NewsViewModel(NewsConfigConstants()) as T
    }
}
