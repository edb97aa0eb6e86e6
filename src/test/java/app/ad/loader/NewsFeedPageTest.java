/*
 * Hosts NewsFeedFragment in FragmentHostActivity with a presenter that returns three channels, two
 * flagged as shown, and a page source that gives no items. The channels arrive asynchronously, so
 * waitFor keeps draining the main looper until a condition holds and then asserts it.
 * ComponentHub's observers LiveData is shared, so the test sets it before the page starts and
 * clears it afterwards.
 */
package app.ad.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import app.feed.ui.refresh.NewsSingleFragment;
import app.func.ApiResult;
import app.model.pair.NavTarget;
import app.nav.fragment.ComponentHub;
import app.news.client.feature.feed.databinding.TabNewsFeedListBinding;
import common.ui.base.FragmentHostActivity;
import io.reactivex.rxjava3.core.Observable;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The news feed page asks its source for the channels and shows one tab and one page each for the channels that
 * are shown; the first page is that channel's list.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedPageTest {

    @After
    public void clearConfig() {
        // Clears the nav target that the test sets, so the next test starts without it.
        ComponentHub.Companion.getInstance().getObservers().setValue(null);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds, with the main looper drained each round;
        // the assertTrue after the loop fails the test if the condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void shownChannelsBecomeTabsAndPages() throws Exception {
        // Set before the fragment is committed, so the value is already there when the page
        // starts.
        ComponentHub.Companion.getInstance().getObservers().setValue(new ApiResult<>(0, null, new NavTarget("", "app-id")));
        FragmentHostActivity activity = Robolectric.buildActivity(FragmentHostActivity.class).setup().get();
        NewsFeedFragment page = new NewsFeedFragment();
        page.setPresenter(new ApiModule.ListApi() {
            @Override
            public Observable<List<StatusInfo>> getItems() {
                // The third channel's false flag is why two tabs are expected, not three.
                return Observable.just(Arrays.asList(new StatusInfo("Hot", "1", "news", true),
                        new StatusInfo("Tech", "2", "news", true), new StatusInfo("Off", "3", "news", false)));
            }

            @Override
            public Observable<List<NewsItem>> loadPage(int page, int pageSize) {
                // Empty, so no news items load; only the tabs and pages are checked.
                return Observable.empty();
            }
        });
        // commitNow runs the transaction at once, so requireBinding below already has a view.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(FragmentHostActivity.Companion.getAdConfig(), page).commitNow();

        TabNewsFeedListBinding binding = (TabNewsFeedListBinding) page.requireBinding();
        waitFor(() -> binding.viewPager.getAdapter() != null);
        assertEquals(2, binding.tabLayout.getTabCount());
        assertEquals(2, binding.viewPager.getAdapter().getItemCount());
        // Once the channels have arrived, the loading view is hidden.
        assertEquals(View.GONE, binding.loadingView.getVisibility());

        // Child page fragments are created after the adapter is set, so the test waits for them
        // separately.
        waitFor(() -> page.getChildFragmentManager().getFragments().size() > 0);
        Fragment first = page.getChildFragmentManager().getFragments().get(0);
        assertTrue(String.valueOf(first), first instanceof NewsSingleFragment);
    }
}
