/*
 * Adapts a Boolean-taking lambda to an RxJava Consumer by casting each item.
 */
package app.camera.image

import io.reactivex.rxjava3.functions.Consumer

class ResultConsumer<T>(@JvmField val callback: (Boolean) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        callback(t as Boolean)
    }
}
