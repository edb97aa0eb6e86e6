package app.networktest

/** The speed test's time limit, run in the view model's scope: cancels the download after five seconds ([downloadTimeout]). */
internal class EarningsSnapshot(private val viewModel: NetworkTestViewModel) : suspend () -> Unit? {
    override suspend fun invoke(): Unit? = downloadTimeout(viewModel)
}
