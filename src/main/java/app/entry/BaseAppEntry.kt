package app.entry

import app.entry.base.BaseEntry

/**
 * 继承自 [BaseEntry]
 */
class BaseAppEntry : BaseEntry()
