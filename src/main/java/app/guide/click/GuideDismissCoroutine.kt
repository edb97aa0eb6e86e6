/*
 * Waits five seconds and then dismisses the guide. If the coroutine's Job is cancelled during the
 * delay, the dismiss never runs.
 */
package app.guide.click

import kotlinx.coroutines.delay

suspend fun GuideDismissCoroutine(holder: NewsGuideShowAction) {
    // 5 秒后关闭引导
    delay(5000L)
    // This dismisses whichever guide the view model holds when the delay ends.
    holder.viewModel.guide?.dismiss()

}
