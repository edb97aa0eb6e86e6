/*
 * Runs a JDK HttpServer on the loopback address and points PageStore at it through a system
 * property, so the wallet's upload comes back to this process. The /data handler runs on the
 * server's own thread and keeps the decoded request body in a volatile field. The test refreshes
 * the wallet, adds amounts and drains the main looper after each step so the updates apply, then
 * polls for the upload.
 */
package app.award.callback.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.common.lib.core.net.api.service.PageStore;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The wallet's balance starts at its default when nothing is kept, an award adds to it and is uploaded to the
 * reward server (here one on this machine) with the wallet's three decimals, and the balance stops at its maximum.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletAwardTest {
    private static HttpServer server;
    private static volatile String uploaded;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the server URL is
        // built.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/data", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) { in.transferTo(body); }
            // The body is URL-decoded so the JSON value can be matched as plain text.
            uploaded = URLDecoder.decode(body.toString(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
            byte[] answer = "{\"code\":0,\"message\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(answer); }
        });
        server.start();
        System.setProperty(PageStore.SERVER_PROPERTY, "http://localhost:" + server.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stopServer() {
        // stop(0) closes the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void awardsAddToTheBalanceUpToItsMaximum() throws InterruptedException {
        AwardCallbackImpl wallet = AwardCallbackImpl.get();
        wallet.refresh();
        shadowOf(Looper.getMainLooper()).idle();
        // With nothing kept, the balance starts at its default of 8.88.
        assertEquals(8.88f, wallet.currentAmount(), 0.0001f);

        wallet.setAmount(1.5f);
        shadowOf(Looper.getMainLooper()).idle();
        // 8.88 plus 1.5 gives 10.38.
        assertEquals(10.38f, wallet.currentAmount(), 0.0001f);
        // The upload happens off the test thread; this polls up to 100 times at 50 ms, about five
        // seconds.
        for (int i = 0; i < 100 && uploaded == null; i++) Thread.sleep(50);
        assertTrue(uploaded, uploaded.contains("\"value\":\"10.380\""));
        assertEquals("10.380", wallet.format(10.38f));

        wallet.setAmount(500f);
        shadowOf(Looper.getMainLooper()).idle();
        // 10.38 plus 500 would be 510.38, but the balance stops at its maximum of 90.
        assertEquals(90f, wallet.currentAmount(), 0.0001f);
    }
}
