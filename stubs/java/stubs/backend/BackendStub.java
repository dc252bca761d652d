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
    private static final Pattern MEDIA_IMAGE = Pattern.compile("/(media/.+)");
    private static final Pattern STORES = Pattern.compile("/companion-store/v1/stores/([^/]+)");
    private static final Pattern FEATURE_INTRODUCTIONS = Pattern.compile("/feature-introductions/([a-z]{2})/(android|test)/([0-9.]+)\\.json");
    private static final Pattern CARD_PHOTO = Pattern.compile("/companion-card/v1/cards/([^/]+)/photo");
    private static final Pattern STORE_MAP = Pattern.compile("/store-maps/([a-z]{2})/([0-9]+)\\.pdf");
    private static final Pattern DEPOTS = Pattern.compile("/orderfulfillment\\.depotsettings\\.v1/public/store/([A-Za-z]{2})/info");
    private static final Pattern LEGAL_PAGE = Pattern.compile("/legal/([a-z]{2})/[a-z-]+\\.html");

    private final Gson gson = new Gson();
    private final Path dataDir;
    private final HttpServer server;
    private final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> clientTokens = new ConcurrentHashMap<>();
    private final List<JsonObject> interactions = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, String>> passwordResets = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, JsonObject> deprecationNotices = new ConcurrentHashMap<>();
    private final byte[] signingKey = new byte[32];
    private final Map<String, byte[]> cardPhotos = new ConcurrentHashMap<>();
    private final List<JsonObject> monitoringEvents = Collections.synchronizedList(new ArrayList<>());
    private final CustomerServicesStub customerServices;
    private final AssortmentStub assortment;
    private final WebshopStub webshop;
    private final CataloguesStub catalogues;
    private final FendeMexStub fendeMex;
    private final LoyaltyStub loyalty;
    private final AccountStub accounts;
    /** Users registered or changed while the server runs, by user name; they stand over users.json. */
    private final Map<String, JsonObject> changedUsers = new ConcurrentHashMap<>();

    private BackendStub(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        new SecureRandom().nextBytes(signingKey);
        customerServices = new CustomerServicesStub(dataDir, this::authorizedUser, exchange -> baseUrl());
        assortment = new AssortmentStub(dataDir, this::authorizedUser, this::authorizedCaller);
        webshop = new WebshopStub(dataDir, this::authorizedUser);
        catalogues = new CataloguesStub(dataDir);
        fendeMex = new FendeMexStub(dataDir, this::authorizedUser);
        loyalty = new LoyaltyStub(this::authorizedUser);
        accounts = new AccountStub(dataDir, this::authorizedUser, this::authorizedCaller, this::users, changedUsers::put, exchange -> baseUrl());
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

    /** The password reset requests (form fields) received so far. */
    public List<Map<String, String>> passwordResets() {
        return new ArrayList<>(passwordResets);
    }

    /** The photo stored for a card, or null. */
    public byte[] cardPhoto(String cardNumber) {
        return cardPhotos.get(cardNumber);
    }

    /** The push registration (its request body) a user's device sent last, or null. */
    public JsonElement pushRegistration(String username) {
        return customerServices.pushRegistration(username);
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
            } else if ("POST".equals(method) && path.equals("/web/v2/reset-password")) {
                passwordResets.add(parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                send(exchange, 200, "{\"status\":200,\"message\":\"reset e-mail sent\"}");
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
                send(exchange, 200, gson.toJson(media != null ? withImageUrls(media) : new JsonObject()));
            } else if ("GET".equals(method) && (m = MEDIA_IMAGE.matcher(path)).matches()
                    && Files.readString(dataDir.resolve("media.json")).contains("\"" + m.group(1) + "\"")) {
                byte[] image = Files.readAllBytes(dataDir.resolve("media.png"));
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, image.length);
                try (OutputStream out = exchange.getResponseBody()) { out.write(image); }
            } else if ("GET".equals(method) && (m = STORES.matcher(path)).matches()) {
                JsonElement stores = countryEntry("stores.json", m.group(1));
                JsonObject body = new JsonObject();
                body.add("list", stores != null ? stores : new JsonArray());
                send(exchange, 200, gson.toJson(body));
            } else if ("GET".equals(method) && (path.equals("/companion-card/v1/person") || path.equals("/companion-card/v1/pending-businesses"))) {
                JsonObject user = authorizedUser(exchange);
                if (user == null) { error(exchange, 401, "Unauthorized"); return; }
                if (path.endsWith("/person")) {
                    send(exchange, 200, gson.toJson(user.get("person")));
                } else {
                    JsonObject body = new JsonObject();
                    body.add("pendingBusinesses", user.has("pendingBusinesses") ? user.get("pendingBusinesses") : new JsonArray());
                    send(exchange, 200, gson.toJson(body));
                }
            } else if ("GET".equals(method) && (m = FEATURE_INTRODUCTIONS.matcher(path)).matches()) {
                send(exchange, 200, gson.toJson(featureIntroductions(m.group(1), m.group(3))));
            } else if ((m = CARD_PHOTO.matcher(path)).matches()) {
                JsonObject user = authorizedUser(exchange);
                if (user == null) { error(exchange, 401, "Unauthorized"); return; }
                cardPhoto(exchange, method, m.group(1));
            } else if ("POST".equals(method) && path.equals("/api/v1/events")) {
                monitoringEvent(exchange);
            } else if ((m = STORE_MAP.matcher(path)).matches()) {
                storeMap(exchange, method, m.group(1), m.group(2));
            } else if ("GET".equals(method) && (m = DEPOTS.matcher(path)).matches()) {
                send(exchange, 200, gson.toJson(depots(m.group(1))));
            } else if ("GET".equals(method) && (m = LEGAL_PAGE.matcher(path)).matches()) {
                legalPage(exchange, m.group(1), path.substring(1));
            } else if (!assortment.handle(exchange, method, path) && !webshop.handle(exchange, method, path)
                    && !customerServices.handle(exchange, method, path) && !catalogues.handle(exchange, method, path)
                    && !fendeMex.handle(exchange, method, path) && !loyalty.handle(exchange, method, path)
                    && !accounts.handle(exchange, method, path)) {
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
        for (JsonElement e : users()) {
            JsonObject candidate = e.getAsJsonObject();
            if (candidate.get("username").getAsString().equals(form.get("username"))
                    && candidate.get("password").getAsString().equals(form.get("password"))) {
                user = candidate;
            }
        }
        boolean clientGrant = "client_credentials".equals(form.get("grant_type"))
                && form.get("client_secret") != null && form.get("realm_id") != null;
        if (clientGrant) {
            // A client (app) token: no user, so the user endpoints (which look tokens up) refuse it.
            user = new JsonObject();
            user.addProperty("username", "client");
            user.addProperty("country", "");
        } else if (!"password".equals(form.get("grant_type")) || user == null) {
            JsonObject body = new JsonObject();
            body.addProperty("error", "invalid_grant");
            body.addProperty("error_description", "0201001");
            send(exchange, 400, gson.toJson(body));
            return;
        }
        String accessToken = jwt(user);
        (clientGrant ? clientTokens : tokens).put(accessToken, user);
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
        JsonObject user = tokens.get(header.substring("Bearer ".length()).trim());
        if (user == null) return null;
        // The user's current record, so a change to users.json shows in the next answer.
        try {
            for (JsonElement e : users()) {
                if (e.getAsJsonObject().get("username").equals(user.get("username"))) return e.getAsJsonObject();
            }
        } catch (IOException e) {
            return user;
        }
        return user;
    }

    /** The users of users.json, each replaced by its changed record, and the users registered since. */
    private JsonArray users() throws IOException {
        JsonArray users = new JsonArray();
        Map<String, JsonObject> added = new HashMap<>(changedUsers);
        for (JsonElement e : readJson("users.json").getAsJsonArray()) {
            JsonObject changed = added.remove(e.getAsJsonObject().get("username").getAsString());
            users.add(changed != null ? changed : e);
        }
        added.values().forEach(users::add);
        return users;
    }

    /** The user of a user token, or the client of a client (anonymous) token: who may read public data. */
    private JsonObject authorizedCaller(HttpExchange exchange) {
        JsonObject user = authorizedUser(exchange);
        if (user != null) return user;
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header == null || !header.startsWith("Bearer ") ? null : clientTokens.get(header.substring("Bearer ".length()).trim());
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

    /**
     * A card's photo: POST (multipart, part "file") stores it, GET gives it back (204 while none is
     * stored); the Validated header says whether it was checked, which a fresh upload is not.
     */
    private void cardPhoto(HttpExchange exchange, String method, String cardNumber) throws IOException {
        if ("POST".equals(method)) {
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] photo = multipartFile(exchange.getRequestBody().readAllBytes(), contentType);
            if (photo == null) { error(exchange, 400, "a multipart part named file is needed"); return; }
            cardPhotos.put(cardNumber, photo);
            JsonObject body = new JsonObject();
            body.addProperty("cardNumber", cardNumber);
            body.addProperty("size", photo.length);
            send(exchange, 200, gson.toJson(body));
        } else if ("GET".equals(method)) {
            byte[] photo = cardPhotos.get(cardNumber);
            if (photo == null) {
                exchange.sendResponseHeaders(204, -1);
                return;
            }
            exchange.getResponseHeaders().set("Validated", "0");
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            exchange.sendResponseHeaders(200, photo.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(photo);
            }
        } else {
            error(exchange, 405, "method not allowed");
        }
    }

    /** The content of the multipart part named "file", or null. */
    private static byte[] multipartFile(byte[] body, String contentType) {
        if (contentType == null || !contentType.contains("boundary=")) return null;
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0 || !part.substring(0, headerEnd).contains("name=\"file\"")) continue;
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            return content.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }

    /** An event for the monitoring intake; kept and answered with its id. */
    private void monitoringEvent(HttpExchange exchange) throws IOException {
        if (exchange.getRequestHeaders().getFirst("DD-API-KEY") == null) { error(exchange, 403, "API key missing"); return; }
        JsonObject event = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        long id;
        synchronized (monitoringEvents) {
            monitoringEvents.add(event);
            id = monitoringEvents.size();
        }
        event.addProperty("id", id);
        event.addProperty("date_happened", System.currentTimeMillis() / 1000);
        JsonObject body = new JsonObject();
        body.addProperty("status", "ok");
        body.add("event", event);
        send(exchange, 202, gson.toJson(body));
    }

    /**
     * The feature introductions of feature-introductions.json for one country that an app of the
     * given version has: those introduced at or before that version.
     */
    private JsonObject featureIntroductions(String country, String version) throws IOException {
        JsonArray features = new JsonArray();
        for (JsonElement e : readJson("feature-introductions.json").getAsJsonArray()) {
            JsonObject feature = e.getAsJsonObject().deepCopy();
            String since = feature.remove("since").getAsString();
            JsonElement countries = feature.remove("countries");
            boolean forCountry = countries == null || countries.toString().toUpperCase(Locale.ROOT).contains("\"" + country.toUpperCase(Locale.ROOT) + "\"");
            if (forCountry && compareVersions(since, version) <= 0) features.add(feature);
        }
        JsonObject body = new JsonObject();
        body.add("features", features);
        return body;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** The monitoring events received so far. */
    public List<JsonObject> monitoringEvents() {
        synchronized (monitoringEvents) {
            return new ArrayList<>(monitoringEvents);
        }
    }

    /** A store's floor map: a one-page PDF naming the store, for the stores of stores.json only. */
    private void storeMap(HttpExchange exchange, String method, String country, String storeId) throws IOException {
        JsonElement stores = countryEntry("stores.json", country);
        JsonObject store = null;
        for (JsonElement e : stores != null ? stores.getAsJsonArray() : new JsonArray()) {
            if (e.getAsJsonObject().get("id").getAsString().equals(storeId)) store = e.getAsJsonObject();
        }
        if (store == null) { error(exchange, 404, "no map for store " + storeId); return; }
        byte[] pdf = CustomerServicesStub.onePagePdf("Floor map " + store.get("name").getAsString());
        exchange.getResponseHeaders().set("Content-Type", "application/pdf");
        if ("HEAD".equals(method)) { exchange.sendResponseHeaders(200, -1); return; }
        exchange.sendResponseHeaders(200, pdf.length);
        try (OutputStream out = exchange.getResponseBody()) { out.write(pdf); }
    }

    /** A plain page for each legal page the country's configuration names (config/<country>.json "legal"), titled by its key. */
    private void legalPage(HttpExchange exchange, String country, String page) throws IOException {
        Path file = dataDir.resolve("config").resolve(country + ".json");
        JsonObject legal = Files.exists(file) ? JsonParser.parseString(Files.readString(file)).getAsJsonObject().getAsJsonObject("legal") : null;
        String title = null;
        for (String entity : legal != null ? legal.keySet() : Collections.<String>emptySet()) {
            for (Map.Entry<String, JsonElement> link : legal.getAsJsonObject(entity).entrySet()) {
                if (link.getValue().isJsonPrimitive() && link.getValue().getAsString().equals(page)) title = link.getKey();
            }
        }
        if (title == null) { error(exchange, 404, "no legal page " + page); return; }
        byte[] html = ("<!DOCTYPE html><html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>"
                + country.toUpperCase(Locale.ROOT) + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, html.length);
        try (OutputStream out = exchange.getResponseBody()) { out.write(html); }
    }

    /** The depots (delivery stores) of a country: its stores of stores.json, numbered by store id. */
    private JsonArray depots(String country) throws IOException {
        JsonElement stores = countryEntry("stores.json", country);
        JsonArray depots = new JsonArray();
        for (JsonElement e : stores != null ? stores.getAsJsonArray() : new JsonArray()) {
            JsonObject store = e.getAsJsonObject();
            JsonObject storeId = new JsonObject();
            storeId.addProperty("country", country.toUpperCase(Locale.ROOT));
            storeId.addProperty("locationNumber", store.get("id").getAsString());
            JsonObject address = new JsonObject();
            address.addProperty("addressCountry", country.toUpperCase(Locale.ROOT));
            address.addProperty("city", store.get("city").getAsString());
            JsonObject depot = new JsonObject();
            depot.addProperty("storeName", store.get("name").getAsString());
            depot.add("storeId", storeId);
            depot.add("addressInformation", address);
            depots.add(depot);
        }
        return depots;
    }

    /** A country's media with each image path (of banners and coupons) made a URL of this server. */
    private JsonElement withImageUrls(JsonElement media) {
        JsonElement copy = media.deepCopy();
        for (Map.Entry<String, JsonElement> list : copy.getAsJsonObject().entrySet()) {
            for (JsonElement item : list.getValue().getAsJsonArray()) {
                for (String key : new String[] {"image", "barcode-image"}) {
                    JsonObject entry = item.getAsJsonObject();
                    if (entry.has(key)) entry.addProperty(key, baseUrl() + entry.get(key).getAsString());
                }
            }
        }
        return copy;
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
