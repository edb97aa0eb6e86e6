package app.base.ui.lib.common.screen.contract

/** A page that loads its feed: shows its loading state while it loads, and hides it (with the error, if any). */
interface FeedScreen {
    fun showLoading()

    fun hideLoading(activityState: Boolean, error: Throwable?)
}
