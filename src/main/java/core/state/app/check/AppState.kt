package core.state.app.check

/** Whether the out-of-app triggers are held back for now (set while the app itself asks for quiet). */
object AppState {
    @Volatile
    @JvmStatic
    var suppressed = false

    @JvmStatic
    fun isSuppressed(): Boolean = suppressed
}
