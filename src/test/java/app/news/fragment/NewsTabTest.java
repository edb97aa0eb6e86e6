/*
 * Checks that once SdkInitializer.initState is true, a NewsTTFragment added to a plain activity
 * places a child fragment in its container_layout view.
 */
package app.news.fragment;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import ads.cpu.listener.SdkInitializer;
import androidx.fragment.app.FragmentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Once the news SDK has started, the news tab shows the SDK's news page. */
@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {
    @Test
    public void theNewsPageIsAddedOnceTheSdkHasStarted() {
        // The flag is set before the tab is created, so the tab sees the SDK as already started
        // from its first lifecycle step.
        SdkInitializer.initState.setValue(true);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewsTTFragment tab = new NewsTTFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // commitNow adds the tab synchronously, and idling the main looper then runs anything the
        // tab posted before the child lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(tab.getChildFragmentManager().findFragmentById(app.news.ViewIds.container_layout));
    }
}
