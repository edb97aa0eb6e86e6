package app.ad.loader

/** A news channel as a tab of the feed: its title, its id and the kind of source that serves it. */
data class StatusInfo(val title: String, val id: String, val type: String)
