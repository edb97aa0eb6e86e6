package com.vellafen.apiimpl.news.entity

/** The news server's wrapped answer: the list answer in [data] (`NewsApi.fetchMessages`, `fetchQihooNews`). */
class HttpResponseWarp<T> {
    var data: HttpResponse<T>? = null
}
