// Stand-in for the app's own server, which can't be had here: a small HTTP server on this machine that
// answers ApiService's endpoints in the envelope BaseBean reads ({"status","show","msg","data"}), with its
// state in memory, seeded from stubs/server/data.json. Each area registers its endpoints in its own class.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StubServer {

    /** Answers one endpoint: returns the payload for "data", or throws Fail for a refused request. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A refused request: the envelope carries status 0, show 1 and this message. */
    public static final class Fail extends RuntimeException {
        public Fail(String msg) {
            super(msg);
        }
    }

    /** A success whose message the app shows (show 1). */
    public static final class Shown {
        final String msg;
        final Object data;

        public Shown(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    public static final class Request {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();

        Request(String path) {
            this.path = path;
        }

        public String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public int intParam(String name, int def) {
            try {
                return Integer.parseInt(param(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    public static final Gson GSON = new Gson();
    static final File DATA = new File(System.getProperty("stub.data", "stubs/server/data.json"));

    private final HttpServer http;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** The whole state; each area keeps its own object under its name. */
    public volatile JsonObject data;

    private StubServer(int port) throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        Core.register(this);
        Mall.register(this);
        Task.register(this);
        Publish.register(this);
        Message.register(this);
        Mine.register(this);
        Wallet.register(this);
        http.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8086);
        System.out.println("stand-in server at " + s.url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Puts the state back to the data file's. */
    public synchronized void reset() throws IOException {
        data = new JsonParser().parse(new String(Files.readAllBytes(DATA.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
        uploads.clear();
    }

    public JsonObject area(String name) {
        return data.getAsJsonObject(name);
    }

    /** The full address of an image the data names by a path relative to this server. */
    public String img(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : url() + path;
    }

    /** One page (from 1) of ten items. */
    public static com.google.gson.JsonArray page(com.google.gson.JsonArray all, int page) {
        com.google.gson.JsonArray out = new com.google.gson.JsonArray();
        for (int i = (Math.max(page, 1) - 1) * 10; i < all.size() && out.size() < 10; i++) out.add(all.get(i));
        return out;
    }

    public void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Stores an uploaded file and gives the address it is served at. */
    public String saveUpload(byte[] bytes) {
        String name = "up" + (uploads.size() + 1) + ".png";
        uploads.put(name, bytes);
        return url() + "upload/" + name;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/img/") || path.startsWith("/upload/")) {
                byte[] bytes = path.startsWith("/img/") ? Images.png(path.substring(5))
                        : uploads.get(path.substring(8));
                send(ex, bytes == null ? 404 : 200, "image/png", bytes == null ? new byte[0] : bytes);
                return;
            }
            Handler h = routes.get(path);
            if (h == null) {
                send(ex, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Request req = parse(ex, path);
            JsonObject env = new JsonObject();
            try {
                Object out;
                synchronized (this) {
                    out = h.handle(req);
                }
                boolean shown = out instanceof Shown;
                env.addProperty("status", 1);
                env.addProperty("show", shown ? 1 : 0);
                env.addProperty("msg", shown ? ((Shown) out).msg : "处理成功");
                env.add("data", GSON.toJsonTree(shown ? ((Shown) out).data : out));
            } catch (Fail f) {
                env.addProperty("status", 0);
                env.addProperty("show", 1);
                env.addProperty("msg", f.getMessage());
                env.add("data", null);
            }
            send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static Request parse(HttpExchange ex, String path) throws IOException {
        Request req = new Request(path);
        form(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null) return req;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), req.params);
        } else if (type.startsWith("multipart/")) {
            Multipart.parse(body, type.substring(type.indexOf("boundary=") + 9), req);
        } else if (type.startsWith("application/json") && body.length > 0) {
            JsonElement el = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            if (el.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : el.getAsJsonObject().entrySet()) {
                    req.params.put(e.getKey(), e.getValue().isJsonPrimitive()
                            ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
        }
        return req;
    }

    private static void form(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            into.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
