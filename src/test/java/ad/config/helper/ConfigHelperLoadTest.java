/*
 * Two tests of how ConfigHelper builds ad slots and when fetchConfigCoroutine hands back a
 * slot-loading Job. Kotlin suspend functions are called from Java through runBlocking, whose
 * lambda passes its continuation as the last argument. The tests share singletons (ConfigStore's
 * config, AdCache, the started flag and ConfigHelper.loading), so the second test puts them back
 * in its finally block.
 */
package ad.config.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import ad.lifecycle.AdLifecycleCallbacks;
import ad.load.impl.AdCache;
import android.os.Looper;
import app.ad.slot.model.AdSlotCollection;
import app.core.data.local.config.ConfigStore;
import app.func.ApiResult;
import com.vimedia.core.kinetic.config.ADConfig;
import kotlin.coroutines.EmptyCoroutineContext;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** ConfigHelper turns the ad config's positions into the slot collection; with the SDK stand-in's empty
 *  config the load posts an error to the ad cache ("no ad"), and no slot loading starts; with positions, once an
 *  activity has started, it does. */
@RunWith(RobolectricTestRunner.class)
public class ConfigHelperLoadTest {
    @Test
    public void positionsBecomeSlotsAndEmptyConfigPostsNoAd() throws Exception {
        ADConfig config = new ADConfig();
        ADConfig.ADPosition pos = new ADConfig.ADPosition();
        pos.o00Oo = "splash"; pos.type = "splash"; pos.oOo00OoO = "unit1";
        config.o00Oo.add(pos);
        // runBlocking waits for the suspend call and returns its result directly, so the slots can
        // be checked at once.
        AdSlotCollection slots = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> ConfigHelper.INSTANCE.loadPositions(config, cont));
        assertEquals(1, slots.getItems().size());
        // The slot's value is the position field set to "unit1", not its name or type, which are
        // both "splash".
        assertEquals("unit1", slots.getItems().get(0).getValue());

        Object job = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> FetchConfigCoroutineKt.fetchConfigCoroutine(cont));
        // The result is posted to the main looper, so the looper is drained before the pending
        // entries are read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ApiResult<AdSlotCollection> posted = AdCache.getInstance().getPendingEntries().getValue();
        assertEquals(1, posted.code);
        // A null return means no slot-loading Job was started.
        assertNull(job);
    }

    @Test
    public void aLoadedConfigStartsTheSlotLoad() throws Exception {
        ADConfig config = ConfigStore.get().getAdConfig();
        ADConfig.ADPosition pos = new ADConfig.ADPosition();
        pos.o00Oo = "splash"; pos.type = "splash"; pos.oOo00OoO = "unit1";
        config.o00Oo.add(pos);
        // The flag is set directly, so no activity has to be started for the load to begin.
        AdLifecycleCallbacks.Companion.getInstance().getStartedOnce().set(true);
        try {
            Object job = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> FetchConfigCoroutineKt.fetchConfigCoroutine(cont));
            assertNotNull("the slot load never started", job);
            ((Job) job).cancel((CancellationException) null);
        } finally {
            // The config object is the stored one, so the added position would otherwise carry
            // into later tests.
            config.o00Oo.clear();
            AdLifecycleCallbacks.Companion.getInstance().getStartedOnce().set(false);
            // Resets the loading flag, which the fetch above may leave set.
            ConfigHelper.loading.set(false);
        }
    }
}
