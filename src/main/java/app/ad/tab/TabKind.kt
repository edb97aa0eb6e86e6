package app.ad.tab

/** The kind of a news tab (`app.ad.loader.TabEntry.tabKind`); the first commit names none of its kinds. */
enum class TabKind
