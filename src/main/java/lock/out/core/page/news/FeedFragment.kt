package lock.out.core.page.news

/** The lock page's feed page (the settings-style item): the news feed, without the swipe gesture. */
class FeedFragment : NewsFragment() {
    companion object {
        const val TAG = "lock_feed"
    }
}
