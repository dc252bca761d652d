/*
 * Stand-in for the Scan & Go services the app calls (shared/notes/api_endpoints.txt: FendeMexApi,
 * SuperSmartApi): article lookups by the Base64-encoded scanned barcode against the articles of
 * stubs/data/fendemex.json (by country), a basket total summed from the posted lines, advice notes
 * and SuperSmart orders kept in memory by the customer who created them. Called from BackendStub.handle.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

final class FendeMexStub {

    private final Path dataDir;
    private final Function<HttpExchange, JsonObject> users;
    private final Gson gson = new Gson();
    private final AtomicLong nextId = new AtomicLong(1);
    /** Advice notes (and validated SuperSmart orders) by id. */
    private final Map<Long, JsonObject> adviceNotes = new ConcurrentHashMap<>();
    /** SuperSmart orders by order id, each with the cardholder that created it. */
    private final Map<Long, JsonObject> orders = new ConcurrentHashMap<>();

    FendeMexStub(Path dataDir, Function<HttpExchange, JsonObject> users) {
        this.dataDir = dataDir;
        this.users = users;
    }

    /** Answers the request if it is one of the Scan & Go endpoints; false leaves it to the caller. */
    boolean handle(HttpExchange exchange, String method, String path) throws IOException {
        if (!"POST".equals(method) || !path.startsWith("/fendemex/")) return false;
        if (users.apply(exchange) == null) { send(exchange, 401, "{\"message\":\"Unauthorized\"}"); return true; }
        JsonObject body = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        switch (path) {
            case "/fendemex/article/scan":
            case "/fendemex/article-by-barcode": {
                JsonObject article = article(body.get("countryCode").getAsString(), decode(body.get("barcode").getAsString()));
                if (article == null) { notFound(exchange); return true; }
                JsonObject info = articleInfo(article);
                if (path.endsWith("/scan")) {
                    send(exchange, 200, gson.toJson(info));
                } else {
                    JsonObject answer = new JsonObject();
                    answer.add("articleInfo", info);
                    send(exchange, 200, gson.toJson(answer));
                }
                return true;
            }
            case "/fendemex/basket/calculate": {
                double[] total = new double[2];
                for (JsonElement e : body.getAsJsonArray("items")) {
                    JsonObject item = e.getAsJsonObject();
                    JsonObject article = article(body.get("countryCode").getAsString(), decode(item.get("barcode").getAsString()));
                    if (article == null) { notFound(exchange); return true; }
                    add(total, article, item.get("dTaQty").getAsDouble());
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("totalNet", round(total[0]));
                answer.addProperty("totalSale", round(total[1]));
                send(exchange, 200, gson.toJson(answer));
                return true;
            }
            case "/fendemex/adviceNote/create": {
                for (JsonElement e : body.getAsJsonArray("items")) {
                    String barcode = decode(e.getAsJsonObject().get("Barcode").getAsString());
                    if (article(body.get("countryCode").getAsString(), barcode) == null) { notFound(exchange); return true; }
                }
                long id = nextId.getAndIncrement();
                adviceNotes.put(id, body);
                JsonObject customer = new JsonObject();
                customer.addProperty("customerBarcode", body.get("customerNumber").getAsString());
                JsonObject header = new JsonObject();
                header.addProperty("adviceNoteId", id);
                header.addProperty("txNumber", body.get("storeNumber").getAsString() + "-" + id);
                JsonObject answer = new JsonObject();
                answer.add("customer", customer);
                answer.add("errors", new JsonArray());
                answer.add("header", header);
                send(exchange, 200, gson.toJson(answer));
                return true;
            }
            case "/fendemex/supersmart/validate-order": {
                // The order is valid when it has items and every barcode is a known article; a
                // valid order gets an advice note. Weighed items are priced by their weight.
                double[] total = new double[2];
                JsonArray items = body.getAsJsonArray("itemDetails");
                boolean valid = items.size() > 0;
                for (JsonElement e : items) {
                    JsonObject item = e.getAsJsonObject();
                    JsonObject article = article(body.get("countryCode").getAsString(), item.get("barcode").getAsString());
                    if (article == null) { valid = false; continue; }
                    JsonElement weight = item.get("weight");
                    JsonElement quantity = item.get("quantity");
                    add(total, article, weight != null && !weight.isJsonNull() ? weight.getAsDouble()
                            : quantity != null && !quantity.isJsonNull() ? quantity.getAsDouble() : 1);
                }
                long orderId = body.has("supersmartOrderId") && !body.get("supersmartOrderId").isJsonNull()
                        ? body.get("supersmartOrderId").getAsLong() : nextId.getAndIncrement();
                JsonObject order = new JsonObject();
                if (valid) {
                    long adviceNoteId = nextId.getAndIncrement();
                    adviceNotes.put(adviceNoteId, body);
                    order.addProperty("adviceNoteId", adviceNoteId);
                } else {
                    order.addProperty("errorCode", 1);
                }
                order.addProperty("orderStatus", valid ? "VALIDATED" : "REJECTED");
                order.addProperty("supersmartOrderId", orderId);
                JsonObject sum = new JsonObject();
                sum.addProperty("priceNet", round(total[0]));
                sum.addProperty("priceGross", round(total[1]));
                order.add("total", sum);
                JsonObject validation = new JsonObject();
                validation.addProperty("success", valid);
                validation.addProperty("reason", valid ? "" : "unknown or missing items");
                validation.addProperty("status", valid ? "VALID" : "INVALID");
                order.add("validation", validation);
                order.addProperty("cardholderId", body.get("cardholderId").getAsString());
                orders.put(orderId, order);
                send(exchange, 200, gson.toJson(order));
                return true;
            }
            case "/fendemex/supersmart/lookup-order": {
                JsonObject order = orders.get(body.get("supersmartOrderId").getAsLong());
                if (order == null || !order.get("cardholderId").getAsString().equals(body.get("cardholderId").getAsString())) {
                    send(exchange, 404, "{\"message\":\"no such order\"}");
                } else {
                    send(exchange, 200, gson.toJson(order));
                }
                return true;
            }
            default:
                return false;
        }
    }

    private JsonObject article(String countryCode, String barcode) throws IOException {
        JsonElement articles = JsonParser.parseString(Files.readString(dataDir.resolve("fendemex.json")))
                .getAsJsonObject().get(countryCode.toUpperCase(Locale.ROOT));
        if (articles == null) return null;
        for (JsonElement e : articles.getAsJsonArray()) {
            if (e.getAsJsonObject().get("barcode").getAsString().equals(barcode)) return e.getAsJsonObject();
        }
        return null;
    }

    /** One article as the app reads it: net and gross price for one piece (or one kilogram). */
    private static JsonObject articleInfo(JsonObject article) {
        double net = article.get("netPrice").getAsDouble();
        JsonObject info = new JsonObject();
        info.addProperty("id", article.get("id").getAsString());
        info.addProperty("description", article.get("description").getAsString());
        info.addProperty("quantity", 1.0);
        info.addProperty("netTotalPrice", net);
        info.addProperty("grossTotalPrice", round(net * (1 + article.get("vatPercent").getAsDouble() / 100)));
        info.addProperty("vatPercent", article.get("vatPercent").getAsDouble());
        info.addProperty("status", "OK");
        info.addProperty("weight", article.get("weight").getAsDouble());
        info.addProperty("isQuantityChangeAllowed", article.get("isQuantityChangeAllowed").getAsBoolean());
        return info;
    }

    private static void add(double[] total, JsonObject article, double amount) {
        double net = article.get("netPrice").getAsDouble() * amount;
        total[0] += net;
        total[1] += net * (1 + article.get("vatPercent").getAsDouble() / 100);
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String decode(String base64) {
        return new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8);
    }

    private static void notFound(HttpExchange exchange) throws IOException {
        send(exchange, 400, "{\"description\":null,\"error\":\"Bad Request\",\"exceptionName\":\"MposArticleSearchException\",\"message\":\"article not found\"}");
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
