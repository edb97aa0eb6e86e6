package app.ad.loader

import app.lib.core.base.log.factory.LoggerFactory

/** The news feed's timing log: `ElapsedTimer` records in [pinnedIds] how long a load took. */
object StatLoader {
    @JvmField
    val pinnedIds: LoggerFactory.Logger = LoggerFactory.getLogger("StatLoader")
}
