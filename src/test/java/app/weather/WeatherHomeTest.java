/*
 * Opens the weather home fragment through its router path inside a bare Robolectric activity. It
 * then pumps the main looper until the day list fills. Once filled, it checks the header, the
 * hourly and daily lists, three life-index values, the requests the local server saw, and the
 * embedded news fragment. A new LocalWeatherServer is created before each test and stopped after
 * it. The answers arrive off the main thread, which is why the test polls rather than idling once.
 */
package app.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dn.cxs.dragonking.weather.ui.home.view.HomeItemLifeView;
import com.dn.cxs.dragonking.weather.ui.home.view.MenuItem;
import java.util.List;
import com.alibaba.android.arouter.launcher.ARouter;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The weather home page, opened by its route with no city stored, locates the device (by its IP address, as
 * AMap and the system give no place here) and shows that city's weather now, by the hour and for days, today's life indices, and embeds the news channel page. */
@RunWith(RobolectricTestRunner.class)
public class WeatherHomeTest {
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
    public void theHomePageLocatesTheDeviceAndShowsItsCitysWeather() throws Exception {
        Fragment home = (Fragment) ARouter.getInstance().build("/composeWeather/home/fragment").navigation();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();

        View root = home.requireView();
        // Polls at most 1200 times at 25 ms each, about 30 seconds, and leaves as soon as the day
        // list holds two rows. Sleeping lets background requests finish, and idle() then runs the
        // main-thread work they posted. If the limit passes, the asserts below report what was
        // shown.
        for (int i = 0; i < 1200 && count(root, R.id.day_list) < 2; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("朝阳区", text(root, R.id.tq_header_city));
        assertEquals("22°", text(root, R.id.tq_header_temperature));
        assertEquals(2, count(root, R.id.hour_list));
        assertEquals(2, count(root, R.id.day_list));
        // The life indices are read from the data behind HomeItemLifeView's menu list, and
        // positions 1, 2 and 4 are checked, so the order of that data matters.
        List<?> life = ((BaseQuickAdapter<?, ?>) ((HomeItemLifeView) root.findViewById(R.id.tq_content_life))
                .getBinding().menuRecv.getAdapter()).getData();
        assertEquals("冷", ((MenuItem) life.get(4)).getValue());
        assertEquals("弱", ((MenuItem) life.get(2)).getValue());
        assertEquals("无", ((MenuItem) life.get(1)).getValue());
        // The IP lookup is recorded with the query text null, and the realtime request puts
        // longitude before latitude.
        assertTrue(server.asked.contains("/location/ip?null"));
        assertTrue(server.asked.contains("/weather/realtime?location=116.4,39.9"));
        assertTrue(home.getChildFragmentManager().findFragmentByTag("tqHomeNewsLayout") instanceof app.news.hot.tabs.NewsFragment);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int count(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // Returns 0 while the list or its adapter is still absent, so the polling loop can call
        // this before the views are bound.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
