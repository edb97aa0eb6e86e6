/*
 * Contract for loading and saving tool items and for resolving a limit value.
 */
package app.notify.data

import app.tools.model.ToolItem

interface NotifyRepository {
    suspend fun load(): List<ToolItem>
    suspend fun save(items: List<ToolItem>): Boolean
    fun resolveLimit(value: Int): Int
}
