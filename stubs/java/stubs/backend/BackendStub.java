/*
 * Stand-in for the app maker's HTTP services (shared/notes/api_endpoints.txt), which cannot be
 * reached here: one small HTTP server on loopback (the JDK's com.sun.net.httpserver) that answers
 * the endpoints the app's jobs call. Each answer is computed from the request, from the state the
 * server keeps (issued tokens, posted interactions, deprecation notices) and from the data files
 * it ships in stubs/data. Start it with BackendStub.start() (a free port) and point the app at it
 * with pointAppAt(), which sets the setting config.ServerUrls reads; run main() to start it alone.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class BackendStub {

    /** The setting config.ServerUrls reads its base URL from. */
    public static final String SERVER_URL_PROPERTY = "companion.server.url";

    private static final Pattern CONFIG_METADATA = Pattern.compile("/android/([^/]+)/(nightly|beta|release)/metadata\\.json");
    private static final Pattern CONFIG_COUNTRY = Pattern.compile("/android/([^/]+)/(nightly|beta|release)/([a-z]{2})\\.json");
    private static final Pattern DEPRECATION = Pattern.compile("/[^/]+-status/deprecation/android/(nightly|beta|release)/([a-z]{2})\\.json");
    private static final Pattern ALLOW_LIST = Pattern.compile("/allowlist/v1/([^/]+)/self");
    private static final Pattern MEDIA = Pattern.compile("/companion-media-provider/v1/([^/]+)/media");
    private static final Pattern STORES = Pattern.compile("/companion-store/v1/stores/([^/]+)");

    private final Gson gson = new Gson();
    private final Path dataDir;
    private final HttpServer server;
    private final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    private final List<JsonObject> interactions = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, JsonObject> deprecationNotices = new ConcurrentHashMap<>();
    private final byte[] signingKey = new byte[32];
    private final CustomerServicesStub customerServices;

    private BackendStub(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        new SecureRandom().nextBytes(signingKey);
        customerServices = new CustomerServicesStub(dataDir, this::authorizedUser, exchange -> baseUrl());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the stand-in on a free loopback port with the data files of stubs/data. */
    public static BackendStub start() throws IOException {
        return start(Paths.get(System.getProperty("companion.stub.data", "stubs/data")));
    }

    public static BackendStub start(Path dataDir) throws IOException {
        return new BackendStub(dataDir);
    }

    public String baseUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    /** Points config.ServerUrls (and so every API client the app builds) at this server. */
    public BackendStub pointAppAt() {
        System.setProperty(SERVER_URL_PROPERTY, baseUrl());
        return this;
    }

    public Path dataDir() {
        return dataDir;
    }

    /** Replaces the deprecation notice the server gives for one country (lower-case code). */
    public void setDeprecationNotice(String countryCode, int info, int warning, int error) {
        JsonObject notice = new JsonObject();
        notice.addProperty("id", 0);
        notice.addProperty("info", info);
        notice.addProperty("warning", warning);
        notice.addProperty("error", error);
        deprecationNotices.put(countryCode, notice);
    }

    /** The assortment interaction sessions posted so far. */
    public List<JsonObject> interactions() {
        synchronized (interactions) {
            return new ArrayList<>(interactions);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        BackendStub stub = args.length > 0 ? start(Paths.get(args[0])) : start();
        System.out.println("Backend stand-in at " + stub.baseUrl() + " (data " + stub.dataDir.toAbsolutePath() + ")");
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Matcher m;
            if ("GET".equals(method) && (m = CONFIG_METADATA.matcher(path)).matches()) {
                send(exchange, 200, gson.toJson(configurationMetadata()));
            } else if ("GET".equals(method) && (m = CONFIG_COUNTRY.matcher(path)).matches()) {
                Path file = dataDir.resolve("config").resolve(m.group(3) + ".json");
                if (Files.exists(file)) send(exchange, 200, Files.readAllBytes(file)); else error(exchange, 404, "no configuration for " + m.group(3));
            } else if ("GET".equals(method) && (m = DEPRECATION.matcher(path)).matches()) {
                JsonObject notice = deprecationNotice(m.group(2));
                if (notice != null) send(exchange, 200, gson.toJson(notice)); else error(exchange, 404, "no notice for " + m.group(2));
            } else if ("POST".equals(method) && path.equals("/authorize/api/oauth2/access_token")) {
                accessToken(exchange);
            } else if ("GET".equals(method) && (m = ALLOW_LIST.matcher(path)).matches()) {
                JsonObject user = authorizedUser(exchange);
                if (user == null) { error(exchange, 401, "Unauthorized"); return; }
                allowList(exchange, user, m.group(1));
            } else if ("POST".equals(method) && path.equals("/companion-danalytics/v1/assortment-interactions")) {
                JsonObject user = authorizedUser(exchange);
                if (user == null) { error(exchange, 401, "Unauthorized"); return; }
                assortmentInteractions(exchange);
            } else if ("GET".equals(method) && (m = MEDIA.matcher(path)).matches()) {
                JsonElement media = countryEntry("media.json", m.group(1));
                send(exchange, 200, gson.toJson(media != null ? media : new JsonObject()));
            } else if ("GET".equals(method) && (m = STORES.matcher(path)).matches()) {
                JsonElement stores = countryEntry("stores.json", m.group(1));
                JsonObject body = new JsonObject();
                body.add("list", stores != null ? stores : new JsonArray());
                send(exchange, 200, gson.toJson(body));
            } else if (!customerServices.handle(exchange, method, path)) {
                error(exchange, 404, "no such endpoint: " + method + " " + path);
            }
        } catch (RuntimeException e) {
            error(exchange, 500, e.toString());
        } finally {
            exchange.close();
        }
    }

    /**
     * The metadata the app checks before it downloads a country configuration: the time of the
     * newest configuration file, a SHA-1 over all of them, and the MD5 of each file by upper-case
     * country code.
     */
    private Map<String, String> configurationMetadata() throws IOException {
        Map<String, String> metadata = new HashMap<>();
        MessageDigest all = digest("SHA-1");
        long newest = 0;
        List<Path> files = new ArrayList<>();
        try (Stream<Path> list = Files.list(dataDir.resolve("config"))) {
            list.filter(p -> p.getFileName().toString().matches("[a-z]{2}\\.json")).sorted().forEach(files::add);
        }
        for (Path file : files) {
            byte[] bytes = Files.readAllBytes(file);
            all.update(bytes);
            newest = Math.max(newest, Files.getLastModifiedTime(file).toMillis());
            String country = file.getFileName().toString().substring(0, 2).toUpperCase(Locale.ROOT);
            metadata.put(country, hex(digest("MD5").digest(bytes)));
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        metadata.put("timestamp", format.format(new Date(newest)));
        metadata.put("commit", hex(all.digest()));
        return metadata;
    }

    private JsonObject deprecationNotice(String countryCode) throws IOException {
        JsonObject notice = deprecationNotices.get(countryCode);
        if (notice != null) return notice;
        Path file = dataDir.resolve("deprecation").resolve(countryCode + ".json");
        return Files.exists(file) ? JsonParser.parseString(Files.readString(file)).getAsJsonObject() : null;
    }

    /** A password grant against the users of users.json; issues a token the other endpoints check. */
    private void accessToken(HttpExchange exchange) throws IOException {
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        JsonObject user = null;
        for (JsonElement e : readJson("users.json").getAsJsonArray()) {
            JsonObject candidate = e.getAsJsonObject();
            if (candidate.get("username").getAsString().equals(form.get("username"))
                    && candidate.get("password").getAsString().equals(form.get("password"))) {
                user = candidate;
            }
        }
        if (!"password".equals(form.get("grant_type")) || user == null) {
            JsonObject body = new JsonObject();
            body.addProperty("error", "invalid_grant");
            body.addProperty("error_description", "0201001");
            send(exchange, 400, gson.toJson(body));
            return;
        }
        String accessToken = jwt(user);
        tokens.put(accessToken, user);
        JsonObject token = new JsonObject();
        token.addProperty("token_type", "Bearer");
        token.addProperty("access_token", accessToken);
        token.addProperty("refresh_token", UUID.randomUUID().toString());
        token.addProperty("expires_in", 3600);
        send(exchange, 200, gson.toJson(token));
    }

    /** A JWT (HS256, signed with this server's key) whose payload names the user and country. */
    private String jwt(JsonObject user) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject header = new JsonObject();
        header.addProperty("alg", "HS256");
        header.addProperty("typ", "JWT");
        JsonObject payload = new JsonObject();
        payload.addProperty("sub", user.get("username").getAsString());
        payload.addProperty("country", user.get("country").getAsString());
        payload.addProperty("iat", now);
        payload.addProperty("exp", now + 3600);
        payload.addProperty("jti", UUID.randomUUID().toString());
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String unsigned = encoder.encodeToString(gson.toJson(header).getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(gson.toJson(payload).getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            return unsigned + "." + encoder.encodeToString(mac.doFinal(unsigned.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject authorizedUser(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ")) return null;
        return tokens.get(header.substring("Bearer ".length()).trim());
    }

    private void allowList(HttpExchange exchange, JsonObject user, String country) throws IOException {
        JsonElement businesses = user.getAsJsonObject("allowLists").get(country.toUpperCase(Locale.ROOT));
        JsonObject body = new JsonObject();
        body.add("businesses", businesses != null ? businesses : new JsonArray());
        send(exchange, 200, gson.toJson(body));
    }

    private void assortmentInteractions(HttpExchange exchange) throws IOException {
        JsonObject session = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        if (!session.has("sessionId") || !session.has("events") || session.getAsJsonArray("events").size() == 0) {
            error(exchange, 400, "a session needs a sessionId and events");
            return;
        }
        int total;
        synchronized (interactions) {
            interactions.add(session);
            total = 0;
            for (JsonObject s : interactions) total += s.getAsJsonArray("events").size();
        }
        JsonObject body = new JsonObject();
        body.addProperty("sessionId", session.get("sessionId").getAsString());
        body.addProperty("acceptedEvents", session.getAsJsonArray("events").size());
        body.addProperty("totalEvents", total);
        send(exchange, 200, gson.toJson(body));
    }

    /** The entry of a data file kept per upper-case country code, or null. */
    private JsonElement countryEntry(String file, String country) throws IOException {
        return readJson(file).getAsJsonObject().get(country.toUpperCase(Locale.ROOT));
    }

    private JsonElement readJson(String name) throws IOException {
        return JsonParser.parseString(Files.readString(dataDir.resolve(name)));
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private void error(HttpExchange exchange, int code, String message) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("status", code);
        body.addProperty("message", message);
        send(exchange, code, gson.toJson(body));
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        send(exchange, code, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static MessageDigest digest(String algorithm) {
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
