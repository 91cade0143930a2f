/*
 * Stand-in for the app's backend, which can't be had: a small HTTP server on this machine (the
 * JDK's own) that answers each call by the last part of its path from data.json beside it:
 * "refresh" with the record under "users" of the token header it gets (code 0 for no such user),
 * any other call with its reply, and 404 for a call it has no data for. It keeps the last form
 * and headers of each call, and answers one call at a time. For the start and the tests.
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Backend implements HttpHandler {

    /** The replies by call, as read from data.json; tests may change them. */
    public JsonObject data;
    public final Map<String, String> forms = new ConcurrentHashMap<>();
    public final Map<String, Headers> headers = new ConcurrentHashMap<>();
    public final String address;

    /** Serves on the loopback address, at the given port (0: any free one). */
    public Backend(int port) throws IOException {
        reset();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this);
        server.start();
        address = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Reads data.json again and forgets what was posted. */
    public synchronized void reset() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        forms.clear();
        headers.clear();
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String call = path.substring(path.lastIndexOf('/') + 1);
        forms.put(call, URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(),
                StandardCharsets.UTF_8), "UTF-8"));
        headers.put(call, exchange.getRequestHeaders());
        JsonObject reply = data.getAsJsonObject(call);
        if (call.equals("refresh") && data.has("users")) {
            JsonObject user = data.getAsJsonObject("users").getAsJsonObject(exchange.getRequestHeaders().getFirst("token"));
            reply = new JsonObject();
            reply.addProperty("code", user == null ? 0 : 1);
            reply.addProperty("msg", user == null ? "no such user" : "ok");
            reply.add("data", user);
        }
        if (reply == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
