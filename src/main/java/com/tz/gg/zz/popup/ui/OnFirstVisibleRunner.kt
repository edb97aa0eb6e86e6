/*
 * Suspends the caller until the receiving ReadySignal reports ready through awaitReady.
 */
package com.tz.gg.zz.popup.ui

import app.scene.popup.core.base.sync.ReadySignal

internal suspend fun ReadySignal.runOnFirstVisible() {
    this.awaitReady()
}
