package ads.cpu.listener

import app.module.news.widget.search.SearchHelper

/**
 * The news SDK's entry. [composeValue] makes the search page of a keyword typed on the hot-word input page: the
 * search address that the system property `news.search` names, followed by the URL-encoded keyword.
 */
object SdkInitializer {

    /** The search page's address for [keyword], or null when there is no keyword to search. */
    @JvmStatic
    fun composeValue(keyword: String): String? {
        val text = keyword.trim()
        if (text.isEmpty()) return null
        return System.getProperty("news.search", "") + SearchHelper.encodeKeyword(text)
    }
}
