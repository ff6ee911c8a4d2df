/*
 * Stand-in for the app's backend (the real server can't be had here): a small HTTP server on 127.0.0.1
 * that answers the paths the app calls from its data file, stubs/server/data.json.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class BackendStandIn {
    private final HttpServer server;
    private final JsonObject data;

    public BackendStandIn(int port, Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/user/get-app-version", exchange -> {
            JsonObject body = new JsonObject();
            body.add("app_details", data.get("app_details"));
            send(exchange, 200, body);
        });
        server.createContext("/", exchange -> {
            JsonObject body = new JsonObject();
            body.addProperty("error", "Not found: " + exchange.getRequestURI().getPath());
            send(exchange, 404, body);
        });
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public BackendStandIn start() {
        server.start();
        System.out.println("Backend stand-in on http://127.0.0.1:" + port() + "/");
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private static void send(HttpExchange exchange, int code, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        new BackendStandIn(port, Paths.get(args.length > 1 ? args[1] : "stubs/server/data.json")).start();
    }
}
