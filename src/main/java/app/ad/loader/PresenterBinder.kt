/*
 * Contract for attaching an object to a news feed list fragment.
 */
package app.ad.loader

interface PresenterBinder {
    fun attach(fragment: NewsFeedListFragment<*>)
}
