/*
 * A no-op callback for a dialog action that should do nothing.
 */
package app.gallery.ui

object ResultLambda : Function0<Unit> {
    override fun invoke() { /* nothing */
    }
}
