// Server stand-in, written for this project: one small HTTP server on 127.0.0.1 that answers the
// paths of all the app's hosts (community portal, second portal, hotel, payment, mall). Its state
// lives in memory, seeded from stubs/portal/data.json; every reply is built from that state and
// the request's parameters. Replies are {"success": bool, "message": ..., "result": ...}.
package portal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

/**
 * The server. Paths are registered per area by the route classes (see {@link StartRoutes}); a
 * path answers whatever the method and host. Requests are handled one at a time on the server's
 * thread, so handlers read and change the state without locks.
 */
public class PortalServer {

    /** Answers one request: returns the whole reply object (see {@link #ok} and {@link #fail}). */
    public interface Handler {
        JsonObject handle(Req req) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final HttpServer server;
    private final Map<String, Handler> routes = new HashMap<>();
    /** Handlers that write their own replies, by path prefix (e.g. "/files/"). */
    private final Map<String, HttpHandler> contexts = new HashMap<>();
    /** The state: the parsed data file, changed in place by the handlers. */
    private final JsonObject data;
    private final PrivateKey serverKey;

    private PortalServer(int port) throws IOException {
        File dataFile = new File(System.getProperty("portal.data", "stubs/portal/data.json"));
        try (Reader in = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        serverKey = readServerKey(new File(dataFile.getAbsoluteFile().getParentFile(), "rsa-keys.properties"));

        StartRoutes.register(this);
        HomeRoutes.register(this);
        ArticleRoutes.register(this);
        CommentRoutes.register(this);
        LoginRoutes.register(this);
        FleaRoutes.register(this);
        RentalRoutes.register(this);
        NewHouseRoutes.register(this);
        SecondHandRoutes.register(this);
        MeRoutes.register(this);
        HealthRoutes.register(this);
        FoodRoutes.register(this);
        HotelRoutes.register(this);
        PaymentRoutes.register(this);
        FindRoutes.register(this);
        MineRoutes.register(this);

        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        contexts.forEach(server::createContext);
        server.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static PortalServer start(int port) {
        try {
            return new PortalServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("portal server failed to start: " + e, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        PortalServer s = start(port);
        System.out.println("portal server on http://127.0.0.1:" + s.port());
    }

    // ---- routes and state, for the route classes ----

    /** Registers the handler of one path, e.g. "/api/public/sheQuList". */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Registers a handler that writes its own reply for every path under the prefix. */
    public void context(String prefix, HttpHandler handler) {
        contexts.put(prefix, handler);
    }

    /** A list of the state by name; an absent one is created empty. */
    public JsonArray list(String name) {
        if (!data.has(name) || !data.get(name).isJsonArray()) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** A map of the state by name (e.g. "dicts"); an absent one is created empty. */
    public JsonObject map(String name) {
        if (!data.has(name) || !data.get(name).isJsonObject()) {
            data.add(name, new JsonObject());
        }
        return data.getAsJsonObject(name);
    }

    /** The list's objects as a Java list (same objects, changes reach the state). */
    public List<JsonObject> objects(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(name)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The object of the list whose field equals value (compared as text), or null. */
    public JsonObject find(String name, String field, String value) {
        for (JsonObject o : objects(name)) {
            if (value != null && value.equals(str(o, field))) {
                return o;
            }
        }
        return null;
    }

    /** The stored user with this login name, or null. */
    public JsonObject user(String username) {
        return find("users", "username", username);
    }

    /**
     * The user whose RSA-encrypted name and password (as the app sends them, RSAUtils.KEY) match
     * a stored user, or null.
     */
    public JsonObject checkUser(String encryptedName, String encryptedPassword) {
        JsonObject u = user(decrypt(encryptedName));
        String password = decrypt(encryptedPassword);
        return u != null && password != null && password.equals(str(u, "password")) ? u : null;
    }

    /**
     * Decrypts a value the app encrypted with RSAUtils.KEY: Base64 of 128-byte RSA/PKCS#1
     * blocks. Null when the value is missing or not such a cipher text.
     */
    public String decrypt(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            byte[] in = Base64.getMimeDecoder().decode(value);
            if (in.length == 0 || in.length % 128 != 0) {
                return null;
            }
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, serverKey);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int off = 0; off < in.length; off += 128) {
                out.write(cipher.doFinal(in, off, 128));
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static PrivateKey readServerKey(File file) throws IOException {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            p.load(in);
        }
        try {
            byte[] der = Base64.getMimeDecoder().decode(p.getProperty("server.private").trim());
            return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
        } catch (Exception e) {
            throw new IOException("bad server.private in " + file + ": " + e, e);
        }
    }

    // ---- replies ----

    public static JsonObject ok(JsonElement result) {
        return ok(result, "操作成功");
    }

    public static JsonObject ok(JsonElement result, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("success", true);
        r.addProperty("message", message);
        r.add("result", result == null ? JsonNull.INSTANCE : result);
        return r;
    }

    /** A refusal; the app shows the message (some screens read it from "result"). */
    public static JsonObject fail(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("success", false);
        r.addProperty("message", message);
        r.addProperty("result", message);
        return r;
    }

    /** The listings' listHost order: the most looked at first. */
    static final Comparator<JsonObject> MOST_CLICKED =
            Comparator.comparingDouble((JsonObject o) -> StartRoutes.number(str(o, "clicked"), 0)).reversed();

    /** The listings' listZx order: the newest published first. */
    static final Comparator<JsonObject> NEWEST = Comparator.comparing((JsonObject o) -> str(o, "publishTime")).reversed();

    /** One more look at a listing. */
    static void click(JsonObject o) {
        o.addProperty("clicked", (int) StartRoutes.number(str(o, "clicked"), 0) + 1);
    }

    /** A time "yyyy-MM-dd HH:mm:ss" or a date "yyyy-MM-dd" as milliseconds; 0 if neither. */
    static long millis(String time) {
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern).parse(time).getTime();
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return 0;
    }

    /**
     * {fileBatchId, files[{articlePath}]}: a seeded list of paths under /files/, or the files
     * uploaded to that batch (the upload store "articleFiles").
     */
    static JsonObject files(PortalServer s, JsonElement batch) {
        JsonArray files = new JsonArray();
        JsonObject r = new JsonObject();
        if (batch != null && batch.isJsonArray()) {
            for (JsonElement p : batch.getAsJsonArray()) {
                JsonObject f = new JsonObject();
                f.add("articlePath", p);
                files.add(f);
            }
        } else if (batch != null && !batch.isJsonNull()) {
            r.add("fileBatchId", batch);
            for (JsonObject f : s.objects("articleFiles")) {
                if (batch.getAsString().equals(str(f, "batchId"))) {
                    files.add(pick(f, "articlePath"));
                }
            }
        }
        r.add("files", files);
        return r;
    }

    /**
     * One page of items, Spring-style: {content, totalElements, totalPages, number, size,
     * numberOfElements, first, last}. pageNumber counts from 1 (0 is read as 1).
     */
    public static JsonObject page(List<JsonObject> items, int pageNumber, int pageSize) {
        int number = Math.max(pageNumber, 1);
        int size = pageSize > 0 ? pageSize : 10;
        int from = Math.min((number - 1) * size, items.size());
        int to = Math.min(from + size, items.size());
        JsonArray content = new JsonArray();
        for (JsonObject o : items.subList(from, to)) {
            content.add(o);
        }
        int totalPages = (items.size() + size - 1) / size;
        JsonObject p = new JsonObject();
        p.add("content", content);
        p.addProperty("totalElements", items.size());
        p.addProperty("totalPages", totalPages);
        p.addProperty("number", number);
        p.addProperty("size", size);
        p.addProperty("numberOfElements", to - from);
        p.addProperty("first", number == 1);
        p.addProperty("last", number >= totalPages);
        return p;
    }

    /** A field as text ("" when absent or null). */
    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : (e.isJsonPrimitive() ? e.getAsString() : e.toString());
    }

    /** {id, name} of the object of the list with this id, or JSON null. */
    public JsonElement idName(String list, String id) {
        JsonObject o = find(list, "id", id);
        if (o == null) {
            return JsonNull.INSTANCE;
        }
        JsonObject r = new JsonObject();
        r.add("id", o.get("id"));
        r.add("name", o.get("name"));
        return r;
    }

    /** Copies the named fields of an object (absent ones are left out). */
    public static JsonObject pick(JsonObject o, String... fields) {
        JsonObject r = new JsonObject();
        for (String f : fields) {
            if (o.has(f)) {
                r.add(f, o.get(f));
            }
        }
        return r;
    }

    // ---- plumbing ----

    private void serve(HttpExchange ex) throws IOException {
        JsonObject reply;
        int status = 200;
        try {
            Req req = new Req(ex);
            Handler h = routes.get(req.path);
            if (h == null) {
                status = 404;
                reply = fail("没有这个接口: " + req.path);
            } else {
                reply = h.handle(req);
            }
        } catch (Exception e) {
            status = 500;
            reply = fail("服务器错误: " + e);
        }
        byte[] body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** One request: method, path, host and the parameters of the query and the form body. */
    public static class Req {
        public final String method;
        public final String path;
        /** The Host header, e.g. "127.0.0.1:8080". */
        public final String host;
        private final Map<String, String> params = new LinkedHashMap<>();
        /** The file parts of a multipart body by name (the parameter holds the file name). */
        private final Map<String, byte[]> files = new LinkedHashMap<>();

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            String h = ex.getRequestHeaders().getFirst("Host");
            host = h == null ? "127.0.0.1" : h;
            parse(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (body.length > 0 && (type == null || type.startsWith("application/x-www-form-urlencoded"))) {
                parse(new String(body, StandardCharsets.UTF_8));
            } else if (body.length > 0 && type.startsWith("multipart/form-data")) {
                parseMultipart(new String(body, StandardCharsets.ISO_8859_1), type.substring(type.indexOf("boundary=") + 9));
            }
        }

        /** Text parts go to the parameters, file parts to the files (their name to the parameters). */
        private void parseMultipart(String body, String boundary) {
            for (String part : body.split(Pattern.quote("--" + boundary))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher m = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part);
                if (split < 0 || !m.find() || m.start() > split) {
                    continue;
                }
                byte[] value = part.substring(split + 4, Math.max(split + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
                if (m.group(2) != null) {
                    files.put(m.group(1), value);
                    params.put(m.group(1), m.group(3));
                } else {
                    params.put(m.group(1), new String(value, StandardCharsets.UTF_8));
                }
            }
        }

        /** The bytes of a file part, null when not sent. */
        public byte[] file(String name) {
            return files.get(name);
        }

        private void parse(String form) throws IOException {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
        }

        /** The parameter's value, "" when not sent. */
        public String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        /** The parameter as a number, def when not sent or not a number. */
        public int intParam(String name, int def) {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
