package app.lifecycle2

/** A step that a step runner runs (`StepRunnerLambda`). */
interface ActionHandler {
    suspend fun execute()
}
