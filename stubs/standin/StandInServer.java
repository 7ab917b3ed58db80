/*
 * Stand-in for the servers this SDK layer talks to (the Sylator platform server, the Splus servers,
 * their log and the crash upload), not rebuilt here: one small HTTP server on 127.0.0.1:18089,
 * which the manifest and the assets' settings point at. Each area adds its paths in its own file.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StandInServer {

    public static final int PORT = 18089;

    /** Answers one request of a path: its query and form parameters in, the body to send out. */
    public interface Route {
        String answer(Map<String, String> params) throws Exception;
    }

    private static final Map<String, Route> routes = new ConcurrentHashMap<String, Route>();
    private static HttpServer server;

    private StandInServer() {
    }

    public static void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Starts the server once for the whole JVM. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        // each area's paths
        SylatorPlatformPaths.install();
        SylatorAccountPaths.install();
        SylatorOrderPaths.install();
        CrashPaths.install();
        SplusPaths.install();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", StandInServer::handle);
        server.start();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        Route route = routes.get(exchange.getRequestURI().getPath());
        if (route == null) {
            status = 404;
            body = "no such path";
        } else {
            try {
                Map<String, String> params = new HashMap<String, String>();
                decode(exchange.getRequestURI().getRawQuery(), params);
                String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                params.put("_body", form);
                if (String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).startsWith("application/x-www-form-urlencoded")) {
                    decode(form, params);
                }
                body = route.answer(params);
            } catch (Exception e) {
                status = 500;
                body = String.valueOf(e);
            }
        }
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void decode(String query, Map<String, String> params) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }
}
