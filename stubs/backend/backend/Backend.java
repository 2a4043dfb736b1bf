// Stand-in for the shop's backend (not to be had): answers the app's HTTP endpoints on this machine from
// the state it loads from data.json and keeps in memory, and serves one placeholder image for every picture.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Backend {

    /** Answers one request: its parameters in, the body out. */
    public interface Route {
        JsonObject answer(Map<String, String> params);
    }

    public final JsonObject data;
    public final int port;
    private final HttpServer mServer;
    /** The chat server, on port + 1. */
    final ChatServer chat;
    private final Map<String, Route> mRoutes = new HashMap<>();

    public Backend(int port) throws IOException {
        this.port = port;
        data = JsonParser.parseReader(new InputStreamReader(
                Backend.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", this::handle);
        chat = new ChatServer(this, port + 1);
        MemberRoutes.add(this);
        RoomRoutes.add(this);
        HomePageRoutes.add(this);
        LiveRoutes.add(this);
        GiftRoutes.add(this);
    }

    /** Starts the backend at the port of the app's BASEURL. */
    public static Backend start(String baseUrl) throws IOException {
        Backend backend = new Backend(URI.create(baseUrl).getPort());
        backend.mServer.start();
        backend.chat.start();
        return backend;
    }

    public void stop() {
        mServer.stop(0);
        chat.stop();
    }

    public void route(String path, Route route) {
        mRoutes.put(path, route);
    }

    public static JsonObject ok() {
        JsonObject body = new JsonObject();
        body.addProperty("code", 200);
        body.addProperty("msg", "ok");
        return body;
    }

    public static JsonObject error(int code, String msg) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        return body;
    }

    /** Items [from, from + size) of a list, as a new array. */
    public static JsonArray page(JsonArray all, int from, int size) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, all.size()); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    public static int num(Map<String, String> params, String key, int def) {
        String value = params.get(key);
        return value == null || value.isEmpty() ? def : Integer.parseInt(value);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] out;
        String type = "application/json";
        int status = 200;
        if (path.startsWith("img/")) {
            out = read(Backend.class.getResourceAsStream("placeholder.png"));
            type = "image/png";
        } else {
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            params.putAll(parse(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8)));
            Route route = mRoutes.get(path);
            JsonElement body;
            synchronized (this) {
                body = route == null ? error(404, "no such endpoint: " + path) : route.answer(params);
            }
            if (route == null) {
                status = 404;
            }
            out = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
