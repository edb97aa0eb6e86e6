package app.model5;

import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * A config server on this machine for the tests of the pages that ask it (ServiceLocator's client). The client is
 * built once per run, so a later test class serves at the address that it already points at, and its kept
 * connections to an earlier server are dropped.
 */
public final class LocalConfigServer {
    private LocalConfigServer() {
    }

    public static HttpServer start() throws Exception {
        int port = 0;
        if (ServiceLocator.Companion.getInstance().isInitialized()
                && ServiceLocator.Companion.getInstance().getValue().getService().isInitialized()) {
            Retrofit retrofit = ServiceLocator.Companion.getInstance().getValue().getService().getValue();
            ((OkHttpClient) retrofit.callFactory()).connectionPool().evictAll();
            port = retrofit.baseUrl().port();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.start();
        System.setProperty(ServiceLocator.SERVER_PROPERTY, "http://localhost:" + server.getAddress().getPort() + "/");
        return server;
    }
}
