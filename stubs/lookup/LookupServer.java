/*
 * Stand-in for the module lookup server, which can't be reached from here: a small working HTTP
 * server on this machine that answers POST /mid/api/sap/module/q by looking the body's "sn" up in
 * a JSON data file (stubs/modules.json, an array of module records keyed by "sernum").
 */
package lookup;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class LookupServer {

    private final Map<String, JsonObject> modules = new HashMap<>();
    private final HttpServer server;
    /** The body and Trace-Id header of the last lookup, as they reached the server. */
    public volatile String lastBody;
    public volatile String lastTraceId;

    /** Loads the data file and starts serving on a free port of the loopback address. */
    public LookupServer(Path dataFile) throws IOException {
        JsonArray records = new JsonParser().parse(
                new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonArray();
        for (JsonElement record : records) {
            modules.put(record.getAsJsonObject().get("sernum").getAsString(), record.getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/mid/api/sap/module/q", this::lookUp);
        server.start();
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    private void lookUp(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            exchange.sendResponseHeaders(405, -1);
            exchange.close();
            return;
        }
        JsonElement body = new JsonParser().parse(
                new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
        lastBody = body.toString();
        lastTraceId = exchange.getRequestHeaders().getFirst("Trace-Id");
        JsonElement sn = body.isJsonObject() ? body.getAsJsonObject().get("sn") : null;
        JsonObject module = sn == null || sn.isJsonNull() ? null : modules.get(sn.getAsString());

        JsonObject reply = new JsonObject();
        reply.addProperty("code", "200");
        reply.addProperty("message", module == null ? "no module found" : "success");
        reply.add("data", module == null ? JsonNull.INSTANCE : module);
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
