/*
 * Holds the id, kind and title of one tab as read-only values.
 */
package app.ad.loader

import app.ad.tab.TabKind

class TabEntry(
    val tabId: String,
    val tabKind: TabKind,
    val tabTitle: String
)
