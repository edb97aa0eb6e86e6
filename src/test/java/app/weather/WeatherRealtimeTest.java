/*
 * Starts one loopback HttpServer for the whole class and points WeatherRepository at it through a
 * system property. It then calls RxLocation.fetchWeather to check both the query sent and the
 * parsed realtime answer. A per-test @Before resets the reply status to 200, and the failure test
 * raises it to 500 to check that no item is emitted. The handler records the query in a shared
 * field that the test thread reads after the blocking call returns.
 */
package app.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.weather.base.core.common.net.Response;
import app.weather.data.source.remote.model.ResultWeatherRealtime;
import app.weather.data.source.remote.repository.weather.WeatherRepository;
import com.dn.wc.base.location.RxLocation;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The realtime weather for a location is asked of the weather server (here one on this machine) and handed on. */
@RunWith(RobolectricTestRunner.class)
public class WeatherRealtimeTest {
    private static HttpServer server;
    /**
     * Written on the server's handler thread and read on the test thread, hence volatile, like
     * status.
     */
    private static volatile String asked;
    private static volatile int status;

    @Before
    public void answerOk() {
        status = 200;
    }

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port; the chosen port is read back when the base URL
        // is built below.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/weather/realtime", exchange -> {
            asked = exchange.getRequestURI().getQuery();
            byte[] body = "{\"status\":\"ok\",\"result\":{\"temperature\":21.5,\"humidity\":0.4,\"skycon\":\"CLEAR_DAY\"}}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
        });
        server.start();
        // The base URL ends in a slash and is handed over under the repository's own property key.
        System.setProperty(WeatherRepository.SERVER_PROPERTY, "http://localhost:" + server.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Test
    public void fetchWeatherAsksForLongitudeThenLatitude() {
        Response<ResultWeatherRealtime> answer = RxLocation.INSTANCE.fetchWeather("116.4", "39.9").blockingFirst();

        assertEquals("location=116.4,39.9", asked);
        assertEquals("ok", answer.getStatus());
        assertEquals(21.5, answer.getResult().getTemperature(), 0.0);
        assertEquals("CLEAR_DAY", answer.getResult().getSkycon());
    }

    @Test
    public void aFailedRequestGivesNoWeather() {
        status = 500;
        // toList() collects every item until the stream completes. An empty list means the 500
        // reply ended the stream with no item rather than an error, since blockingGet would
        // rethrow an error.
        assertTrue(RxLocation.INSTANCE.fetchWeather("116.4", "39.9").toList().blockingGet().isEmpty());
    }
}
