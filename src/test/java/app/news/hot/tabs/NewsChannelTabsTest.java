/*
 * Opens NewsFragment inside FragmentHostActivity with a news config whose NavTarget has an empty
 * first field. It waits for the pager adapter's channel list, then checks for 12 tabs and a hidden
 * loading view. It then waits for the first child fragment, a NewsSingleFragment, to show its
 * empty view with refreshing stopped. The config lives in the ComponentHub singleton, so it is
 * reset after the test.
 */
package app.news.hot.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import app.feed.ui.refresh.NewsSingleFragment;
import app.func.ApiResult;
import app.model.pair.NavTarget;
import app.nav.fragment.ComponentHub;
import app.news.feature.main.databinding.AdLoader;
import app.news.ui.feed.databinding.AdContainer;
import common.ui.base.FragmentHostActivity;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The news channel page asks the news source of the config's kind for its channels and shows one tab each; the
 * first channel's list loads its first page, and as the content source has none, its empty view shows.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsChannelTabsTest {

    /**
     * This runs after each test because the config value outlives the test instance and would
     * otherwise steer later tests' news loads.
     */
    @After
    public void clearConfig() {
        ComponentHub.Companion.getInstance().getObservers().setValue(null);
    }

    /**
     * Polls the condition up to 500 times (about 5 seconds of sleeps), idling the main looper each
     * round. The final assert makes a timeout fail here, not later on a missing view or fragment.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void channelsBecomeTabsAndAnEmptyChannelShowsItsEmptyView() throws Exception {
        ComponentHub.Companion.getInstance().getObservers().setValue(new ApiResult<>(0, null, new NavTarget("", "app-id")));
        // FragmentHostActivity takes the fragment to show as a class name under EXTRA_FRAGMENT.
        Intent intent = new Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, NewsFragment.class.getName());
        FragmentHostActivity activity = Robolectric.buildActivity(FragmentHostActivity.class, intent).setup().get();
        NewsFragment page = (NewsFragment) activity.getCurrentFragment();
        // items stays null until the channel list has been received, so tabs are only counted
        // after this.
        waitFor(() -> page.getPagerAdapter().items != null);

        AdLoader binding = (AdLoader) page.getBinding();
        // Twelve tabs means one tab for each of the 12 channels the content-union source lists for
        // this page.
        assertEquals(12, binding.tabLayout.getTabCount());
        assertEquals(View.GONE, binding.loadingView.getVisibility());

        // The pager adds its child fragments after the tabs exist, so the first list is waited for
        // separately.
        waitFor(() -> page.getChildFragmentManager().getFragments().size() > 0);
        Fragment first = page.getChildFragmentManager().getFragments().get(0);
        assertTrue(first instanceof NewsSingleFragment);
        AdContainer list = (AdContainer) ((NewsSingleFragment) first).getBinding();
        // The empty view appears only after the first page's "no content" answer is handled.
        waitFor(() -> list.errorLayout.emptyView.getVisibility() == View.VISIBLE);
        assertTrue(!list.refreshLayout.isRefreshing());
    }
}
