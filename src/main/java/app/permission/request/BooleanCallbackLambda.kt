/*
 * Reports true to the wrapped callback, whatever Int it is invoked with.
 */
package app.permission.request

import app.func.Consumer

class BooleanCallbackLambda(val callback: Consumer<Boolean>) : kotlin.jvm.functions.Function1<Int, kotlin.Unit> {
    override operator fun invoke(value: Int) {
        callback.accept(true)
    }
}
