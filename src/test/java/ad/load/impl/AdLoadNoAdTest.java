package ad.load.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.FrameLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import app.ad.cache.entry.AdEntry;
import app.ad.slot.model.AdLoadRequest;
import com.vellafen.api.biz.ad.entity.ad.AdStatus;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J33: an ad position requested through the program's ad loader answers "no ad", and the caller's path goes on. */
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
}
