/*
 * Casts the argument to Number and converts it to Int, then drops the result; throws if the
 * argument is not a Number.
 */
package app.console.props

object IntNoopLambdaOther : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        (p1 as Number).toInt()
    }
}
