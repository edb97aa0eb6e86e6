/*
 * Stores a fixed place in RxLocation and enqueues the weather update as unique work. It then
 * builds a WeatherUpdaterWork by hand and runs doWork() directly on the test thread. Afterwards it
 * reads the realtime, hourly and fifteen-day values WeatherManager keeps, the requests the local
 * server saw, and the weather notification's temperature text. WorkManager is initialised only
 * when no instance exists yet, since initialising it twice throws.
 */
package app.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.os.Looper;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import app.core.weather.WeatherManager;
import app.weather.display.HourlyForecast;
import app.weather.display.WeatherDisplayWrap2;
import app.weather.work.WorkSchedulerKt;
import com.dn.common.core.data.resource.Resource;
import com.dn.cxs.dragonking.weather.work.WeatherUpdaterWork;
import com.dn.wc.base.location.RxLocation;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The update work is enqueued as the program does, and its run refreshes the weather of the place from the server
 * and shows it in the weather notification.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherUpdaterWorkTest {
    private LocalWeatherServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalWeatherServer();
        // getInstance throws IllegalStateException when WorkManager was never initialised in this
        // process; only in that case is it initialised here with a default configuration.
        try {
            WorkManager.getInstance(RuntimeEnvironment.getApplication());
        } catch (IllegalStateException notStarted) {
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theUpdateWorkLoadsNowHourlyAndFifteenDays() throws Exception {
        Location place = new Location("gps");
        place.setLongitude(116.4);
        place.setLatitude(39.9);
        // The place is set before the work runs, so the daily request asserted below carries
        // 116.4,39.9.
        RxLocation.INSTANCE.setLastLocation(place);

        // Only the first WorkInfo under the unique name WeatherUpdaterWork.TAG is checked, and it
        // must be ENQUEUED.
        WorkSchedulerKt.enqueueWeatherUpdate(RuntimeEnvironment.getApplication(), 0);
        List<WorkInfo> queued = WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosForUniqueWork(WeatherUpdaterWork.TAG).get();
        assertEquals(WorkInfo.State.ENQUEUED, queued.get(0).getState());

        // Parameters are built by hand with a direct executor (Runnable::run) and run attempt 0,
        // and the remaining arguments are null. The worker is therefore run synchronously by
        // calling doWork() rather than through the queue.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.singletonList(WeatherUpdaterWork.TAG),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);
        assertEquals(ListenableWorker.Result.success(), new WeatherUpdaterWork(RuntimeEnvironment.getApplication(), params).doWork());
        // Idling the main looper runs main-thread work posted during the run before
        // WeatherManager's values are read.
        shadowOf(Looper.getMainLooper()).idle();

        Resource<WeatherDisplayWrap2> now = WeatherManager.INSTANCE.getRealtimeLiveData().getValue();
        // The failure message shows the whole Resource when it is not a success.
        assertTrue(String.valueOf(now), now.isSuccess());
        assertEquals("22", now.getData().getTemperature().toString());
        assertEquals("晴", now.getData().getWeatherName().toString());
        HourlyForecast hours = WeatherManager.INSTANCE.getHourlyLiveData().getValue().getData();
        assertEquals("10:00", hours.getList().get(1).getHour().toString());
        HourlyForecast days = WeatherManager.INSTANCE.getFifteenDayLiveData().getValue().getData();
        assertEquals(2, days.getList().size());
        // The first day's low and the second day's high are read, so the daily list must keep the
        // server's day order.
        assertEquals("-2", days.getList().get(0).getTemperatureLow().toString());
        assertEquals("8", days.getList().get(1).getTemperatureHigh().toString());
        assertTrue(server.asked.contains("/weather/daily?location=116.4,39.9&dailysteps=15"));

        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is read under id 23841, and its RemoteViews are inflated into a
        // FrameLayout so the temperature text can be read.
        TextView temperature = shadowOf(notifications).getNotification(23841).contentView
                .apply(RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication()))
                .findViewById(app.R.id.temperature);
        assertEquals("22", temperature.getText().toString());
    }
}
