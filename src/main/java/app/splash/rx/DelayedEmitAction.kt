/*
 * Suspends for two seconds, then hands the referenced int to the consumer.
 */
package app.splash.rx

import app.func.Consumer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

class DelayedEmitAction(
    private val consumer: Consumer<Any>,
    private val elementRef: Ref.IntRef,
) {

    suspend fun emit() {
        delay(2000)
        // The int is read after the delay, so changes made during the wait are delivered.
        consumer.accept(elementRef.element)
    }
}
