/*
 * Wraps an ActionHandler so that invoking this object calls the handler's execute().
 */
package app.steprunner

import app.lifecycle2.ActionHandler

class StepRunnerLambda(private val runner: ActionHandler) {

    suspend operator fun invoke() {
        runner.execute()
    }
}
