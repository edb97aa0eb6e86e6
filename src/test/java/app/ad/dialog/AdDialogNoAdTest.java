/*
 * Calls AdDialogLauncher.showDialog on a started FragmentActivity, once with showDialog false and
 * once with true, and collects each status that the callback reports. The shared helper drains the
 * main looper so fragment transactions finish, then checks that no fragment is left.
 */
package app.ad.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import com.vellafen.api.biz.ad.entity.ad.AdStatus;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An ad shown in the ad dialog finds no ad; the dialog closes and the caller is told so and goes on. */
@RunWith(RobolectricTestRunner.class)
public class AdDialogNoAdTest {
    private List<AdStatus> show(boolean showDialog) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<AdStatus> got = new ArrayList<>();
        AdDialogLauncher.INSTANCE.showDialog("gallery_interstitial", host.getSupportFragmentManager(), showDialog, got::add);
        shadowOf(Looper.getMainLooper()).idle();
        // There must be no fragment under the ad's tag and no fragment of any kind.
        assertNull(host.getSupportFragmentManager().findFragmentByTag("gallery_interstitial"));
        assertEquals(0, host.getSupportFragmentManager().getFragments().size());
        return got;
    }

    @Test
    public void uncachedAdClosesTheDialogWithAnError() {
        List<AdStatus> got = show(false);
        // With showDialog false, the test expects exactly one status.
        assertEquals(1, got.size());
        assertEquals(AdStatus.ERROR, got.get(0));
    }

    @Test
    public void loadingAnAdThatIsNotThereEndsInAnError() {
        List<AdStatus> got = show(true);
        // Only the first status is checked on this path; any later ones are not asserted.
        assertEquals(AdStatus.ERROR, got.get(0));
    }
}
