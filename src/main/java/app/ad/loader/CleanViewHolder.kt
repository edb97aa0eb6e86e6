package app.ad.loader

import app.earnings.EarningsHolder

/**
 * The Baidu news page's module: the channel's place id ([pinnedIds]), its app key ([title]) and the
 * earnings holder, which `StringFieldFactory`, `NameFactory` and `NonNullFieldFactory` hand out.
 */
class CleanViewHolder(
    @JvmField val pinnedIds: String?,
    @JvmField val title: String?,
    @JvmField val earningsHolder: EarningsHolder?,
)
