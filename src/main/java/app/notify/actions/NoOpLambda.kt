package app.notify.actions

internal object NoOpLambda : Function0<Unit> {
    override fun invoke() { /* no-op */
    }
}
