package com.vellafen.apiimpl.news.entity

/** One news item of the news server's list, as `News360Impl` turns it into a list entry. */
class News {
    var title: String? = null
    var from: String? = null
    var timestamp: String? = null
    var imageUrls: MutableList<String?>? = null
    var url: String? = null
}
