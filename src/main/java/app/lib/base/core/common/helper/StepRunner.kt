package app.lib.base.core.common.helper

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

/**
 * Runs its steps one after another, each suspending until it answers. A step that answers false stops the run and
 * [onCancel] runs; when every step answered true, [onComplete] runs.
 */
class StepRunner(private val owner: Any?) {

    abstract class Step {
        abstract suspend fun run(): Boolean
    }

    /** Hands a step's answer back to the suspended run. */
    class StepContinuation(private val continuation: Continuation<Boolean>) : Continuation<Boolean> {
        override val context: CoroutineContext
            get() = continuation.context

        override fun resumeWith(result: Result<Boolean>) {
            continuation.resumeWith(result)
        }

        fun resume(result: Boolean) {
            continuation.resume(result)
        }
    }

    var onComplete: Runnable? = null
    var onCancel: Runnable? = null

    private val steps = mutableListOf<Step>()

    fun addStep(step: Step) {
        steps.add(step)
    }

    suspend fun execute() {
        for (step in steps.toList()) {
            if (!step.run()) {
                onCancel?.run()
                return
            }
        }
        onComplete?.run()
    }
}
