package app.ad.loader

/** A news channel as a tab of the feed: its title, its id, the kind of source that serves it and whether it is shown. */
data class StatusInfo(val title: String, val id: String, val type: String, val isSuccess: Boolean = true)
