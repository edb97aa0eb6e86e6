package app.news.client.feature.common.log

import app.ad.common.FeedLogs
import app.lib.core.base.log.factory.LoggerFactory

/** The news feed's logger, as [FeedLogs] gives it. */
object AppLogger {
    @JvmStatic
    fun get(): LoggerFactory.Logger = FeedLogs.logger()
}
