/*
 * Process-wide holder for one CachedConfig.Section, null until something sets it.
 */
package app.charge.ui

import app.ads.config.CachedConfig
import java.util.concurrent.atomic.AtomicReference

object SharedStateHolder {

    @JvmField
    var cachedValue: AtomicReference<CachedConfig.Section> = AtomicReference()

}
