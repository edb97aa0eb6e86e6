package app.lib.news

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.crypto.xor.StringDecoder
import app.news.hot.tabs.NewsFragment
import O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO

/** The news feed that pages embed: the news channel page, with the feed's type and the embedding scene as its category. */
class NewsManager private constructor() {
    fun createNewsFragment(type: Int, scene: String): Fragment? = NewsFragment().apply {
        // Under the keys that NewsFragment.initData reads.
        arguments = Bundle().apply {
            putInt(StringDecoder.decode(byteArrayOf(), 76), type)
            putString(o0OoOO(byteArrayOf(), 30), scene)
        }
    }

    companion object {
        private val instance = NewsManager()

        @JvmStatic
        fun getInstance(): NewsManager = instance
    }
}
