package ad.load.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import app.ad.cache.entry.AdEntry;
import app.ad.slot.model.AdLoadRequest;
import com.vellafen.api.biz.ad.entity.ad.AdStatus;
import app.ad.slot.model.AdSlotCollection;
import app.ad.slot.model.AdSlotInfo;
import app.func.ApiResult;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An ad position requested through the program's ad loader answers "no ad", and the caller's path goes on. */
@RunWith(RobolectricTestRunner.class)
public class AdLoadNoAdTest {
    @Test
    public void adRequestAnswersNoAdToTheCaller() {
        FrameLayout group = new FrameLayout(RuntimeEnvironment.getApplication());
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);
            @Override public LifecycleRegistry getLifecycle() { return registry; }
        };
        List<AdEntry<AdLoadRequest>> got = new ArrayList<>();

        assertNull(AdLoader.getInstance().loadIntoGroup("splash_ad", group, owner, got::add));

        assertEquals(1, got.size());
        assertEquals(AdStatus.ERROR, got.get(0).getStatus());
        assertEquals("splash_ad", got.get(0).getValue().getAdUnitId());
        assertEquals(0, group.getChildCount());
    }

    /** With the ad manager set as the start sets it and a slot config, the request runs through the session, the
     *  pool, the load queue and the placement's loader; the SDK knows no such position, so the caller is told the
     *  load failed and ended without an ad. */
    @Test
    public void slotRequestRunsThroughPoolAndQueueToNoAd() {
        AdLoader.getInstance().delegate = new ad.lifecycle.AdLoader();
        AdCache.getInstance().getPendingEntries().setValue(new ApiResult<>(0, null,
                new AdSlotCollection(Collections.singletonList(new AdSlotInfo("home_native", "native", "home_native")))));
        FrameLayout group = new FrameLayout(RuntimeEnvironment.getApplication());
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);
            @Override public LifecycleRegistry getLifecycle() { return registry; }
        };
        List<AdEntry<AdLoadRequest>> got = new ArrayList<>();
        try {
            assertNotNull(AdLoader.getInstance().loadIntoGroup("home_native", group, owner, got::add));
        } finally {
            AdLoader.getInstance().delegate = null;
            AdCache.getInstance().getPendingEntries().setValue(null);
        }

        List<AdStatus> statuses = new ArrayList<>();
        for (AdEntry<AdLoadRequest> e : got) statuses.add(e.getStatus());
        assertTrue(statuses.toString(), statuses.contains(AdStatus.LOAD_FAILED));
        AdEntry<AdLoadRequest> last = got.get(got.size() - 1);
        assertEquals(AdStatus.LOAD_END, last.getStatus());
        assertTrue(last.getKey(), last.getKey().endsWith("home_native]"));
        assertEquals(0, group.getChildCount());
    }

    /** A placement's load that delivered an ad and then completes reports success and its end, not a failure. */
    @Test
    public void loadThatDeliveredAnAdCompletesWithoutAFailure() {
        List<AdStatus> seen = new ArrayList<>();
        app.ad.callback.AdLoader loader = new app.ad.callback.AdLoader(new AdSlotInfo("home_native", "native", "home_native"), 30000L) {
            @Override public void onStatusChanged(AdStatus status, String msg) { seen.add(status); }
        };
        loader.onLoaded(null);
        loader.onComplete();
        assertEquals(Arrays.asList(AdStatus.LOAD_SUCCESS, AdStatus.LOAD_END), seen);
    }
}
