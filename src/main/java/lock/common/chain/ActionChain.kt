package lock.common.chain

import kotlin.coroutines.Continuation

/**
 * Runs its steps one after another; a step that answers false ends the chain and runs [fallback].
 * [name] only tells chains apart in logs.
 */
class ActionChain(val name: String?) {
    abstract class Step {
        abstract suspend fun run(): Boolean
    }

    /** Hands a step's answer, given from a callback, back to the waiting step. */
    class Signal(private val continuation: Continuation<Boolean>) {
        fun resumeWith(result: Result<Boolean>) = continuation.resumeWith(result)
    }

    var fallback: Runnable? = null

    private val steps = ArrayList<Step>()

    fun add(step: Step) {
        steps.add(step)
    }

    suspend fun execute() {
        for (step in steps) {
            if (!step.run()) {
                fallback?.run()
                return
            }
        }
    }
}
