/*
 * Runs the stored action for each accepted value, which must be a Boolean.
 */
package app.splash.rx

import app.func.Consumer

class RunnableBoolConsumer<T>(
    private val action: Runnable,
) : Consumer<Any> {

    override fun accept(t: Any) {
        t as Boolean
        this.action.run()
    }
}
