/*
 * Runs an HTTP server on a free loopback port with fixed answers for the IP-location path and for
 * the realtime, hourly, minutely and daily weather paths. answer wraps each one in a status "ok"
 * envelope. The constructor registers every route, starts the server and then points
 * WeatherRepository's server property at it, so code that reads the property after construction
 * talks to this server. Every request is recorded in asked, and stop shuts the server down without
 * delay.
 */
package app.weather;

import app.weather.data.source.remote.repository.weather.WeatherRepository;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A weather server on this machine for the tests: the device's IP address is in Beijing's Chaoyang district; there a
 * clear 21.5 °C now, no rain in the next hours, two hours and two days ahead (with two of the life indices). */
public final class LocalWeatherServer {
    /**
     * A CopyOnWriteArrayList is used because handlers append on the server's threads while a test
     * may read the list on its own thread.
     */
    public final List<String> asked = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public LocalWeatherServer() throws IOException {
        // Port 0 lets the system pick a free port, read back through getAddress when the property
        // is set. A backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        answer("/location/ip", "{\"cityCode\":\"110105\",\"cityName\":\"朝阳区\",\"provinceName\":\"北京市\","
                + "\"location\":{\"longitude\":116.4,\"latitude\":39.9}}");
        answer("/weather/realtime", "{\"temperature\":21.5,\"humidity\":0.4,\"skycon\":\"CLEAR_DAY\"}");
        answer("/weather/hourly", "{\"hourly\":[{\"datetime\":\"2026-12-16T09:00+08:00\",\"temperature\":3.2,\"skycon\":\"CLOUDY\"},"
                + "{\"datetime\":\"2026-12-16T10:00+08:00\",\"temperature\":4.6,\"skycon\":\"LIGHT_RAIN\"}]}");
        answer("/weather/minutely", "{\"description\":\"未来两小时不会下雨\"}");
        answer("/weather/daily", "{\"daily\":[{\"date\":\"2026-12-16\",\"min\":-2.4,\"max\":6.0,\"skycon\":\"CLOUDY\"},"
                + "{\"date\":\"2026-12-17\",\"min\":-1.0,\"max\":8.2,\"skycon\":\"CLEAR_DAY\"}],"
                + "\"life_index\":{\"comfort\":[{\"desc\":\"冷\"},{\"desc\":\"较冷\"}],\"ultraviolet\":[{\"desc\":\"弱\"}]}}");
        // The property is set last, once the server is accepting requests, so nothing is pointed
        // at it before it can answer.
        server.start();
        System.setProperty(WeatherRepository.SERVER_PROPERTY, "http://localhost:" + server.getAddress().getPort() + "/");
    }

    private void answer(String path, String result) {
        server.createContext(path, exchange -> {
            // A request with no query is recorded with "null" after the "?".
            asked.add(path + "?" + exchange.getRequestURI().getQuery());
            // The result text is inserted into the envelope as raw JSON, so each answer passed in
            // must itself be valid JSON.
            byte[] body = ("{\"status\":\"ok\",\"result\":" + result + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            // The content length is the UTF-8 byte count, which exceeds the character count for
            // the answers holding Chinese text.
            try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
        });
    }

    public void stop() {
        server.stop(0);
    }
}
