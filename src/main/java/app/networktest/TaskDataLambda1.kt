/*
 * Suspendable test step that measures network delay, then sets progress to 30 and returns true.
 */
package app.networktest

internal class TaskDataLambda1(private val viewModel: NetworkTestViewModel) : suspend () -> Boolean {

    override suspend operator fun invoke(): Boolean {
        viewModel.testNetDelay()
        viewModel.speedProgress.setValue(30f)
        return true
    }
}
