package app.ad.news.feed.loader

/** The news list page's module: the channel's place id ([pinnedIds]), which `LscLayoutBatChaKlContainerBinding` hands out. */
class EsContentAdViewBinding(@JvmField val pinnedIds: String?)
