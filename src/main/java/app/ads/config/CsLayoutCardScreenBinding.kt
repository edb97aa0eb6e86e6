package app.ads.config

/** The switch list base of [FeedItem]: [DefaultParams] under the names it reads (its keys' values, aliases and lookup). */
abstract class CsLayoutCardScreenBinding : DefaultParams() {
    val values get() = cache
    val pinnedIds get() = params
    fun resolve(key: String) = lookup(key)
}
