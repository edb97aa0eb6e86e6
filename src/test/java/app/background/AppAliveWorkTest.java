/*
 * Makes sure WorkManager is initialized, schedules the alive worker with a zero argument, then
 * polls until the worker has written its run counter and until its unique work is enqueued again.
 * Each poll drains the main looper and sleeps 100 ms, up to 100 times, because the worker runs on
 * WorkManager's own threads.
 */
package app.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import app.keepalive.scheduler.WorkScheduler;
import com.support.kit.core.store.retry.RetryCounterStore;
import com.tz.gg.appproxy.wk.AppAliveWork;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A scheduled worker runs through WorkManager, does its work and schedules its next run. */
@RunWith(RobolectricTestRunner.class)
public class AppAliveWorkTest {
    @Test
    public void aliveWorkCountsItsFirstRunAndSchedulesTheNext() throws Exception {
        try {
            // getInstance throws IllegalStateException when WorkManager was never initialized; the
            // catch then initializes it with a default configuration.
            WorkManager.getInstance(RuntimeEnvironment.getApplication());
        } catch (IllegalStateException notStarted) {
            // as WorkManager's own test helper does where the start-up provider has not run
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        }
        // The worker records its runs in RetryCounterStore under this key.
        String key = AppAliveWork.Companion.getPrefKey();
        WorkScheduler.INSTANCE.scheduleAppAlive(0);

        RetryCounterStore.Record record = null;
        for (int i = 0; i < 100 && record == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            record = RetryCounterStore.INSTANCE.find(key);
        }
        assertNotNull(record);
        // A counter of 1 means the worker has run exactly once.
        assertEquals(1, record.getCounter());

        List<WorkInfo> next = null;
        for (int i = 0; i < 100; i++) {
            // The unique work is named after the worker's class name; an ENQUEUED entry after the
            // run shows the next run was scheduled.
            next = WorkManager.getInstance(RuntimeEnvironment.getApplication())
                    .getWorkInfosForUniqueWork(AppAliveWork.class.getName()).get();
            if (!next.isEmpty() && next.get(0).getState() == WorkInfo.State.ENQUEUED) break;
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(WorkInfo.State.ENQUEUED, next.get(0).getState());
    }
}
