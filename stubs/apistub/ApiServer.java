package apistub;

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
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's API server (the paths under api/v2/), which can't be had here. It keeps
 * its data in memory as JSON tables, seeded from a JSON file ({"table": [rows], ...}), and does
 * the real work on them: store, filter, page, count and check the token. Each part of the API
 * registers its routes from its own class.
 * Start: java apistub.ApiServer PORT [DATA_FILE]
 */
public class ApiServer {
    public interface Handler {
        Object handle(Request request);
    }

    /** An error answer: the status and the server's message. */
    public static class ApiError extends RuntimeException {
        public final int status;

        public ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A file answer: its bytes as they are, under their type. */
    public static class Raw {
        final String mimeType;
        final byte[] bytes;

        public Raw(String mimeType, byte[] bytes) {
            this.mimeType = mimeType;
            this.bytes = bytes;
        }
    }

    public class Request {
        public final String method;
        public final Map<String, String> path = new HashMap<>();
        public final Map<String, String> query;
        public final JsonObject body;
        public final String token;
        /** The status to answer with: 200 unless the handler sets another. */
        public int status = 200;

        Request(String method, Map<String, String> query, JsonObject body, String token) {
            this.method = method;
            this.query = query;
            this.body = body;
            this.token = token;
        }

        public String query(String name, String fallback) {
            String value = query.get(name);
            return value == null ? fallback : value;
        }

        public int queryInt(String name, int fallback) {
            String value = query.get(name);
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
        }

        public long pathId() {
            return Long.parseLong(path.get("id"));
        }

        /** The logged-in user of the token, or null. */
        public JsonObject userOrNull() {
            JsonObject session = token == null ? null : find("tokens", "token", token);
            return session == null ? null : find("users", "id", session.get("user_id").getAsLong());
        }

        /** The logged-in user of the token, or 401. */
        public JsonObject user() {
            JsonObject user = userOrNull();
            if (user == null) throw new ApiError(401, "Unauthenticated.");
            return user;
        }
    }

    private static class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.parts = path.split("/");
            this.handler = handler;
        }

        boolean matches(String method, String[] parts, Map<String, String> params) {
            if (!this.method.equals(method) || this.parts.length != parts.length) return false;
            for (int i = 0; i < parts.length; i++) {
                if (this.parts[i].startsWith("{")) params.put(this.parts[i].substring(1, this.parts[i].length() - 1), parts[i]);
                else if (!this.parts[i].equals(parts[i])) return false;
            }
            return true;
        }
    }

    public final Gson gson = new Gson();
    private final JsonObject tables;
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;

    public ApiServer(int port, String data) throws IOException {
        tables = data == null ? new JsonObject() : new JsonParser().parse(data).getAsJsonObject();
        QaApi.register(this);
        ActivitiesApi.register(this);
        UserApi.register(this);
        HomeApi.register(this);
        AuthApi.register(this);
        ShopApi.register(this);
        GoodsApi.register(this);
        CommonApi.register(this);
        SchoolApi.register(this);
        NotificationApi.register(this);
        RankApi.register(this);
        OrderApi.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    public synchronized JsonArray table(String name) {
        if (!tables.has(name)) tables.add(name, new JsonArray());
        return tables.getAsJsonArray(name);
    }

    public synchronized JsonObject find(String table, String field, Object value) {
        for (JsonElement row : table(table)) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(String.valueOf(value))) return row.getAsJsonObject();
        }
        return null;
    }

    /** The row with that id, or 404 with the message given. */
    public JsonObject get(String table, long id, String missing) {
        JsonObject row = find(table, "id", id);
        if (row == null) throw new ApiError(404, missing);
        return row;
    }

    /** Stores a new row under the next free id. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        long id = 0;
        for (JsonElement r : table(table)) id = Math.max(id, r.getAsJsonObject().get("id").getAsLong());
        row.addProperty("id", id + 1);
        table(table).add(row);
        return row;
    }

    /** A user as others see it: no password, the id as user_id. */
    public JsonObject publicUser(long id) {
        JsonObject row = find("users", "id", id);
        if (row == null) return null;
        JsonObject user = row.deepCopy();
        user.remove("password");
        user.add("user_id", user.remove("id"));
        return user;
    }

    /**
     * Ordering by a list of "field [desc]" keys, the first deciding most ("asc" / "desc" alone order
     * by id); numbers compare as numbers, other values as text, a missing value first.
     */
    public static Comparator<JsonObject> order(String order) {
        if (order.equals("asc") || order.equals("desc")) order = "id " + order;
        Comparator<JsonObject> result = null;
        for (String key : order.split(",")) {
            String[] words = key.trim().split("\\s+");
            Comparator<JsonObject> c = (a, b) -> compare(a.get(words[0]), b.get(words[0]));
            if (words.length > 1 && words[1].equalsIgnoreCase("desc")) c = c.reversed();
            result = result == null ? c : result.thenComparing(c);
        }
        return result;
    }

    private static int compare(JsonElement a, JsonElement b) {
        boolean noA = a == null || a.isJsonNull(), noB = b == null || b.isJsonNull();
        if (noA || noB) return Boolean.compare(!noA, !noB);
        if (a.isJsonPrimitive() && a.getAsJsonPrimitive().isNumber() && b.isJsonPrimitive() && b.getAsJsonPrimitive().isNumber()) {
            return Double.compare(a.getAsDouble(), b.getAsDouble());
        }
        return a.getAsString().compareTo(b.getAsString());
    }

    /** A page of rows: offset and limit as the client sends them. */
    public static List<JsonObject> page(List<JsonObject> rows, int offset, int limit) {
        return rows.subList(Math.min(offset, rows.size()), Math.min(offset + limit, rows.size()));
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        int status;
        Object answer;
        try {
            byte[] bytes = readAll(exchange.getRequestBody());
            String raw = new String(bytes, StandardCharsets.UTF_8);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            JsonObject body = new JsonObject();
            if (type != null && type.startsWith("multipart/form-data")) {
                body = multipart(bytes, type.substring(type.indexOf("boundary=") + 9));
            } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                for (Map.Entry<String, String> e : decode(raw).entrySet()) body.addProperty(e.getKey(), e.getValue());
            } else if (!raw.trim().isEmpty()) {
                body = new JsonParser().parse(raw).getAsJsonObject();
            }
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            Request request = new Request(exchange.getRequestMethod(), decode(exchange.getRequestURI().getRawQuery()), body,
                    auth == null ? null : auth.replaceFirst("^Bearer ", ""));
            String[] parts = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
            Route route = null;
            for (Route r : routes) {
                if (r.matches(request.method, parts, request.path)) {
                    route = r;
                    break;
                }
                request.path.clear();
            }
            if (route == null) throw new ApiError(404, "Not found.");
            answer = route.handler.handle(request);
            status = request.status;
        } catch (ApiError e) {
            JsonObject error = new JsonObject();
            error.addProperty("message", e.getMessage());
            answer = error;
            status = e.status;
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("message", String.valueOf(e));
            answer = error;
            status = 500;
        }
        byte[] out = answer instanceof Raw ? ((Raw) answer).bytes : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer instanceof Raw ? ((Raw) answer).mimeType : "application/json");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /**
     * The parts of a multipart body: a text part as its value, a file part as an object with its
     * filename, mime type and bytes (base64, under "data").
     */
    private static JsonObject multipart(byte[] bytes, String boundary) {
        JsonObject body = new JsonObject();
        // ISO-8859-1 keeps one char per byte, so the parts can be cut as text and their bytes kept
        String all = new String(bytes, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote("--" + boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0) continue;
            String headers = part.substring(0, headersEnd);
            String content = part.substring(headersEnd + 4, part.length() - 2);
            String name = header(headers, "name=\"");
            String filename = header(headers, "filename=\"");
            if (filename == null) {
                body.addProperty(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                JsonObject file = new JsonObject();
                file.addProperty("filename", filename);
                int typeAt = headers.indexOf("Content-Type: ");
                file.addProperty("mime", typeAt < 0 ? "application/octet-stream" : headers.substring(typeAt + 14).split("\r\n")[0].trim());
                file.addProperty("data", Base64.getEncoder().encodeToString(content.getBytes(StandardCharsets.ISO_8859_1)));
                body.add(name, file);
            }
        }
        return body;
    }

    private static String header(String headers, String key) {
        int at = headers.indexOf(key);
        return at < 0 ? null : headers.substring(at + key.length(), headers.indexOf('"', at + key.length()));
    }

    private static Map<String, String> decode(String form) throws IOException {
        Map<String, String> values = new HashMap<>();
        if (form == null || form.isEmpty()) return values;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            values.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return values;
    }

    public static void main(String[] args) throws IOException {
        String data = args.length > 1 ? new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8) : null;
        ApiServer server = new ApiServer(Integer.parseInt(args[0]), data);
        System.out.println("API stand-in at " + server.url());
    }
}
