/*
 * Returns the argument cast to String; throws on null or on any other type.
 */
package app.console.props

object LogStringLambda : Function1<Any?, Any?> {
    override fun invoke(v: Any?): Any? {
        return v as String
    }
}
