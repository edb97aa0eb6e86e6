/*
 * Starts LocalWeatherServer before each test and stops it after. The test fetches the fifteen-day
 * forecast through WeatherManager, waiting with blockingFirst, and binds it to a HomeItemDaysView
 * inside a plain activity. The server answers with two days, so two rows are expected, and the
 * second row's sky name, low/high text and date text are checked.
 */
package app.weather;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import app.R;
import app.core.weather.WeatherManager;
import app.weather.display.HourlyForecast;
import com.dn.cxs.dragonking.weather.ui.home.view.HomeItemDaysView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The fifteen-day forecast from the weather server shows in the days strip, one row a day. */
@RunWith(RobolectricTestRunner.class)
public class HomeItemDaysViewTest {
    private LocalWeatherServer server;

    @Before
    public void startServer() throws Exception {
        server = new LocalWeatherServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void eachForecastDayShowsItsSkyAndLowHighTemperature() {
        // blockingFirst waits for the first emission, so the data is ready before any view is
        // made. The longitude, latitude and city code are passed as strings.
        HourlyForecast days = WeatherManager.INSTANCE.getFifteenDayWeather("116.4", "39.9", "110100").blockingFirst().getData();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HomeItemDaysView view = new HomeItemDaysView(activity, null);
        activity.setContentView(view);

        view.setData(days);
        shadowOf(Looper.getMainLooper()).idle();

        // There is one row for each of the two days in the daily response.
        assertEquals(2, view.getBinding().dayList.getChildCount());
        View second = view.getBinding().dayList.getChildAt(1);
        assertEquals("晴", ((TextView) second.findViewById(R.id.weather_name)).getText().toString());
        // The second day's min of -1.0 and max of 8.2 show as "-1°/8°": low first, high second,
        // without decimals. Its CLEAR_DAY sky is shown as 晴.
        assertEquals("-1°/8°", ((TextView) second.findViewById(R.id.hight_low_tv)).getText().toString());
        assertEquals("12/17", ((TextView) second.findViewById(R.id.time)).getText().toString());
    }
}
