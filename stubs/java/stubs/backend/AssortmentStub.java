/*
 * Stand-in for the maker's web-shop assortment and list services that the app calls
 * (WebshopApi in shared/notes/api_endpoints.txt): article search (pages, query, promotion and
 * category filters, category counts), search suggestions, the category tree, articles by id, a
 * customer's shopping lists, one list, the CIP list and the recently-bought list. BackendStub hands
 * each request to handle(); the answers are computed from stubs/data/assortment.json (articles and
 * categories per country) and stubs/data/orderlists.json (lists per customer number), and only for
 * a signed-in user (a bearer token the server issued) who holds the customer asked for; the
 * assortment itself also for the app's client (anonymous) token. The tailored assortment: a store's
 * promoted articles, ranked first by how often the customer asked for (if any, and the caller's)
 * has them in his lists, and a customer's detailed suggestions (each article of his lists with
 * that frequency).
 */
package stubs.backend;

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
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class AssortmentStub {

    static final int PAGE_SIZE = 20;
    private static final Pattern ASSORTMENT = Pattern.compile("/mshop/assortment/([^/]+)/(search|suggestions|categories|articles)(?:/([^/]+))?");
    private static final Pattern CUSTOMER_LISTS = Pattern.compile("/mshop/customers/([^/]+)/(shoppinglists|ciplist|recentlyboughtlist)");
    private static final Pattern ONE_LIST = Pattern.compile("/mshop/shoppinglists/([^/]+)/([^/]+)");
    private static final Pattern TAILORED = Pattern.compile("/tailored-assortment/v1/([^/]+)/(ranked-promotions|detailed)/store/([0-9]+)");

    private final Path dataDir;
    private final Function<HttpExchange, JsonObject> users;
    private final Function<HttpExchange, JsonObject> callers;

    AssortmentStub(Path dataDir, Function<HttpExchange, JsonObject> users, Function<HttpExchange, JsonObject> callers) {
        this.dataDir = dataDir;
        this.users = users;
        this.callers = callers;
    }

    /** Answers the request if it is one of these services; false leaves it to the caller. */
    boolean handle(HttpExchange exchange, String method, String path) throws IOException {
        Matcher assortment = ASSORTMENT.matcher(path);
        Matcher customerLists = CUSTOMER_LISTS.matcher(path);
        Matcher oneList = ONE_LIST.matcher(path);
        Matcher tailored = TAILORED.matcher(path);
        boolean ours = assortment.matches() || customerLists.matches() || oneList.matches() || tailored.matches();
        if (!ours || !"GET".equals(method)) return false;
        boolean publicData = assortment.matches() || (tailored.matches() && tailored.group(2).equals("ranked-promotions"));
        JsonObject user = publicData ? callers.apply(exchange) : users.apply(exchange);
        if (user == null) { send(exchange, 401, message("Unauthorized")); return true; }
        Map<String, List<String>> query = query(exchange.getRequestURI().getRawQuery());
        if (tailored.matches()) {
            tailored(exchange, user, tailored.group(1), tailored.group(2), tailored.group(3), query);
            return true;
        }
        if (assortment.matches()) {
            JsonObject country = readJson("assortment.json").getAsJsonObject().getAsJsonObject(assortment.group(1).toUpperCase(Locale.ROOT));
            if (country == null) { send(exchange, 404, message("no assortment for " + assortment.group(1))); return true; }
            String what = assortment.group(2);
            if (what.equals("search") && assortment.group(3) == null) search(exchange, country, query);
            else if (what.equals("suggestions") && assortment.group(3) == null) suggestions(exchange, country, first(query, "query"));
            else if (what.equals("categories") && assortment.group(3) == null) send(exchange, 200, root(country.getAsJsonArray("categories")).toString());
            else if (what.equals("articles")) articles(exchange, country, assortment.group(3), query);
            else send(exchange, 404, message("no such endpoint"));
            return true;
        }
        String customerId = customerLists.matches() ? customerLists.group(1) : oneList.group(1);
        if (!holds(user, customerId)) { send(exchange, 403, message("customer " + customerId + " is not yours")); return true; }
        JsonObject lists = readJson("orderlists.json").getAsJsonObject().getAsJsonObject(customerId);
        if (customerLists.matches() && customerLists.group(2).equals("shoppinglists")) {
            JsonArray all = new JsonArray();
            if (lists != null) lists.getAsJsonArray("lists").forEach(l -> all.add(list(l.getAsJsonObject(), lists)));
            JsonObject body = new JsonObject();
            body.add("lists", all);
            send(exchange, 200, body.toString());
        } else if (customerLists.matches()) {
            String kind = customerLists.group(2);
            JsonObject list = new JsonObject();
            if (lists != null) {
                list.addProperty("listId", kind);
                list.addProperty("name", kind);
                list.add("articles", lists.getAsJsonArray(kind));
            }
            send(exchange, 200, (lists != null ? list(list, lists) : new JsonObject()).toString());
        } else {
            JsonObject found = null;
            if (lists != null) {
                for (JsonElement l : lists.getAsJsonArray("lists")) {
                    if (l.getAsJsonObject().get("listId").getAsString().equals(oneList.group(2))) found = l.getAsJsonObject();
                }
            }
            if (found == null) send(exchange, 404, message("no list " + oneList.group(2)));
            else send(exchange, 200, list(found, lists).toString());
        }
        return true;
    }

    /** Articles whose name, brand, bundle description or bundle GTIN holds every word of the query, in pages. */
    private void search(HttpExchange exchange, JsonObject country, Map<String, List<String>> query) throws IOException {
        String term = first(query, "query");
        List<String> words = new ArrayList<>();
        if (term != null) for (String w : term.toLowerCase(Locale.ROOT).trim().split("\\s+")) if (!w.isEmpty()) words.add(w);
        boolean promotionOnly = false;
        String category = null;
        for (String filter : query.getOrDefault("filter", List.of())) {
            if (filter.equals("promotion:true")) promotionOnly = true;
            else if (filter.startsWith("category:")) category = filter.substring("category:".length());
        }
        JsonArray categories = country.getAsJsonArray("categories");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : country.getAsJsonArray("articles")) {
            JsonObject article = e.getAsJsonObject();
            String text = searchText(article);
            if (!words.stream().allMatch(text::contains)) continue;
            if (promotionOnly && !promoted(article)) continue;
            if (category != null && !inCategory(article, category, categories)) continue;
            hits.add(article);
        }
        int page = Math.max(1, parseInt(first(query, "page"), 1));
        int from = Math.min((page - 1) * PAGE_SIZE, hits.size());
        int to = Math.min(from + PAGE_SIZE, hits.size());
        JsonArray results = new JsonArray();
        hits.subList(from, to).forEach(results::add);
        JsonObject links = new JsonObject();
        if (to < hits.size()) links.addProperty("next", exchange.getRequestURI().getPath() + "?page=" + (page + 1));
        else links.add("next", null);
        JsonObject body = new JsonObject();
        body.add("links", links);
        body.add("results", results);
        body.addProperty("totalCount", hits.size());
        if ("true".equals(first(query, "categories"))) body.add("categories", counted(root(categories), hits, categories));
        send(exchange, 200, body.toString());
    }

    /** Distinct article names and category names that start a word with the query, at most ten. */
    private void suggestions(HttpExchange exchange, JsonObject country, String term) throws IOException {
        if (term == null || term.isBlank()) { send(exchange, 400, message("a suggestion needs a query")); return; }
        String prefix = term.toLowerCase(Locale.ROOT).trim();
        Map<String, JsonObject> found = new LinkedHashMap<>();
        for (JsonElement e : country.getAsJsonArray("articles")) {
            String name = e.getAsJsonObject().get("name").getAsString();
            if (startsAWord(name, prefix)) found.putIfAbsent(name, suggestion(name, null, false));
            String brand = brand(e.getAsJsonObject());
            if (brand != null && startsAWord(brand, prefix)) found.putIfAbsent(brand, suggestion(brand, null, true));
        }
        collectCategories(country.getAsJsonArray("categories"), prefix, found);
        JsonArray suggestions = new JsonArray();
        found.values().stream().limit(10).forEach(suggestions::add);
        JsonObject body = new JsonObject();
        body.add("suggestions", suggestions);
        send(exchange, 200, body.toString());
    }

    private void articles(HttpExchange exchange, JsonObject country, String id, Map<String, List<String>> query) throws IOException {
        List<String> ids = id != null ? List.of(id) : query.getOrDefault("id", List.of());
        JsonArray found = new JsonArray();
        for (String wanted : ids) {
            JsonObject article = article(country, wanted);
            if (article != null) found.add(article);
        }
        if (id != null) {
            if (found.size() == 0) send(exchange, 404, message("no article " + id));
            else send(exchange, 200, found.get(0).toString());
        } else {
            send(exchange, 200, found.toString());
        }
    }

    private void tailored(HttpExchange exchange, JsonObject user, String countryCode, String what, String store,
                          Map<String, List<String>> query) throws IOException {
        String country = countryCode.toUpperCase(Locale.ROOT);
        JsonObject assortment = readJson("assortment.json").getAsJsonObject().getAsJsonObject(country);
        JsonArray stores = readJson("stores.json").getAsJsonObject().getAsJsonArray(country);
        boolean knownStore = false;
        if (stores != null) for (JsonElement e : stores) knownStore |= e.getAsJsonObject().get("id").getAsString().equals(store);
        if (assortment == null || !knownStore) { send(exchange, 404, message("no store " + store + " in " + countryCode)); return; }
        String customer = first(query, "customerNumber");
        if (customer == null && what.equals("detailed")) { send(exchange, 400, message("suggestions need a customerNumber")); return; }
        if (customer != null && !holds(user, customer)) { send(exchange, 403, message("customer " + customer + " is not yours")); return; }
        Map<String, Integer> frequency = new LinkedHashMap<>();
        String business = first(query, "businessId");
        JsonObject allLists = readJson("orderlists.json").getAsJsonObject();
        JsonObject lists = customer == null ? null : allLists.getAsJsonObject(business != null && allLists.has(business) ? business : customer);
        if (lists != null) {
            List<JsonElement> references = new ArrayList<>();
            lists.getAsJsonArray("lists").forEach(l -> l.getAsJsonObject().getAsJsonArray("articles").forEach(references::add));
            lists.getAsJsonArray("ciplist").forEach(references::add);
            lists.getAsJsonArray("recentlyboughtlist").forEach(references::add);
            for (JsonElement r : references) frequency.merge(r.getAsJsonObject().get("shopVariantId").getAsString(), 1, Integer::sum);
        }
        JsonArray body = new JsonArray();
        if (what.equals("detailed")) {
            frequency.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(entry -> {
                JsonObject article = article(assortment, entry.getKey());
                if (article == null) return;
                JsonObject suggestion = new JsonObject();
                suggestion.addProperty("frequency", entry.getValue());
                suggestion.add("article", article);
                body.add(suggestion);
            });
        } else {
            String category = null;
            for (String filter : query.getOrDefault("filter", List.of())) if (filter.startsWith("category:")) category = filter.substring("category:".length());
            List<JsonObject> promoted = new ArrayList<>();
            for (JsonElement e : assortment.getAsJsonArray("articles")) {
                JsonObject article = e.getAsJsonObject();
                if (promoted(article) && (category == null || inCategory(article, category, assortment.getAsJsonArray("categories")))) promoted.add(article);
            }
            promoted.sort((a, b) -> frequency.getOrDefault(b.get("shopVariantId").getAsString(), 0) - frequency.getOrDefault(a.get("shopVariantId").getAsString(), 0));
            promoted.forEach(body::add);
        }
        send(exchange, 200, body.toString());
    }

    /** A list as the app reads it: id, name, the store and its article references with their count. */
    private static JsonObject list(JsonObject list, JsonObject customer) {
        JsonObject body = new JsonObject();
        body.addProperty("listId", list.get("listId").getAsString());
        body.addProperty("name", list.get("name").getAsString());
        body.addProperty("storeNumber", customer.get("storeNumber").getAsString());
        JsonArray articles = list.getAsJsonArray("articles");
        body.addProperty("articleCount", articles.size());
        body.add("articles", articles);
        return body;
    }

    private static boolean holds(JsonObject user, String customerId) {
        JsonObject person = user.getAsJsonObject("person");
        if (person == null || !person.has("cards")) return false;
        for (JsonElement card : person.getAsJsonArray("cards")) {
            JsonObject c = card.getAsJsonObject();
            if (customerId.equals(string(c, "customerNumber"))) return true;
            JsonObject business = c.getAsJsonObject("business");
            if (business != null && customerId.equals(string(business, "businessId"))) return true;
        }
        return false;
    }

    private static JsonObject article(JsonObject country, String variantId) {
        for (JsonElement e : country.getAsJsonArray("articles")) {
            if (e.getAsJsonObject().get("shopVariantId").getAsString().equals(variantId)) return e.getAsJsonObject();
        }
        return null;
    }

    private static String searchText(JsonObject article) {
        StringBuilder text = new StringBuilder(article.get("name").getAsString());
        for (JsonElement b : article.getAsJsonArray("bundles")) {
            JsonObject bundle = b.getAsJsonObject();
            text.append(' ').append(string(bundle, "brand")).append(' ').append(string(bundle, "description"));
            if (bundle.has("gtins")) for (JsonElement gtin : bundle.getAsJsonArray("gtins")) text.append(' ').append(gtin.getAsString());
        }
        return text.toString().toLowerCase(Locale.ROOT);
    }

    private static boolean promoted(JsonObject article) {
        for (JsonElement b : article.getAsJsonArray("bundles")) {
            JsonObject price = b.getAsJsonObject().getAsJsonObject("price");
            if (price != null && price.has("promotion") && !price.get("promotion").isJsonNull()) return true;
        }
        return false;
    }

    private static String brand(JsonObject article) {
        JsonArray bundles = article.getAsJsonArray("bundles");
        return bundles.size() > 0 ? string(bundles.get(0).getAsJsonObject(), "brand") : null;
    }

    /** True when the article sits in the category or in one below it. */
    private static boolean inCategory(JsonObject article, String categoryId, JsonArray tree) {
        JsonObject category = find(tree, categoryId);
        if (category == null) return false;
        List<String> ids = new ArrayList<>();
        ids(category, ids);
        for (JsonElement c : article.getAsJsonArray("categoryIds")) if (ids.contains(c.getAsString())) return true;
        return false;
    }

    private static JsonObject find(JsonArray tree, String id) {
        for (JsonElement e : tree) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("categoryId").getAsString().equals(id)) return c;
            JsonObject below = find(c.getAsJsonArray("children"), id);
            if (below != null) return below;
        }
        return null;
    }

    private static void ids(JsonObject category, List<String> into) {
        into.add(category.get("categoryId").getAsString());
        for (JsonElement c : category.getAsJsonArray("children")) ids(c.getAsJsonObject(), into);
    }

    /** The tree under a root node "0", as the categories endpoint answers it. */
    private static JsonObject root(JsonArray children) {
        JsonObject root = new JsonObject();
        root.addProperty("categoryId", "0");
        root.addProperty("name", "");
        root.add("children", children.deepCopy());
        return root;
    }

    /** The tree with each node's articleCount taken from the hits; nodes without hits are left out. */
    private static JsonObject counted(JsonObject node, List<JsonObject> hits, JsonArray tree) {
        JsonObject copy = new JsonObject();
        copy.addProperty("categoryId", node.get("categoryId").getAsString());
        copy.addProperty("name", node.get("name").getAsString());
        int count = 0;
        for (JsonObject hit : hits) if (node.get("categoryId").getAsString().equals("0") || inCategory(hit, node.get("categoryId").getAsString(), tree)) count++;
        copy.addProperty("articleCount", count);
        JsonArray children = new JsonArray();
        for (JsonElement c : node.getAsJsonArray("children")) {
            JsonObject child = counted(c.getAsJsonObject(), hits, tree);
            if (child.get("articleCount").getAsInt() > 0) children.add(child);
        }
        copy.add("children", children);
        return copy;
    }

    private static void collectCategories(JsonArray tree, String prefix, Map<String, JsonObject> found) {
        collectCategories(tree, null, prefix, found);
    }

    private static void collectCategories(JsonArray tree, String parent, String prefix, Map<String, JsonObject> found) {
        for (JsonElement e : tree) {
            JsonObject c = e.getAsJsonObject();
            String name = c.get("name").getAsString();
            if (startsAWord(name, prefix)) {
                JsonObject s = suggestion(name, parent, false);
                s.addProperty("categoryId", c.get("categoryId").getAsString());
                found.putIfAbsent("category:" + name, s);
            }
            collectCategories(c.getAsJsonArray("children"), name, prefix, found);
        }
    }

    private static JsonObject suggestion(String text, String parent, boolean isBrand) {
        JsonObject s = new JsonObject();
        s.addProperty("text", text);
        s.addProperty("isBrand", isBrand);
        s.addProperty("categoryParentName", parent);
        return s;
    }

    private static boolean startsAWord(String text, String prefix) {
        for (String word : text.toLowerCase(Locale.ROOT).split("[\\s,/&()-]+")) if (word.startsWith(prefix)) return true;
        return text.toLowerCase(Locale.ROOT).startsWith(prefix);
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static int parseInt(String s, int otherwise) {
        try {
            return s == null ? otherwise : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String first(Map<String, List<String>> query, String key) {
        List<String> values = query.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> query = new LinkedHashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            query.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return query;
    }

    private JsonElement readJson(String name) throws IOException {
        return JsonParser.parseString(Files.readString(dataDir.resolve(name)));
    }

    private static String message(String text) {
        JsonObject body = new JsonObject();
        body.addProperty("message", text);
        return body.toString();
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
