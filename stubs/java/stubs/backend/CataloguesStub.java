/*
 * Stand-in for the catalogue services the app reads (shared/notes/api_endpoints.txt: CatalogueService,
 * ApiKeyCatalogueService, CatalogueFilterService): the publications of stubs/data/publications.json
 * with their pages, hotspots and products, and the catalogue list of stubs/data/catalogues.json
 * filtered by feed and by the day the app asks for, and the page images the publications and the
 * list's previews name (each served as the placeholder stubs/data/pages/page.png, at a URL of this
 * server). Called from BackendStub.handle.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class CataloguesStub {

    private static final Pattern PUBLICATION = Pattern.compile("/([^/]+)/([^/]+?)(/publication\\.json)?");
    private static final Pattern PAGE_IMAGE = Pattern.compile("/(pages/.+)");
    private static final Pattern PRODUCT = Pattern.compile("/([^/]+)/([^/]+)/(?:product/([0-9]+)/product\\.json|products/([0-9]+))");

    private final Path dataDir;
    private final Gson gson = new Gson();

    CataloguesStub(Path dataDir) {
        this.dataDir = dataDir;
    }

    /** Answers the request if it is one of the catalogue endpoints; false leaves it to the caller. */
    boolean handle(HttpExchange exchange, String method, String path) throws IOException {
        if (!"GET".equals(method)) return false;
        if (path.equals("/api/v2/catalogfilter")) {
            catalogueFilter(exchange, "http://" + exchange.getRequestHeaders().getFirst("Host") + "/");
            return true;
        }
        Matcher m = PAGE_IMAGE.matcher(path);
        if (m.matches() && namesPageImage(m.group(1))) {
            byte[] image = Files.readAllBytes(dataDir.resolve("pages").resolve("page.png"));
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, image.length);
            exchange.getResponseBody().write(image);
            return true;
        }
        m = PRODUCT.matcher(path);
        if (m.matches()) {
            JsonObject publication = publication(m.group(1), m.group(2));
            if (publication == null) return false;
            if (m.group(4) != null && !hasApiKey(exchange)) { send(exchange, 401, "{\"message\":\"Unauthorized\"}"); return true; }
            String id = m.group(3) != null ? m.group(3) : m.group(4);
            JsonElement product = publication.getAsJsonObject("products").get(id);
            if (product == null) send(exchange, 404, "{\"message\":\"no product " + id + "\"}"); else send(exchange, 200, gson.toJson(product));
            return true;
        }
        m = PUBLICATION.matcher(path);
        if (m.matches()) {
            JsonObject publication = publication(m.group(1), m.group(2));
            if (publication == null) return false;
            if (m.group(3) == null && !hasApiKey(exchange)) { send(exchange, 401, "{\"message\":\"Unauthorized\"}"); return true; }
            JsonObject body = new JsonObject();
            body.add("config", publication.get("config"));
            body.add("spreads", withImageUrls(publication.getAsJsonArray("spreads"), "http://" + exchange.getRequestHeaders().getFirst("Host") + "/"));
            send(exchange, 200, gson.toJson(body));
            return true;
        }
        return false;
    }

    /** The spreads with each page image path made a URL of this server. */
    private static JsonArray withImageUrls(JsonArray spreads, String baseUrl) {
        JsonArray copy = spreads.deepCopy();
        for (JsonElement spread : copy) {
            for (JsonElement page : spread.getAsJsonObject().getAsJsonArray("pages")) {
                JsonObject images = page.getAsJsonObject().getAsJsonObject("images");
                for (String size : images.keySet()) {
                    if (!images.get(size).isJsonNull()) images.addProperty(size, baseUrl + images.get(size).getAsString());
                }
            }
        }
        return copy;
    }

    /** Whether a page of some publication names this image path. */
    private boolean namesPageImage(String imagePath) throws IOException {
        Path file = dataDir.resolve("publications.json");
        return Files.exists(file) && Files.readString(file).contains("\"" + imagePath + "\"");
    }

    private boolean hasApiKey(HttpExchange exchange) {
        String key = exchange.getRequestHeaders().getFirst("x-api-key");
        return key != null && !key.isBlank();
    }

    private JsonObject publication(String groupSlug, String slug) throws IOException {
        Path file = dataDir.resolve("publications.json");
        if (!Files.exists(file)) return null;
        JsonElement publication = JsonParser.parseString(Files.readString(file)).getAsJsonObject().get(groupSlug + "/" + slug);
        return publication != null ? publication.getAsJsonObject() : null;
    }

    /** The catalogues of the asked feeds that are valid on the asked day (dd-MM-yyyy), each preview image path made a URL of this server. */
    private void catalogueFilter(HttpExchange exchange, String baseUrl) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        List<String> feeds = new java.util.ArrayList<>();
        String day = null;
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            String value = kv.length > 1 ? java.net.URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
            if (kv[0].equals("feeds")) feeds.addAll(Arrays.asList(value.split(",")));
            if (kv[0].equals("localdate")) day = value;
        }
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        JsonArray items = new JsonArray();
        try {
            Date date = day != null ? format.parse(day) : null;
            for (JsonElement e : JsonParser.parseString(Files.readString(dataDir.resolve("catalogues.json"))).getAsJsonArray()) {
                JsonObject catalogue = e.getAsJsonObject();
                if (!feeds.contains(catalogue.get("feed").getAsString())) continue;
                if (date != null && (date.before(format.parse(catalogue.get("validFrom").getAsString()))
                        || date.after(format.parse(catalogue.get("validTo").getAsString())))) continue;
                if (catalogue.has("previewUrl") && !catalogue.get("previewUrl").isJsonNull()) {
                    catalogue.addProperty("previewUrl", baseUrl + catalogue.get("previewUrl").getAsString());
                }
                items.add(catalogue);
            }
        } catch (ParseException e) {
            send(exchange, 400, "{\"message\":\"localdate must be dd-MM-yyyy\"}");
            return;
        }
        JsonObject body = new JsonObject();
        body.add("items", items);
        send(exchange, 200, gson.toJson(body));
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }
}
