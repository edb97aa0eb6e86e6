/*
 * Saves a two-word hot-word list into the page store before the search activity starts, then reads
 * the search fragment's hot-word list once it has filled. The test taps the first row and checks
 * three things: a SearchResultFragment now sits in the host container, its web view last loaded a
 * URL ending in that word, and back restores the very same SearchFragment instance. The list fills
 * after setup rather than during it, so the test drains the main looper with idleUntil before it
 * looks at the rows.
 */
package app.search.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import app.base.common.core.storage.cache.store.PageStore;
import app.databinding.QuavilorLayoutSearchingBinding;
import com.app.module.dazibao.databinding.CleanItem;
import com.vellafen.module.dazibao.ui.search.SearchResultFragment;
import common.ui.base.FragmentHostActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import quavilor.search.SearchActivity;

/**
 * The search page lists the hot words that the last fetch kept (the hot-word server is not asked again within the
 * hour); a tap on a word searches it: the result page takes the host's container and loads that word's search, and
 * back shows the search page again.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchPageTest {

    /**
     * Drains the main looper and sleeps 10 ms per round until the condition holds or 300 rounds
     * pass, about three seconds plus idle time. On timeout it returns quietly, so the assertion
     * that follows is what reports the failure.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void aKeptHotWordIsListedAndATapShowsItsSearch() throws Exception {
        String cacheKey = O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(new byte[0], 7);
        // runBlocking waits for the suspending save to finish before the activity is built, so the
        // entry is already stored when the page reads it. The two JSON objects give the expected
        // item count of 2.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> PageStore.Companion.getInstance()
                .save(cacheKey, "[{\"keyword\":\"weather\",\"searches\":9},{\"keyword\":\"news\",\"searches\":5}]", cont));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra(FragmentHostActivity.EXTRA_FRAGMENT, SearchFragment.class.getName());
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        SearchFragment page = (SearchFragment) activity.getCurrentFragment();
        RecyclerView list = ((QuavilorLayoutSearchingBinding) page.getBinding()).hotwordList;
        // Both the adapter count and the attached child count are awaited, because the click below
        // needs a laid-out child at index 0, not only adapter data.
        idleUntil(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());

        // Child 0 is the first saved entry, weather, which is why the loaded URL is expected to
        // end with that word.
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The container id comes from FragmentHostActivity.Companion.getAdConfig(), and the same
        // id is looked up again after back to find the search page.
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(FragmentHostActivity.Companion.getAdConfig());
        assertTrue(String.valueOf(shown), shown instanceof SearchResultFragment);
        String url = shadowOf(((CleanItem) ((SearchResultFragment) shown).getBinding()).webView).getLastLoadedUrl();
        assertTrue(url, url.endsWith("weather"));

        // Back pops the result fragment, and the identity check (==) shows the original page
        // object came back rather than a new one.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(FragmentHostActivity.Companion.getAdConfig()) == page);
    }
}
