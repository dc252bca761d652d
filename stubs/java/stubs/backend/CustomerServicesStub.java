/*
 * Stand-in for the maker's customer services that the app calls (shared/notes/api_endpoints.txt):
 * push categories and push registration, cardholder consent, the invoice list (MRI) with its
 * articles and PDFs, and the customer invoice settings. BackendStub hands each request to
 * handle(); the answers come from the state kept here per signed-in user and from the data files
 * stubs/data/push_categories.json and stubs/data/invoices.json.
 */
package stubs.backend;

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
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class CustomerServicesStub {

    private static final String PUSH_CATEGORIES = "/companion-push-registration/v1/pushCategories/subscription/companion-app";
    private static final String PUSH_SUBSCRIPTION = "/companion-push-registration/v1/subscription";
    private static final Pattern CONSENT = Pattern.compile("/companion-consent-service/v1/cardholder/([^/]+)/([^/]+)/([^/]+)/([^/]+)");
    private static final Pattern INVOICE_ARTICLES = Pattern.compile("/v1/customer/invoices/([^/]+)/articles");
    private static final Pattern INVOICE_PDF = Pattern.compile("/v1/customer/invoices/([^/]+)/pdf/?");
    private static final int INVOICE_PAGE = 2;

    private final Path dataDir;
    private final Function<HttpExchange, JsonObject> users;
    private final Function<HttpExchange, String> baseUrl;
    private final Map<String, Set<String>> pushSubscriptions = new ConcurrentHashMap<>();
    private final Map<String, JsonElement> pushRegistrations = new ConcurrentHashMap<>();
    private final Map<String, JsonArray> consents = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Boolean>> invoiceSettings = new ConcurrentHashMap<>();

    CustomerServicesStub(Path dataDir, Function<HttpExchange, JsonObject> users, Function<HttpExchange, String> baseUrl) {
        this.dataDir = dataDir;
        this.users = users;
        this.baseUrl = baseUrl;
    }

    /** Answers the request if it is one of these services; false leaves it to the caller. */
    boolean handle(HttpExchange exchange, String method, String path) throws IOException {
        Matcher m;
        boolean ours = path.equals(PUSH_CATEGORIES) || path.equals(PUSH_SUBSCRIPTION) || path.equals("/v1/settings/customer")
                || path.equals("/v1/customer/invoices") || path.startsWith("/v1/customer/invoices/")
                || path.startsWith("/companion-consent-service/v1/cardholder");
        if (!ours) return false;
        JsonObject user = users.apply(exchange);
        if (user == null) { send(exchange, 401, "{\"message\":\"Unauthorized\"}"); return true; }
        String username = user.get("username").getAsString();
        if (path.equals(PUSH_CATEGORIES)) {
            Set<String> subscribed = pushSubscriptions.computeIfAbsent(username, k -> ConcurrentHashMap.newKeySet());
            if ("POST".equals(method)) body(exchange).getAsJsonArray().forEach(c -> subscribed.add(c.getAsString()));
            else if ("DELETE".equals(method)) body(exchange).getAsJsonArray().forEach(c -> subscribed.remove(c.getAsString()));
            send(exchange, 200, "GET".equals(method) ? pushCategories(subscribed).toString() : "{}");
        } else if (path.equals(PUSH_SUBSCRIPTION)) {
            if ("POST".equals(method)) pushRegistrations.put(username, body(exchange));
            else pushRegistrations.remove(username);
            send(exchange, 200, "{}");
        } else if ((m = CONSENT.matcher(path)).matches() && "GET".equals(method)) {
            send(exchange, 200, consents.getOrDefault(String.join("/", m.group(1), m.group(2), m.group(3), m.group(4)), new JsonArray()).toString());
        } else if (path.equals("/companion-consent-service/v1/cardholder") && "POST".equals(method)) {
            setConsent(exchange);
        } else if (path.equals("/v1/settings/customer")) {
            settings(exchange, method);
        } else if (path.equals("/v1/customer/invoices") && "GET".equals(method)) {
            invoices(exchange, username);
        } else if ((m = INVOICE_ARTICLES.matcher(path)).matches()) {
            JsonObject invoice = invoice(username, m.group(1));
            if (invoice == null) { send(exchange, 404, "{\"message\":\"no such invoice\"}"); return true; }
            articles(exchange, invoice);
        } else if ((m = INVOICE_PDF.matcher(path)).matches()) {
            JsonObject invoice = invoice(username, m.group(1));
            if (invoice == null) { send(exchange, 404, "{\"message\":\"no such invoice\"}"); return true; }
            pdf(exchange, invoice);
        } else {
            send(exchange, 404, "{\"message\":\"no such endpoint\"}");
        }
        return true;
    }

    /** The push registration (its request body) a user's device sent last, or null. */
    JsonElement pushRegistration(String username) {
        return pushRegistrations.get(username);
    }

    private JsonObject pushCategories(Set<String> subscribed) throws IOException {
        JsonArray sections = new JsonArray();
        for (JsonElement e : read("push_categories.json").getAsJsonArray()) {
            JsonObject section = new JsonObject();
            section.addProperty("name", e.getAsJsonObject().get("name").getAsString());
            JsonArray categories = new JsonArray();
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("categories")) {
                JsonObject category = new JsonObject();
                category.addProperty("category", c.getAsString());
                category.addProperty("subscribed", subscribed.contains(c.getAsString()));
                categories.add(category);
            }
            section.add("categories", categories);
            sections.add(section);
        }
        JsonObject pushCategories = new JsonObject();
        pushCategories.add("sections", sections);
        JsonObject body = new JsonObject();
        body.add("pushCategories", pushCategories);
        return body;
    }

    /** Stores the permissions given for one cardholder; a later GET lists them. */
    private void setConsent(HttpExchange exchange) throws IOException {
        JsonObject request = body(exchange).getAsJsonObject();
        String key = String.join("/", request.get("country").getAsString(), request.get("store").getAsString(),
                request.get("customer").getAsString(), request.get("cardholder").getAsString());
        JsonArray stored = new JsonArray();
        for (JsonElement permission : request.getAsJsonArray("permissions")) {
            JsonObject entry = new JsonObject();
            entry.addProperty("business_id", request.get("customer").getAsString());
            entry.addProperty("cardholder_id", request.get("cardholder").getAsString());
            entry.addProperty("country", request.get("country").getAsString());
            entry.add("permission", permission);
            entry.addProperty("source", request.get("source").getAsString());
            stored.add(entry);
        }
        consents.put(key, stored);
        send(exchange, 200, "{}");
    }

    /** Printout is on and e-mail notification off until a PUT changes them, per cardholder. */
    private void settings(HttpExchange exchange, String method) throws IOException {
        JsonArray response = new JsonArray();
        if ("PUT".equals(method)) {
            for (JsonElement item : body(exchange).getAsJsonArray()) {
                String cardholder = item.getAsJsonObject().get("customer").getAsString();
                Map<String, Boolean> values = settingsOf(cardholder);
                for (JsonElement s : item.getAsJsonObject().getAsJsonArray("settings")) {
                    values.put(s.getAsJsonObject().get("setting").getAsString(), s.getAsJsonObject().get("value").getAsBoolean());
                }
                response.add(settingsItem(cardholder, values));
            }
        } else {
            String query = exchange.getRequestURI().getQuery();
            String ids = query != null && query.startsWith("cardholderIds=") ? query.substring("cardholderIds=".length()) : "";
            for (String cardholder : ids.split(",")) {
                if (!cardholder.isEmpty()) response.add(settingsItem(cardholder, settingsOf(cardholder)));
            }
        }
        send(exchange, 200, response.toString());
    }

    private Map<String, Boolean> settingsOf(String cardholder) {
        return invoiceSettings.computeIfAbsent(cardholder, k -> {
            Map<String, Boolean> values = new ConcurrentHashMap<>();
            values.put("PRINTOUT", true);
            values.put("MAIL_NOTIFICATION", false);
            return values;
        });
    }

    private static JsonObject settingsItem(String cardholder, Map<String, Boolean> values) {
        JsonObject customer = new JsonObject();
        customer.addProperty("cardholderId", cardholder.replaceAll("\\D", ""));
        JsonArray settings = new JsonArray();
        values.forEach((name, value) -> {
            JsonObject details = new JsonObject();
            details.addProperty("name", name);
            details.addProperty("defaultValue", name.equals("PRINTOUT"));
            JsonObject setting = new JsonObject();
            setting.add("setting", details);
            setting.addProperty("value", value);
            settings.add(setting);
        });
        JsonObject item = new JsonObject();
        item.add("customer", customer);
        item.add("settings", settings);
        return item;
    }

    /** One page of the user's invoices, newest first, with a next link while more remain. */
    private void invoices(HttpExchange exchange, String username) throws IOException {
        Map<String, String> query = query(exchange);
        int start = Integer.parseInt(query.getOrDefault("start", "0"));
        JsonArray all = userInvoices(username);
        JsonArray page = new JsonArray();
        for (int i = start; i < Math.min(all.size(), start + INVOICE_PAGE); i++) {
            page.add(invoiceJson(exchange, all.get(i).getAsJsonObject()));
        }
        JsonObject embedded = new JsonObject();
        embedded.add("customerInvoices", page);
        JsonObject links = new JsonObject();
        if (start + INVOICE_PAGE < all.size()) {
            JsonObject next = new JsonObject();
            next.addProperty("href", baseUrl.apply(exchange) + "v1/customer/invoices?start=" + (start + INVOICE_PAGE));
            links.add("next", next);
        }
        JsonObject body = new JsonObject();
        body.add("_embedded", embedded);
        body.add("_links", links);
        body.addProperty("limit", INVOICE_PAGE);
        body.addProperty("numFound", all.size());
        body.addProperty("start", start);
        send(exchange, 200, body.toString());
    }

    private JsonObject invoiceJson(HttpExchange exchange, JsonObject invoice) {
        JsonObject json = invoice.deepCopy();
        json.remove("articles");
        double net = 0, gross = 0;
        for (JsonElement a : invoice.getAsJsonArray("articles")) {
            JsonObject article = a.getAsJsonObject();
            double line = article.get("quantity").getAsDouble() * article.get("netAmount").getAsDouble();
            net += line;
            gross += line * (1 + article.get("vatRate").getAsDouble());
        }
        json.addProperty("netAmount", Math.round(net * 100) / 100.0);
        json.addProperty("totalAmount", Math.round(gross * 100) / 100.0);
        String self = baseUrl.apply(exchange) + "v1/customer/invoices/" + invoice.get("transactionId").getAsString();
        JsonObject links = new JsonObject();
        links.add("self", link(self));
        links.add("articles", link(self + "/articles"));
        links.add("download", link(self + "/pdf"));
        json.add("_links", links);
        return json;
    }

    private void articles(HttpExchange exchange, JsonObject invoice) throws IOException {
        JsonArray articles = new JsonArray();
        int line = 0;
        for (JsonElement a : invoice.getAsJsonArray("articles")) {
            JsonObject article = a.getAsJsonObject().deepCopy();
            double unit = article.get("netAmount").getAsDouble();
            double total = article.get("quantity").getAsDouble() * unit;
            double gross = Math.round(total * (1 + article.get("vatRate").getAsDouble()) * 100) / 100.0;
            article.addProperty("totalAmount", gross);
            // The data file gives the unit (colli) net price; the answer carries it and the line's net and gross.
            article.addProperty("itemColliNetAmount", unit);
            article.addProperty("netAmount", Math.round(total * 100) / 100.0);
            article.addProperty("grossAmount", gross);
            article.addProperty("transactionId", invoice.get("transactionId").getAsString());
            article.addProperty("invoiceLineSequenceNumber", ++line);
            article.remove("vatRate");
            articles.add(article);
        }
        JsonObject embedded = new JsonObject();
        embedded.add("customerArticles", articles);
        JsonObject body = new JsonObject();
        body.add("_embedded", embedded);
        body.addProperty("numFound", articles.size());
        body.addProperty("start", 0);
        send(exchange, 200, body.toString());
    }

    /** A one-page PDF naming the invoice, its articles and its total. */
    private void pdf(HttpExchange exchange, JsonObject invoice) throws IOException {
        StringBuilder text = new StringBuilder("Invoice " + invoice.get("invoiceNumber").getAsString());
        for (JsonElement a : invoice.getAsJsonArray("articles")) {
            JsonObject article = a.getAsJsonObject();
            text.append(" | ").append(article.get("quantity").getAsInt()).append(" x ").append(article.get("description").getAsString());
        }
        exchange.getResponseHeaders().add("Content-Type", "application/pdf");
        exchange.getResponseHeaders().add("Content-Disposition", "attachment; filename=\"" + invoice.get("invoiceNumber").getAsString() + ".pdf\"");
        byte[] bytes = onePagePdf(text.toString());
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) { out.write(bytes); }
    }

    /** A one-page PDF showing one line of text. */
    static byte[] onePagePdf(String text) {
        String stream = "BT /F1 10 Tf 40 800 Td (" + text.replace("(", "[").replace(")", "]") + ") Tj ET";
        String pdf = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>endobj\n"
                + "4 0 obj<</Length " + stream.length() + ">>stream\n" + stream + "\nendstream endobj\n"
                + "5 0 obj<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n";
        return pdf.getBytes(StandardCharsets.ISO_8859_1);
    }

    private JsonArray userInvoices(String username) throws IOException {
        JsonElement invoices = read("invoices.json").getAsJsonObject().get(username);
        return invoices != null ? invoices.getAsJsonArray() : new JsonArray();
    }

    private JsonObject invoice(String username, String transactionId) throws IOException {
        for (JsonElement e : userInvoices(username)) {
            if (e.getAsJsonObject().get("transactionId").getAsString().equals(transactionId)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject link(String href) {
        JsonObject link = new JsonObject();
        link.addProperty("href", href);
        return link;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getQuery();
        if (raw != null) for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        return query;
    }

    private JsonElement read(String name) throws IOException {
        return JsonParser.parseString(Files.readString(dataDir.resolve(name)));
    }

    private static JsonElement body(HttpExchange exchange) throws IOException {
        return JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) { out.write(bytes); }
    }
}
