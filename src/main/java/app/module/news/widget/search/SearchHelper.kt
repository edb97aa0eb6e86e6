package app.module.news.widget.search

import java.net.URLEncoder

/** Search keywords as the hot widget hands them to the search page: URL-encoded (UTF-8). */
object SearchHelper {
    fun encodeKeyword(keyword: String): String = URLEncoder.encode(keyword, "UTF-8")
}
