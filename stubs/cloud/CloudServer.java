package cloud;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's cloud server (no such server can be had here). It listens on 127.0.0.1,
 * takes the app's multipart form posts and keeps them in memory:
 *   POST /sync    favourite and default-play sync: stream_id (a series's series_id) kept per user
 *                 and type, by reqtype add/del
 *   POST /report  reports (channel, VOD request, app bug): every form is kept as sent
 * It answers with what it now holds for that user (sync) or the count of reports (report), as JSON.
 * Run: java stubs/cloud/CloudServer.java 8080
 */
public class CloudServer {
    private final HttpServer server;
    private final Map<String, Map<String, Set<String>>> synced = new LinkedHashMap<>();
    private final List<Map<String, String>> reports = new ArrayList<>();

    public CloudServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/sync", exchange -> answer(exchange, sync(form(exchange))));
        server.createContext("/report", exchange -> answer(exchange, report(form(exchange))));
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized Set<String> synced(String user, String type) {
        return new LinkedHashSet<>(synced.getOrDefault(user, Map.of()).getOrDefault(type, Set.of()));
    }

    public synchronized List<Map<String, String>> reports() {
        return new ArrayList<>(reports);
    }

    private synchronized String sync(Map<String, String> form) {
        Map<String, Set<String>> byType = synced.computeIfAbsent(form.get("user"), u -> new LinkedHashMap<>());
        Set<String> ids = byType.computeIfAbsent(form.get("type"), t -> new LinkedHashSet<>());
        String key = form.getOrDefault("series_id", "").isEmpty() ? form.get("stream_id") : form.get("series_id");
        if ("add".equals(form.get("reqtype"))) {
            ids.add(key);
        } else if ("del".equals(form.get("reqtype"))) {
            ids.remove(key);
        }
        StringBuilder json = new StringBuilder("{");
        for (Map.Entry<String, Set<String>> entry : byType.entrySet()) {
            if (json.length() > 1) json.append(',');
            json.append('"').append(entry.getKey()).append("\":[");
            int i = 0;
            for (String id : entry.getValue()) json.append(i++ > 0 ? "," : "").append('"').append(id).append('"');
            json.append(']');
        }
        return json.append('}').toString();
    }

    private synchronized String report(Map<String, String> form) {
        reports.add(form);
        return "{\"reports\":" + reports.size() + "}";
    }

    /** The fields of a multipart/form-data body. */
    static Map<String, String> form(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> fields = new LinkedHashMap<>();
        if (type == null || !type.contains("boundary=")) return fields;
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : body.split(boundary)) {
            int split = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (split < 0 || name < 0 || name > split) continue;
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            fields.put(part.substring(name + 6, part.indexOf('"', name + 6)), value);
        }
        return fields;
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        CloudServer server = new CloudServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("cloud server stand-in on 127.0.0.1:" + server.port());
    }
}
