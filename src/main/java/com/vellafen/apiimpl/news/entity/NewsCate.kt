package com.vellafen.apiimpl.news.entity

/** One news channel of the news server: its name, its id [c], and whether it is shown. */
class NewsCate {
    var name: String = ""
    var c: String = ""
    var available: Boolean = false
}
