/*
 * Checks that one run of the SDK config watchdog, started with no ad config and no user id, leaves
 * three unique works queued in WorkManager: the config update, the MMC work, and the watchdog's
 * own next check. The test clears all existing work first, so only this run can satisfy the
 * checks. It sets the shared AppProxy.initialized flag to true for the run and restores it in the
 * finally block. It polls because the work runs on WorkManager's executors and posts to the main
 * looper.
 */
package app.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import app.keepalive.scheduler.WorkScheduler;
import app.lifecycle2.AppProxy;
import com.tz.gg.appproxy.wk.SdkConfigDogWork;
import com.tz.gg.appproxy.wk.SdkConfigUpdateWork;
import com.tz.gg.appproxy.wk.SdkMMCWork;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK config watchdog finds the ad config and the user id missing, asks for them and schedules its next check. */
@RunWith(RobolectricTestRunner.class)
public class SdkConfigDogWorkTest {
    @Test
    public void watchdogSchedulesTheMissingUpdatesAndItsNextCheck() throws Exception {
        WorkManager wm;
        // getInstance throws IllegalStateException until WorkManager has been initialized in this
        // process, so the catch initializes it once with a default configuration and fetches it
        // again.
        try {
            wm = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        } catch (IllegalStateException notStarted) {
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
            wm = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        }
        // Cancelling and pruning, each blocking on its result, removes work left by earlier tests
        // so the isEmpty checks below only see what this run enqueues.
        wm.cancelAllWork().getResult().get();
        wm.pruneWork().getResult().get();
        boolean was = AppProxy.initialized;
        AppProxy.initialized = true;
        try {
            // Unique work is looked up by each work class's name, as the queries below do.
            WorkScheduler.INSTANCE.scheduleSdkConfigDog(0);
            List<WorkInfo> next = null;
            // Polls up to 100 times at 100 ms, so about 10 s, idling the main looper each time. It
            // stops once the watchdog's unique work is back in ENQUEUED, meaning its next check is
            // scheduled, and the MMC work exists.
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                next = wm.getWorkInfosForUniqueWork(SdkConfigDogWork.class.getName()).get();
                if (!next.isEmpty() && next.get(0).getState() == WorkInfo.State.ENQUEUED
                        && !wm.getWorkInfosForUniqueWork(SdkMMCWork.class.getName()).get().isEmpty()) break;
                Thread.sleep(100);
            }
            assertFalse(wm.getWorkInfosForUniqueWork(SdkConfigUpdateWork.class.getName()).get().isEmpty());
            assertFalse(wm.getWorkInfosForUniqueWork(SdkMMCWork.class.getName()).get().isEmpty());
            // next is the last value read in the loop, so this fails if the loop ran out before
            // the watchdog re-enqueued itself.
            assertEquals(WorkInfo.State.ENQUEUED, next.get(0).getState());
        } finally {
            AppProxy.initialized = was;
        }
    }
}
