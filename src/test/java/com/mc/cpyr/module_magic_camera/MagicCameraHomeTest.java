/*
 * Starts LocalConfigServer for the class and adds a handler for the image config path that returns
 * three images across two types. It then opens the magic camera home by route in a bare activity
 * and polls until the tab layout has tabs. The tabs must be ordered by typeSort, one per type,
 * with the progress bar gone. Finally it lays out the face list, taps the third item and checks
 * that FaceTypeConfig holds CARTOON. A HandlerException from the route the tap opens next is
 * caught, so the face type can still be checked.
 */
package com.mc.cpyr.module_magic_camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.camera.face.FaceTypeConfig;
import app.model5.LocalConfigServer;
import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.mc.cpyr.lib_camera.FaceType;
import com.mc.cpyr.module_magic_camera.databinding.MagicFragmentMainBinding;
import com.mc.cpyr.module_magic_camera.view.fragment.FenriZaFragment;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The magic camera's home page (its own route) shows the four face effects, takes the template types from the
 * config server (here one on this machine) as its tabs, and a tap on an effect chooses that face type.
 */
@RunWith(RobolectricTestRunner.class)
public class MagicCameraHomeTest {
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalConfigServer.start();
        // The handler is added after LocalConfigServer.start() returns, so requests to /imgCfg/v1
        // reach this handler.
        server.createContext("/imgCfg/v1", exchange -> {
            // Two images share type beach with typeSort 2, and city has typeSort 1. The expected
            // tabs are city then beach, two rather than three, so the types are merged and ordered
            // by typeSort.
            byte[] body = ("{\"code\":200,\"message\":\"ok\",\"data\":{\"imgArr\":["
                    + "{\"imgSort\":\"1\",\"typeSort\":\"2\",\"name\":\"A\",\"type\":\"beach\",\"url\":\"http://localhost/a.jpg\"},"
                    + "{\"imgSort\":\"2\",\"typeSort\":\"1\",\"name\":\"B\",\"type\":\"city\",\"url\":\"http://localhost/b.jpg\"},"
                    + "{\"imgSort\":\"3\",\"typeSort\":\"2\",\"name\":\"C\",\"type\":\"beach\",\"url\":\"http://localhost/c.jpg\"}]}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Test
    public void homeShowsTheEffectsAndTheConfigTypes() throws Exception {
        Fragment home = (Fragment) ARouter.getInstance().build("/magic/camera/home").navigation();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        MagicFragmentMainBinding binding = ((FenriZaFragment) home).dataBinding;

        TabLayout tabs = binding.tabLayout;
        // At most 1200 tries at 25 ms each, about 30 seconds. The config answer arrives off the
        // main thread, and idle() runs the work it posted.
        for (int i = 0; i < 1200 && tabs.getTabCount() == 0; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, tabs.getTabCount());
        assertEquals("city", String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals("beach", String.valueOf(tabs.getTabAt(1).getText()));
        assertEquals(View.GONE, binding.progressBar.getVisibility());

        RecyclerView faces = binding.layoutHome.rvFaces;
        assertEquals(4, faces.getAdapter().getItemCount());
        // A RecyclerView creates item views only after measure and layout, so a 1080-wide, at most
        // 1920-high size is given by hand. Without it, findViewHolderForAdapterPosition returns
        // null.
        faces.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        faces.layout(0, 0, 1080, 1920);
        // Position 2 is the third of the four effects, the one expected to choose
        // FaceType.CARTOON.
        RecyclerView.ViewHolder cartoon = faces.findViewHolderForAdapterPosition(2);
        assertNotNull(cartoon);
        try {
            cartoon.itemView.performClick();
        } catch (HandlerException hiddenRoute) {
            // the camera page's route that the tap opens next is hidden
        }
        assertEquals(FaceType.CARTOON, FaceTypeConfig.INSTANCE.getType());
    }
}
