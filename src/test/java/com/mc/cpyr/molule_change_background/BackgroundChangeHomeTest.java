/*
 * Runs the change-background home page against a local HTTP server whose /imgCfg/v1 handler
 * returns three images in two types, then checks the tabs and per-type grids built from that
 * reply. The static server starts once for the class. The volatile offline latch is shared between
 * the test thread and the server's handler thread, and while it is set the handler answers 503 to
 * every request. awaitTabs polls with real sleeps plus main-looper idles because the reply arrives
 * on another thread. One test opens the page offline and expects a load after resume; the other
 * checks type order, image order, item width and page replacement.
 */
package com.mc.cpyr.molule_change_background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.changebg.databinding.ChangeBgMainBinding;
import app.changebg.view.adapter.BackgroundFragment;
import app.model5.LocalConfigServer;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.mc.cpyr.molule_change_background.view.fragment.BgMainFragment;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The change-background home (its own route) takes the template types from the config server (here one on this
 * machine) as its tabs, and each tab's page shows that type's backgrounds in the server's order.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundChangeHomeTest {
    /**
     * Shared by both tests; started by LocalConfigServer and given the types handler below.
     */
    private static HttpServer server;
    /** While set, the types path fails as an unreachable network would, and counts the failed request. */
    private static volatile CountDownLatch offline;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalConfigServer.start();
        // Every request under this path prefix reaches answerTypes for as long as the class runs.
        server.createContext("/imgCfg/v1", BackgroundChangeHomeTest::answerTypes);
    }

    private static void answerTypes(HttpExchange exchange) throws IOException {
        // Copied to a local so that a concurrent reset of offline to null between the check and
        // countDown cannot dereference null.
        CountDownLatch refused = offline;
        if (refused != null) {
            // A length of -1 sends no body; countDown comes after close, so the waiting test
            // resumes only once the refusal has been fully answered.
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
            refused.countDown();
            return;
        }
        // Two city images listed with imgSort 2 before 1, and one beach image with typeSort 2. The
        // tests expect city as the first tab and D before B, so the page must sort rather than
        // keep the reply's order.
        byte[] body = ("{\"code\":200,\"message\":\"ok\",\"data\":{\"imgArr\":["
                + "{\"imgSort\":\"2\",\"typeSort\":\"1\",\"name\":\"B\",\"type\":\"city\",\"url\":\"http://localhost/b.jpg\"},"
                + "{\"imgSort\":\"1\",\"typeSort\":\"2\",\"name\":\"A\",\"type\":\"beach\",\"url\":\"http://localhost/a.jpg\"},"
                + "{\"imgSort\":\"1\",\"typeSort\":\"1\",\"name\":\"D\",\"type\":\"city\",\"url\":\"http://localhost/d.jpg\"}]}}")
                .getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    private static TabLayout awaitTabs(ChangeBgMainBinding binding) throws InterruptedException {
        TabLayout tabs = binding.tabLayout;
        // Up to 1200 rounds of 25 ms, about 30 seconds, stopping at the first tab; each round
        // idles the main looper so the network result can be delivered.
        for (int i = 0; i < 1200 && tabs.getTabCount() == 0; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return tabs;
    }

    @Test
    public void homeOpenedOfflineLoadsOnceTheNetworkIsBack() throws Exception {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes the device look offline; the previous info is kept in online
        // to restore it afterwards.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        CountDownLatch unreachable = new CountDownLatch(1);
        // Set before navigation so the page's very first request is refused.
        offline = unreachable;
        Fragment home = (Fragment) ARouter.getInstance().build("/change/background/bg").navigation();
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        ChangeBgMainBinding binding;
        try {
            controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
            binding = ((BgMainFragment) home).getBinding();
            assertEquals(View.VISIBLE, binding.tabContainer.getVisibility());
            // Proves the page still sends its request while offline and that the request has been
            // refused before the network comes back.
            assertTrue(unreachable.await(30, TimeUnit.SECONDS));
        } finally {
            // Reset in finally so a failed assertion cannot leave the handler refusing requests in
            // the other test.
            offline = null;
        }

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // The test expects this pause and resume to make the page load again; with offline
        // cleared, the load now succeeds.
        controller.pause().resume();
        assertEquals(View.GONE, binding.tabContainer.getVisibility());
        assertEquals(2, awaitTabs(binding).getTabCount());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void homeShowsTheTypesAndTheFirstTypesBackgrounds() throws Exception {
        Fragment home = (Fragment) ARouter.getInstance().build("/change/background/bg").navigation();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        ChangeBgMainBinding binding = ((BgMainFragment) home).getBinding();

        TabLayout tabs = awaitTabs(binding);
        assertEquals(2, tabs.getTabCount());
        assertEquals("city", String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals("beach", String.valueOf(tabs.getTabAt(1).getText()));
        assertEquals(View.GONE, binding.tabContainer.getVisibility());

        // ViewPager2 creates its page fragments only once measured and laid out, here in a 1080 by
        // 1920 box.
        binding.viewPager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        binding.viewPager.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentStateAdapter tags each page fragment "f" plus its item id, so this finds the
        // page at position 0, the city type.
        BackgroundFragment page = (BackgroundFragment) host.getSupportFragmentManager().findFragmentByTag("f" + binding.viewPager.getAdapter().getItemId(0));
        RecyclerView grid = page.getBinding().recyclerView;
        assertEquals(2, grid.getAdapter().getItemCount());
        // D has imgSort 1 and B has imgSort 2, so D comes first even though the reply lists B
        // first; the beach image is not in this grid.
        assertEquals("D", page.adapter.getItem(0).getToken());
        assertEquals("B", page.adapter.getItem(1).getToken());
        // two columns across the screen, less a 30 dp margin
        android.util.DisplayMetrics screen = android.content.res.Resources.getSystem().getDisplayMetrics();
        // Under xhdpi the density is 2, so the margin is 60 px and each item is half of what
        // remains; integer division drops an odd pixel.
        assertEquals((screen.widthPixels - Math.round(30 * screen.density)) / 2, page.adapter.getItem(0).getWidth());

        // A reloaded type list puts its own pages in place of the ones made before
        BgMainFragment main = (BgMainFragment) home;
        // Position 0 now maps to beach, so the fragment found by tag must be the one the home
        // keeps in its own item list, not the city page made earlier.
        main.getMainViewModel().getTypeNames().setValue(Collections.singletonList("beach"));
        shadowOf(Looper.getMainLooper()).idle();
        binding.viewPager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        binding.viewPager.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(main.getItems().get(0),
                host.getSupportFragmentManager().findFragmentByTag("f" + binding.viewPager.getAdapter().getItemId(0)));
    }
}
