/*
 * Declares a suspending source of tool tags, which ToolImpl supplies.
 */
package app.data.tool

import app.media.config.TypeTag

interface ToolDataSource {
    suspend fun getTools(): List<TypeTag>
}
