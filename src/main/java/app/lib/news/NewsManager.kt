package app.lib.news

import androidx.fragment.app.Fragment

/** The news feed that pages embed; this build has no news feed module, so none is made. */
class NewsManager private constructor() {
    fun createNewsFragment(type: Int, scene: String): Fragment? = null

    companion object {
        private val instance = NewsManager()

        @JvmStatic
        fun getInstance(): NewsManager = instance
    }
}
