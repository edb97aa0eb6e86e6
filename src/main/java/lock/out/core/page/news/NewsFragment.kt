/*
 * Hosts the app's embedded news feed inside a plain FrameLayout whose view id survives state
 * saving, so the child fragment manager can put a restored feed back into the same container.
 */
package lock.out.core.page.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.lib.news.NewsManager

/** The lock page's news: the app's embedded news feed, shown in a container of its own. */
open class NewsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            // A saved id is reused only when it is not NO_ID; otherwise a fresh id is generated.
            id = savedInstanceState?.getInt(KEY_CONTAINER_ID, View.NO_ID)?.takeIf { it != View.NO_ID }
                ?: View.generateViewId()
        }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The id is saved only while the view exists.
        view?.let { outState.putInt(KEY_CONTAINER_ID, it.id) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On restore, the child fragment manager recreates the feed itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState != null) return
        // If the manager gives no fragment, the page stays an empty container.
        val feed = NewsManager.getInstance().createNewsFragment(0, TAG) ?: return
        childFragmentManager.beginTransaction().add(view.id, feed).commit()
    }

    companion object {
        const val TAG = "lock_news"
        private const val KEY_CONTAINER_ID = "container_id"
    }
}
