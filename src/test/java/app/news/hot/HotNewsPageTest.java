package app.news.hot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import app.nav.fragment.ComponentHub;
import app.news.ui.binding.RefreshListBinding;
import com.vellafen.apiimpl.news.ui.hot.HotNewsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The hot-news page that the widget opens shows its list fragment, which loads the first page at once; with no
 * news config the load fails, the refresh stops and the empty view is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class HotNewsPageTest {

    @Test
    public void failedFirstPageStopsTheRefreshAndShowsTheEmptyView() throws Exception {
        ComponentHub.Companion.getInstance().getObservers().setValue(null);
        HotNewsActivity activity = Robolectric.buildActivity(HotNewsActivity.class).setup().get();
        HotNewsFragment fragment = (HotNewsFragment) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        RefreshListBinding binding = (RefreshListBinding) fragment.getBinding();
        for (int i = 0; i < 2000 && binding.swipeRefresh.isRefreshing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse(binding.swipeRefresh.isRefreshing());
        assertEquals(View.VISIBLE, binding.toolbar.emptyView.getVisibility());
    }
}
