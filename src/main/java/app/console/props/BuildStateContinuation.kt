package app.console.props

class BuildStateContinuation(private val owner: OlConsoleFragment.PowerCfgCi) {
    suspend fun buildState(): Any? {
        return owner.buildState(null)
    }
}
