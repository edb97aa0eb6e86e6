package com.vellafen.apiimpl.news.entity

/** The news server's answer: its payload in [data] (`NewsApi.fetchNewsCategories`). */
class HttpResponse<T> {
    var data: T? = null
}
