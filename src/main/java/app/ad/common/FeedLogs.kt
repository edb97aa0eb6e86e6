package app.ad.common

import app.lib.core.base.log.factory.LoggerFactory

/** The news feed module's logger. */
object FeedLogs {
    fun logger(): LoggerFactory.Logger = LoggerFactory.getLogger("NewsFeed")
}
