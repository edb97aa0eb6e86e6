package com.tz.gg.pipe.web.model

/** What the web page fragments show: the page's url and title, its key (which picks the page listener) and whether it is preloaded. */
data class WebPageParams(
    val url: String,
    val title: String,
    val key: String? = null,
    val preloaded: Boolean = false,
)
