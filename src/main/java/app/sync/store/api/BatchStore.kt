/*
 * Contract for loading and saving a single SyncBatch, where load may return null.
 */
package app.sync.store.api

import app.mine.menu.model.SyncBatch

interface BatchStore {
    fun load(): SyncBatch?
    fun save(batch: SyncBatch): Boolean
}
