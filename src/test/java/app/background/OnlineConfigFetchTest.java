/*
 * Serves two canned config endpoints from a loopback HttpServer, points OnlineConfig2 at it and
 * runs AppProxy's pending start work, so the workers fetch both configs. The answer helper wraps
 * each payload in the same code 200 envelope. The test polls until the online config holds any
 * value and ConfigHolder no longer holds its default object. It then checks the served values and
 * that an event sent through EventUploader appears in Robolectric's log.
 */
package app.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import analytics.event.upload.EventUploader;
import android.os.Looper;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import app.config.OnlineConfig2;
import app.config.remote.ConfigHolder;
import app.lifecycle2.AppProxy;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The SDK init of the start schedules the config workers; they fetch the online config and the AT config from the
 * config server (here one on this machine) and apply them; the events that the app reports are logged.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineConfigFetchTest {
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // time_window is served as the string "0.5" and read back as that same string.
        answer("/olCfg/v1", "{\"params\":{\"time_window\":\"0.5\"}}");
        // atTime 42 and actType "3" are checked later as the long 42 and the int 3.
        answer("/atCfg/v1", "{\"atCtr\":\"1\",\"atTime\":42,\"reportCtr\":\"0\",\"actType\":\"3\"}");
        server.start();
        // Set before the start work runs, so the workers fetch from this local server.
        System.setProperty(OnlineConfig2.SERVER_PROPERTY, "http://localhost:" + server.getAddress().getPort() + "/");
    }

    private static void answer(String path, String data) {
        server.createContext(path, exchange -> {
            // Both endpoints share this envelope; only the data part differs.
            byte[] body = ("{\"code\":200,\"message\":\"ok\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Test
    public void theStartsWorkersFetchAndApplyTheConfigsAndItsEventsAreLogged() throws Exception {
        try {
            WorkManager.getInstance(RuntimeEnvironment.getApplication());
        } catch (IllegalStateException notStarted) {
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        }
        // Cleared first so the start work is not skipped as already done.
        AppProxy.initialized = false;
        AppProxy.runPending(); // as "agree" on the consent does

        // Up to 150 rounds of 100 ms, about 15 seconds; the default config is compared by
        // identity, so it counts as applied only once the object has been replaced.
        for (int i = 0; i < 150 && (!OnlineConfig2.INSTANCE.getConfig().hasAnyConfig()
                || ConfigHolder.INSTANCE.getConfig() == ConfigHolder.INSTANCE.getDEFAULT_CONFIG()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals("0.5", OnlineConfig2.INSTANCE.getValue("time_window"));
        assertEquals(42L, ConfigHolder.INSTANCE.getConfig().getAtTime());
        // actType arrives as the string "3" and is read as the code 3.
        assertEquals(3, ConfigHolder.INSTANCE.getConfig().getActionTypeCode());
        // A last-updated time above zero shows that the online config was applied.
        assertTrue(OnlineConfig2.INSTANCE.getLastUpdated().getValue() > 0);

        EventUploader.INSTANCE.sendEvent("config_applied", Collections.singletonMap("at", "42"));
        // ShadowLog captures Log output; one message must carry both the event name and the at=42
        // pair.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("config_applied") && log.msg.contains("at=42")));
    }
}
