package app.startup.ui.fragment

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loads the page of a tab container ([TabContainerViewModel.loadDataSync]) and hands the result to [callback];
 * launched in the activity's lifecycle scope by [BaseStartupFragment].
 */
class TabPageLoadBlock(
    private val viewModel: TabContainerViewModel,
    private val activity: FragmentActivity,
    private val pageKey: String,
    private val callback: TabPageCallback,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.loadDataSync(activity, pageKey)
        callback.accept(result)
    }
}
