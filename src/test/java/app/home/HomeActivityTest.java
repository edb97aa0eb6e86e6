package app.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.Fragment;
import lock.out.core.page.news.NewsFragment;
import lock.out.core.state.OutState;
import lock.out.core.swipe.SwipeLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The lock page starts (created and resumed), marks itself as showing, goes through its steps (the page type,
 * the wallpaper background, the network check) and attaches its swipe layout with the page that its code picks: the
 * page types are hidden words, all "" under the decoder stand-in, so the first branch, the news page, is picked.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test
    public void lockPageStartsAndAddsItsPage() throws Exception {
        HomeActivity page = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Fragment news = null;
        for (int i = 0; i < 1000 && news == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            news = page.getSupportFragmentManager().findFragmentByTag(NewsFragment.TAG);
        }

        assertTrue(OutState.get().showing.get());
        assertNotNull("the page was never added", news);
        assertTrue(((android.view.ViewGroup) page.getWindow().getDecorView()).getChildAt(0) instanceof SwipeLayout);
    }

    @Test
    public void unlockingClosesThePage() {
        HomeActivity page = Robolectric.buildActivity(HomeActivity.class).setup().get();
        page.onUnlock("unlock");
        assertTrue(page.isFinishing());
    }
}
