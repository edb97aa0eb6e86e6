/*
 * Final test step: waits 200 milliseconds, then sets progress to 100 and returns true.
 */
package app.networktest

import kotlinx.coroutines.delay

internal class TaskDataLambda3(private val viewModel: NetworkTestViewModel) : suspend () -> Boolean {

    override suspend operator fun invoke(): Boolean {
        delay(200)
        viewModel.speedProgress.setValue(100f)
        return true
    }
}
