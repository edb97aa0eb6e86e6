package app.news.hot.tabs

import kotlin.coroutines.Continuation

/** The same task as seen from [loadTab], which reads it as its owner. */
typealias EarningsSnapshot = LoadNewsTask

/**
 * The channel-tabs page's load: run by [NewsViewModel.launch], it asks [loadTab] for the tabs of the view model's
 * page type and hands the answer on to the view model's list.
 */
class LoadNewsTask(val viewModel: NewsViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend () -> Unit {

    val config get() = viewModel.repository

    val type get() = viewModel.type

    override suspend fun invoke() = loadTab(this)
}
