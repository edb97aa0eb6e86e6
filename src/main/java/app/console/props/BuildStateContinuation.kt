/*
 * Lets callers reach the owning ConsoleFragment's suspending buildState through this object.
 */
package app.console.props

class BuildStateContinuation(private val owner: ConsoleFragment) {
    suspend fun buildState(): Any? {
        return owner.buildState()
    }
}
