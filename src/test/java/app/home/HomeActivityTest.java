package app.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import lock.out.core.state.OutState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J19: the lock page starts (created and resumed) and marks itself as showing. Its later steps stop at the wallpaper
 * lookup here: Robolectric's WallpaperManager shadow on SDK 35 names a class that SDK 35 lacks.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test
    public void lockPageStartsAndShows() {
        Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(OutState.get().showing.get());
    }
}
