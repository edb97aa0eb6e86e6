/*
 * Starts a config server once for the class and stops it afterwards. Its /wallCfg/v1 handler
 * records the requested path and query and returns a two-picture list inside a code-200 envelope.
 * The test creates a WallpaperViewModel and polls until its current wallpaper is set. It then
 * checks the form of the request, the parsed pictures in response order, and that the same config
 * was handed to the wallpaper updates.
 */
package app.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.model5.LocalConfigServer;
import app.model5.WallpaperConfig;
import app.wallpaper.model.WallpaperViewModel;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wallpaper page's view model asks the config server (here one on this machine) for the list and hands it on. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperListTest {
    private static HttpServer server;
    /**
     * Marked volatile because the handler writes it on the server's thread while the test reads it
     * on its own thread.
     */
    private static volatile String asked;

    @BeforeClass
    public static void startServer() throws Exception {
        // The handler is registered on the server that LocalConfigServer.start returns. The later
        // check on asked shows the view model's request arrived here.
        server = LocalConfigServer.start();
        server.createContext("/wallCfg/v1", exchange -> {
            // Records the path, "?" and the query. A request with no query string gives "?null",
            // which the startsWith check below rejects.
            asked = exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getQuery();
            byte[] body = ("{\"code\":200,\"message\":\"ok\",\"data\":{\"imgArr\":["
                    + "{\"imgSort\":\"1\",\"typeSort\":\"2\",\"name\":\"Bay\",\"type\":\"sea\",\"url\":\"http://localhost/bay.jpg\","
                    + "\"preUrl\":\"http://localhost/bay_s.jpg\",\"fileType\":\"jpg\",\"imgUseCount\":\"3\",\"imgLikeCount\":\"4\"},"
                    + "{\"imgSort\":\"1\",\"typeSort\":\"1\",\"name\":\"Peak\",\"type\":\"hill\",\"url\":\"http://localhost/peak.jpg\","
                    + "\"preUrl\":\"http://localhost/peak_s.jpg\",\"fileType\":\"jpg\",\"imgUseCount\":\"5\",\"imgLikeCount\":\"6\"}]}}")
                    .getBytes(StandardCharsets.UTF_8);
            // The content length is the byte length of the UTF-8 body, not its character count.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Test
    public void theListArrivesFromTheConfigServer() throws Exception {
        WallpaperViewModel viewModel = new WallpaperViewModel();
        // Polls for up to 1200 rounds of 25 ms, about 30 seconds, since the value stays null until
        // the response has been parsed and posted.
        for (int i = 0; i < 1200 && viewModel.getCurrentWallpaper().getValue() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        WallpaperConfig config = viewModel.getCurrentWallpaper().getValue();
        // The UI state goes into the failure message so a missing list shows the view model's
        // state at that moment.
        assertNotNull("no list; ui state " + viewModel.getUiState().getValue(), config);
        assertTrue(asked, asked.startsWith("/wallCfg/v1?value="));
        assertEquals(2, config.getImages().size());
        // The order follows the response: Bay (type sea) first and Peak second, so index 1's url
        // is the peak picture.
        assertEquals("sea", config.getImages().get(0).getType());
        assertEquals("http://localhost/peak.jpg", config.getImages().get(1).getUrl());
        assertEquals(config, viewModel.getWallpaperUpdates().getValue());
    }
}
