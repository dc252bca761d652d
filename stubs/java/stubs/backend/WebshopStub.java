/*
 * Stand-in for the maker's web-shop services that the app calls (shared/notes/api_endpoints.txt,
 * WebshopApi and SolvaLiaApi): the customer's active cart per store and delivery address, a cart
 * by id, changing an article's quantity and removing it, placing the order of the checkout page
 * (config cart-checkout-url), the basket page (config cart-url) listing a cart's lines and total, the customer's delivery addresses and the preferred stores. BackendStub hands each request to handle(); carts are state kept here per
 * customer (their lines are priced from the assortment of stubs/data/assortment.json, the one
 * AssortmentStub searches, and their totals are summed from the lines), addresses and preferred
 * stores come from stubs/data/webshop.json.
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
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class WebshopStub {

    private static final Pattern CARTS = Pattern.compile("/mshop/customers/([^/]+)/carts");
    private static final Pattern CART = Pattern.compile("/mshop/customers/([^/]+)/carts/([^/]+)");
    private static final Pattern CART_ARTICLE = Pattern.compile("/mshop/customers/([^/]+)/carts/([^/]+)/articles/([^/]+)");
    private static final Pattern ADDRESSES = Pattern.compile("/mshop/customers/([^/]+)/addresses");
    private static final Pattern PREFERRED_STORES = Pattern.compile("/preferred-stores/([^/]+)/customers/([^/]+)/preferred-stores");

    /** A cart: whose it is, for which store and address, and its lines (bundle id to quantity). */
    private static final class Cart {
        final String id = UUID.randomUUID().toString();
        final String customerId;
        final String store;
        final String country;
        final Map<String, Float> lines = new LinkedHashMap<>();

        Cart(String customerId, String store, String country) {
            this.customerId = customerId;
            this.store = store;
            this.country = country;
        }
    }

    private final Gson gson = new Gson();
    private final Path dataDir;
    private final Function<HttpExchange, JsonObject> users;
    private final Map<String, Cart> cartsById = new ConcurrentHashMap<>();
    private final Map<String, Cart> activeCarts = new ConcurrentHashMap<>();

    WebshopStub(Path dataDir, Function<HttpExchange, JsonObject> users) {
        this.dataDir = dataDir;
        this.users = users;
    }

    /** Answers the request if it is one of these services; false leaves it to the caller. */
    boolean handle(HttpExchange exchange, String method, String path) throws IOException {
        Matcher m;
        if (!path.startsWith("/mshop/") && !path.startsWith("/preferred-stores/")) return false;
        JsonObject user = users.apply(exchange);
        if (user == null) { error(exchange, 401, "Unauthorized"); return true; }
        Map<String, String> query = query(exchange);
        if ((m = PREFERRED_STORES.matcher(path)).matches()) {
            if (!ownsCustomer(user, m.group(2))) { error(exchange, 403, "not your customer"); return true; }
            JsonElement stores = webshop().getAsJsonObject("preferredStores").get(m.group(2));
            send(exchange, 200, gson.toJson(stores != null ? stores : new JsonArray()));
        } else if ("POST".equals(method) && path.equals("/mshop/checkout")) {
            // The checkout page's order: the customer's click & collect cart at the store becomes an order.
            String customerId = query.getOrDefault("customerId", "");
            if (!ownsCustomer(user, customerId)) { error(exchange, 403, "not your customer"); return true; }
            String key = customer(user, customerId) + "/" + query.getOrDefault("setStoreId", "").replaceFirst("^0+", "") + "/";
            Cart cart = activeCarts.get(key);
            if (cart == null || cart.lines.isEmpty()) { error(exchange, 400, "the cart is empty"); return true; }
            activeCarts.remove(key);
            JsonObject order = new JsonObject();
            order.addProperty("orderId", cart.id);
            send(exchange, 201, gson.toJson(order));
        } else if ("GET".equals(method) && path.equals("/mshop/cart")) {
            // The basket page (config cart-url): the customer's cart of the delivery address (at its store) or of the store.
            String customerId = query.getOrDefault("customerId", "");
            if (!ownsCustomer(user, customerId)) { error(exchange, 403, "not your customer"); return true; }
            String addressId = query.getOrDefault("setAddressId", "");
            String store = addressId.isEmpty() ? query.getOrDefault("setStoreId", "").replaceFirst("^0+", "") : addressStore(user, addressId);
            if (store == null) { error(exchange, 404, "no such address: " + addressId); return true; }
            cartPage(exchange, activeCarts.get(customer(user, customerId) + "/" + store + "/" + addressId), addressId.isEmpty() ? store : addressId);
        } else if ((m = customerPath(path)) != null && !ownsCustomer(user, m.group(1))) {
            error(exchange, 403, "not your customer");
        } else if ("GET".equals(method) && (m = ADDRESSES.matcher(path)).matches()) {
            JsonElement addresses = webshop().getAsJsonObject("addresses").get(m.group(1));
            JsonObject body = new JsonObject();
            body.add("addresses", addresses != null ? addresses : new JsonArray());
            send(exchange, 200, gson.toJson(body));
        } else if ("GET".equals(method) && (m = CARTS.matcher(path)).matches()) {
            String store = query.get("store");
            if (store == null || store.isEmpty()) { error(exchange, 400, "a cart needs a store"); return true; }
            String customerId = customer(user, m.group(1));
            String key = customerId + "/" + store + "/" + query.getOrDefault("addressId", "");
            Cart cart = activeCarts.computeIfAbsent(key, k -> {
                Cart created = new Cart(customerId, store, user.get("country").getAsString());
                cartsById.put(created.id, created);
                return created;
            });
            JsonObject active = new JsonObject();
            active.addProperty("cartId", cart.id);
            JsonObject body = new JsonObject();
            body.add("active", active);
            send(exchange, 200, gson.toJson(body));
        } else if ("GET".equals(method) && (m = CART.matcher(path)).matches()) {
            Cart cart = cart(customer(user, m.group(1)), m.group(2));
            if (cart == null) { error(exchange, 404, "no such cart"); return true; }
            send(exchange, 200, gson.toJson(cartJson(cart)));
        } else if ((m = CART_ARTICLE.matcher(path)).matches() && ("PATCH".equals(method) || "DELETE".equals(method))) {
            Cart cart = cart(customer(user, m.group(1)), m.group(2));
            if (cart == null) { error(exchange, 404, "no such cart"); return true; }
            String bundleId = m.group(3);
            if (bundle(cart.country, bundleId) == null) { error(exchange, 404, "no such article: " + bundleId); return true; }
            if ("DELETE".equals(method)) {
                if (cart.lines.remove(bundleId) == null) { error(exchange, 404, "article not in the cart"); return true; }
            } else {
                JsonObject body = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                if (!body.has("quantity")) { error(exchange, 400, "a quantity is needed"); return true; }
                float quantity = body.get("quantity").getAsFloat();
                if (quantity < 0) { error(exchange, 400, "a quantity cannot be negative"); return true; }
                if (quantity == 0) cart.lines.remove(bundleId); else cart.lines.put(bundleId, quantity);
            }
            send(exchange, 204, new byte[0]);
        } else {
            error(exchange, 404, "no such endpoint: " + method + " " + path);
        }
        return true;
    }

    private static Matcher customerPath(String path) {
        Matcher m = Pattern.compile("/mshop/customers/([^/]+)(/.*)?").matcher(path);
        return m.matches() ? m : null;
    }

    /** A customer id is the user's if one of their cards names it as customer or business. */
    private static boolean ownsCustomer(JsonObject user, String customerId) {
        return customer(user, customerId) != null;
    }

    /** The customer number of the user's card that names the id in any of its forms, or null: a customer's carts are kept under it. */
    private static String customer(JsonObject user, String customerId) {
        JsonObject person = user.getAsJsonObject("person");
        if (person == null || !person.has("cards")) return null;
        for (JsonElement e : person.getAsJsonArray("cards")) {
            JsonObject card = e.getAsJsonObject();
            String number = string(card, "customerNumber");
            if (customerId.equals(number)) return number;
            // The compact form of a 22-digit card number: country, "11", store (5 digits), customer.
            if (number != null && number.length() == 22 && customerId.equals(number.substring(0, 3) + "11"
                    + "00" + number.substring(5, 8) + Integer.parseInt(number.substring(8, 16)))) return number;
            JsonObject business = card.has("business") && card.get("business").isJsonObject() ? card.getAsJsonObject("business") : null;
            if (business != null && customerId.equals(string(business, "businessId"))) return number;
        }
        return null;
    }

    private Cart cart(String customerId, String cartId) {
        Cart cart = cartsById.get(cartId);
        return cart != null && cart.customerId.equals(customerId) ? cart : null;
    }

    /** The cart with each line priced from the assortment and the totals summed from the lines. */
    private JsonObject cartJson(Cart cart) throws IOException {
        double net = 0, gross = 0, count = 0;
        String currency = null;
        JsonArray articles = new JsonArray();
        for (Map.Entry<String, Float> line : cart.lines.entrySet()) {
            JsonObject[] found = bundle(cart.country, line.getKey());
            JsonObject price = found[1].getAsJsonObject("price");
            double unitNet = price.get("articleNet").getAsDouble();
            double unitGross = price.get("articleGross").getAsDouble();
            currency = string(price, "currency");
            float quantity = line.getValue();
            JsonObject single = new JsonObject();
            single.add("items", pricing(unitNet, unitGross));
            single.add("total", pricing(unitNet, unitGross));
            JsonObject position = new JsonObject();
            position.add("items", pricing(unitNet * quantity, unitGross * quantity));
            position.add("total", pricing(unitNet * quantity, unitGross * quantity));
            JsonObject linePrice = new JsonObject();
            linePrice.add("single", single);
            linePrice.add("position", position);
            linePrice.add("bundle", single);
            JsonObject article = new JsonObject();
            article.add("price", linePrice);
            article.addProperty("quantity", quantity);
            article.addProperty("shopBundleId", line.getKey());
            article.addProperty("shopVariantId", string(found[0], "shopVariantId"));
            articles.add(article);
            net += unitNet * quantity;
            gross += unitGross * quantity;
            count += quantity;
        }
        JsonObject itemsTotal = new JsonObject();
        itemsTotal.add("items", pricing(net, gross));
        itemsTotal.add("total", pricing(net, gross));
        JsonObject basket = new JsonObject();
        basket.add("articles", itemsTotal);
        basket.add("total", pricing(net, gross));
        JsonObject price = new JsonObject();
        price.add("basket", basket);
        price.addProperty("currency", currency);
        price.add("total", pricing(net, gross));
        JsonObject body = new JsonObject();
        body.addProperty("articleCount", (int) Math.ceil(count));
        body.add("articles", articles);
        body.addProperty("cartId", cart.id);
        body.addProperty("country", cart.country);
        body.addProperty("customerId", cart.customerId);
        body.add("price", price);
        body.addProperty("storeNumber", cart.store);
        return body;
    }

    /** The store number of one of the user's delivery addresses (webshop.json), or null. */
    private String addressStore(JsonObject user, String addressId) throws IOException {
        for (Map.Entry<String, JsonElement> customer : webshop().getAsJsonObject("addresses").entrySet()) {
            if (!ownsCustomer(user, customer.getKey())) continue;
            for (JsonElement address : customer.getValue().getAsJsonArray()) {
                if (addressId.equals(string(address.getAsJsonObject(), "addressId"))) return string(address.getAsJsonObject(), "storeNumber");
            }
        }
        return null;
    }

    /** A plain page of the cart's lines (quantity, article, gross amount) and its gross total, as cartJson prices them; no cart yet is an empty one. */
    private void cartPage(HttpExchange exchange, Cart cart, String title) throws IOException {
        StringBuilder rows = new StringBuilder();
        double total = 0;
        if (cart != null) {
            JsonObject body = cartJson(cart);
            for (JsonElement line : body.getAsJsonArray("articles")) {
                JsonObject article = line.getAsJsonObject();
                double gross = article.getAsJsonObject("price").getAsJsonObject("position").getAsJsonObject("total").get("gross").getAsDouble();
                rows.append("<tr><td>").append(article.get("quantity").getAsFloat()).append("</td><td>")
                        .append(string(bundle(cart.country, string(article, "shopBundleId"))[1], "description"))
                        .append("</td><td>").append(String.format(Locale.ROOT, "%.2f", gross)).append("</td></tr>");
            }
            total = body.getAsJsonObject("price").getAsJsonObject("total").get("gross").getAsDouble();
        }
        byte[] html = ("<!DOCTYPE html><html><head><title>Basket " + title + "</title></head><body><h1>Basket " + title
                + "</h1><table>" + rows + "</table><p>Total " + String.format(Locale.ROOT, "%.2f", total) + "</p></body></html>")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, html.length);
        try (OutputStream out = exchange.getResponseBody()) { out.write(html); }
    }

    private static JsonObject pricing(double net, double gross) {
        JsonObject pricing = new JsonObject();
        pricing.addProperty("net", round(net));
        pricing.addProperty("gross", round(gross));
        pricing.addProperty("vat", round(gross - net));
        return pricing;
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** The article and its bundle of the country's assortment with this bundle id, or null. */
    private JsonObject[] bundle(String country, String bundleId) throws IOException {
        for (JsonElement a : articles(country)) {
            for (JsonElement b : a.getAsJsonObject().getAsJsonArray("bundles")) {
                if (bundleId.equals(string(b.getAsJsonObject(), "shopBundleId"))) {
                    return new JsonObject[] {a.getAsJsonObject(), b.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    private JsonArray articles(String country) throws IOException {
        JsonElement assortment = JsonParser.parseString(Files.readString(dataDir.resolve("assortment.json")))
                .getAsJsonObject().get(country.toUpperCase(Locale.ROOT));
        return assortment != null ? assortment.getAsJsonObject().getAsJsonArray("articles") : new JsonArray();
    }

    private JsonObject webshop() throws IOException {
        return JsonParser.parseString(Files.readString(dataDir.resolve("webshop.json"))).getAsJsonObject();
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private void error(HttpExchange exchange, int code, String message) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("status", code);
        body.addProperty("message", message);
        send(exchange, code, gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        send(exchange, code, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, code == 204 ? -1 : body.length);
        if (code != 204) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
