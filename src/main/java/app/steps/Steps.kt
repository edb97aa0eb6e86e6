package app.steps

import app.lib.base.core.common.helper.StepRunner
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

/**
 * Adds to [runner] a step that hands [block] the step's continuation and waits until the block's callback resumes it
 * with its answer (true goes on to the next step). [owner] is the page the step belongs to.
 */
fun addStep(owner: Any, runner: StepRunner, block: (Continuation<Boolean>) -> Unit) {
    runner.addStep(object : StepRunner.Step() {
        override suspend fun run(): Boolean = suspendCoroutine { cont -> block(cont) }
    })
}
