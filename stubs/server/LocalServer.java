// Stand-in for the app's hidden servers: the weather server (weather.server), the wallpaper and camera template config
// server (wallpaper.server), the online and AT config server (config.server), the news server (news.server) and the
// reward upload server (reward.server). Run: java stubs/server/LocalServer.java DATA_DIR [PORT] (port 8765 by default).
// On this machine's loopback address only: a GET of a path answers the file of that path under DATA_DIR (the query is
// not part of the name; a folder or a missing file is 404); a POST or PUT keeps its body as that path's file and
// answers with the file PATH.answer, where there is one (else 204).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

public final class LocalServer {
    public static void main(String[] args) throws IOException {
        Path root = Path.of(args.length > 0 ? args[0] : "stubs/server/data").toAbsolutePath().normalize();
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8765;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> answer(root, exchange));
        server.start();
        System.out.println("serving " + root + " at http://localhost:" + server.getAddress().getPort() + "/");
    }

    static void answer(Path root, HttpExchange exchange) throws IOException {
        try (exchange) {
            Path file = root.resolve(exchange.getRequestURI().getPath().replaceFirst("^/+", "")).normalize();
            String method = exchange.getRequestMethod();
            if (!file.startsWith(root) || file.equals(root)) {
                exchange.sendResponseHeaders(404, -1);
            } else if (method.equals("POST") || method.equals("PUT")) {
                Files.createDirectories(file.getParent());
                try (InputStream in = exchange.getRequestBody()) {
                    Files.copy(in, file, StandardCopyOption.REPLACE_EXISTING);
                }
                // the answer to an upload is the path's file with ".answer" added, where the data folder has one
                Path answer = Path.of(file + ".answer");
                if (Files.isRegularFile(answer)) send(exchange, answer); else exchange.sendResponseHeaders(204, -1);
            } else if (!method.equals("GET")) {
                exchange.sendResponseHeaders(405, -1);
            } else if (!Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                send(exchange, file);
            }
        }
    }

    static void send(HttpExchange exchange, Path file) throws IOException {
        String type = URLConnection.guessContentTypeFromName(file.toString());
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        exchange.sendResponseHeaders(200, Files.size(file));
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file, out);
        }
    }
}
