/*
 * Drives HotNewsActivity and its HotNewsFragment under Robolectric, with the news config in
 * ComponentHub cleared so that no load has a source. The tests cover four things: a new intent
 * replacing the fragment's argument, the end state after a failed first page, binding a
 * one-picture item in NewsImageAdapter2, and a failed next page returning the load state to
 * NORMAL. Each wait idles the main looper and sleeps 10 ms per round, for at most 2000 rounds.
 */
package app.news.hot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.model.pair.NavEntry;
import app.news.ad.holder.NewsImageAdapter2;
import app.news.ui.binding.LoggerHolder;
import java.util.ArrayList;
import java.util.Collections;
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import app.nav.fragment.ComponentHub;
import app.news.ui.binding.RefreshListBinding;
import com.vellafen.apiimpl.news.ui.hot.HotNewsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The hot-news page that the widget opens shows its list fragment, which loads the first page at once; with no
 * news config the load fails, the refresh stops and the empty view is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class HotNewsPageTest {

    /**
     * This is shared setup: it clears the config, builds the activity through setup(), and returns
     * the fragment placed in android.R.id.content. The cast fails if anything else sits there.
     */
    private static HotNewsFragment openPage() {
        ComponentHub.Companion.getInstance().getObservers().setValue(null);
        HotNewsActivity activity = Robolectric.buildActivity(HotNewsActivity.class).setup().get();
        return (HotNewsFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** The activity's extras and its fragment's arguments are hidden keys, "" in this build. */
    @Test
    public void aNewLaunchShowsItsOwnText() {
        ComponentHub.Companion.getInstance().getObservers().setValue(null);
        ActivityController<HotNewsActivity> controller = Robolectric.buildActivity(HotNewsActivity.class,
                new Intent().putExtra("", "first")).setup();
        // newIntent delivers the second intent to the running activity. The assertion passes only
        // if the fragment now in content carries "second" rather than "first".
        controller.newIntent(new Intent().putExtra("", "second"));
        shadowOf(Looper.getMainLooper()).idle();
        HotNewsFragment fragment = (HotNewsFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        assertEquals("second", fragment.requireArguments().getString(""));
    }

    @Test
    public void failedFirstPageStopsTheRefreshAndShowsTheEmptyView() throws Exception {
        HotNewsFragment fragment = openPage();
        RefreshListBinding binding = (RefreshListBinding) fragment.getBinding();
        // The loop ends as soon as the refresh indicator stops, or after 2000 rounds; the
        // assertion below tells a timeout apart from success.
        for (int i = 0; i < 2000 && binding.swipeRefresh.isRefreshing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse(binding.swipeRefresh.isRefreshing());
        // The empty view is reached through the binding's toolbar, and it must be VISIBLE once the
        // failed load has been handled.
        assertEquals(View.VISIBLE, binding.toolbar.emptyView.getVisibility());
    }

    @Test
    public void aNewsItemWithOnePictureIsShown() {
        HotNewsFragment fragment = openPage();
        // The holder is created against a detached FrameLayout, so no RecyclerView is needed to
        // bind one item.
        NewsImageAdapter2 adapter = new NewsImageAdapter2("hot");
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(
                LayoutInflater.from(fragment.requireActivity()), new FrameLayout(fragment.requireActivity()));
        NavEntry entry = new NavEntry();
        entry.title = "news";
        // The entry has a title and exactly one path in tags, and the check is that tagsContainer
        // is shown for that single-entry list.
        entry.tags = new ArrayList<>(Collections.singletonList("/sdcard/a.png"));
        adapter.onBindViewHolder(holder, entry);
        LoggerHolder binding = (LoggerHolder) DataBindingUtil.getBinding(holder.itemView);
        assertEquals(View.VISIBLE, binding.tagsContainer.getVisibility());
    }

    @Test
    public void failedNextPageLeavesPagingOpen() throws Exception {
        HotNewsFragment fragment = openPage();
        HotNewsViewModel model = (HotNewsViewModel) fragment.getViewModel();
        RefreshListBinding binding = (RefreshListBinding) fragment.getBinding();
        // The layout is set to LOADING as though more items were requested, so that the return to
        // NORMAL can be observed.
        binding.swipeRefresh.setLoadState(XSwipeRefreshLayout.LoadState.LOADING);
        // Passing false takes the path whose result lands in getMoreData, which the loop below
        // waits on.
        model.loadHotNews(false);
        // A null moreData means the result is still pending. The loop stops on any value, success
        // or failure.
        for (int i = 0; i < 2000 && model.getMoreData().getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse(model.getMoreData().getValue().isSuccess());
        assertEquals(XSwipeRefreshLayout.LoadState.NORMAL, binding.swipeRefresh.getLoadState());
    }
}
