/*
 * Stand-in for the maker's account services that the app calls (shared/notes/api_endpoints.txt,
 * SignUpApi, EmailValidationApi, PersonApi, InvitationApi): creating an account (e-mail and
 * password, or with a business card), the e-mail check, adding a card and a name to an account,
 * and the shopping allowance's invitations. Accounts are the users of stubs/data/users.json and
 * those registered since; the business cards the backend knows but no user holds yet are in
 * stubs/data/cards.json.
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
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class AccountStub {

    private static final Pattern SIGNUP = Pattern.compile("/signup/api/v1/([a-z]{2})/(person|person-identity|registrable-person)");
    private static final Pattern REGISTER = Pattern.compile("/register/api/v1/([a-z]{2})/(add-cards|cards-to-be-added)");
    private static final Pattern PERSON = Pattern.compile("/personal/api/v1/([a-z]{2})/person");
    private static final Pattern ACCOUNT_STATUS = Pattern.compile("/personal/api/v1/([a-z]{2})/account-flyout-data/status");
    private static final Pattern EMAIL = Pattern.compile("[^\\s@]+@([A-Za-z0-9-]+\\.)+[A-Za-z]{2,}");

    private final Path dataDir;
    private final Function<HttpExchange, JsonObject> users;
    private final Function<HttpExchange, JsonObject> callers;
    private final Callable<JsonArray> allUsers;
    private final BiConsumer<String, JsonObject> saveUser;
    private final Function<HttpExchange, String> baseUrl;
    /** Invitations by allowance id: the issuing user and card. */
    private final Map<String, String[]> invitations = new ConcurrentHashMap<>();

    AccountStub(Path dataDir, Function<HttpExchange, JsonObject> users, Function<HttpExchange, JsonObject> callers,
                Callable<JsonArray> allUsers, BiConsumer<String, JsonObject> saveUser, Function<HttpExchange, String> baseUrl) {
        this.dataDir = dataDir;
        this.users = users;
        this.callers = callers;
        this.allUsers = allUsers;
        this.saveUser = saveUser;
        this.baseUrl = baseUrl;
    }

    /** Answers the request if it is one of these services; false leaves it to the caller. */
    boolean handle(HttpExchange exchange, String method, String path) throws IOException {
        Matcher m;
        try {
            if ((m = SIGNUP.matcher(path)).matches()) {
                if (m.group(2).equals("person") && "POST".equals(method)) signUp(exchange, m.group(1), null);
                else if (m.group(2).equals("person-identity") && "POST".equals(method)) signUp(exchange, m.group(1), body(exchange));
                else if (m.group(2).equals("registrable-person") && "GET".equals(method)) registrable(exchange, m.group(1));
                else return false;
            } else if (path.equals("/email-validation-api/v2.3/email-validation") && "POST".equals(method)) {
                if (callers.apply(exchange) == null) { send(exchange, 401, "{\"message\":\"Unauthorized\"}"); return true; }
                validateEmails(exchange);
            } else if ((m = REGISTER.matcher(path)).matches() || (m = PERSON.matcher(path)).matches() && "PUT".equals(method)) {
                JsonObject user = users.apply(exchange);
                if (user == null) { send(exchange, 401, "{\"message\":\"Unauthorized\"}"); return true; }
                if (path.endsWith("/person")) setName(exchange, user);
                else if (path.endsWith("/cards-to-be-added")) cardsToBeAdded(exchange, user, m.group(1));
                else if ("POST".equals(method)) addCard(exchange, user, m.group(1));
                else return false;
            } else if (ACCOUNT_STATUS.matcher(path).matches() && "GET".equals(method)) {
                // Changes to an account are applied at once, so its data is always up to date.
                if (users.apply(exchange) == null) { send(exchange, 401, "{\"message\":\"Unauthorized\"}"); return true; }
                send(exchange, 200, "{\"upToDate\":true}");
            } else if (path.equals("/companion-inviteme/v1/generate-invite") && "POST".equals(method)) {
                JsonObject user = users.apply(exchange);
                if (user == null) { send(exchange, 401, "{\"message\":\"Unauthorized\"}"); return true; }
                generateInvite(exchange, user);
            } else if (path.equals("/companion-inviteme/v1/activate") && "POST".equals(method)) {
                if (users.apply(exchange) == null) { send(exchange, 401, "{\"message\":\"Unauthorized\"}"); return true; }
                activate(exchange);
            } else {
                return false;
            }
        } catch (IOException | RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
        return true;
    }

    /**
     * A new account: with identity null, from an e-mail and password (no card yet); otherwise from
     * a card the backend knows and no one holds, whose company name matches, with its card.
     */
    private void signUp(HttpExchange exchange, String country, JsonObject identity) throws Exception {
        JsonObject request = identity != null ? identity : body(exchange);
        String email = request.get(identity != null ? "personalEmailAddress" : "email").getAsString();
        String password = request.get("password").getAsString();
        if (!EMAIL.matcher(email).matches()) { validationError(exchange, "email", "not an e-mail address"); return; }
        if (password.length() < 8 || password.contains(" ")) { validationError(exchange, "password", "8 to 50 characters, no spaces"); return; }
        if (findUser(email) != null) { validationError(exchange, "email", "an account with this e-mail exists"); return; }
        JsonArray cards = new JsonArray();
        JsonObject person = new JsonObject();
        if (identity != null) {
            JsonObject card = registrableCard(exchange, country, identity);
            if (card == null) return;
            cards.add(holderCard(card, email));
        }
        person.add("cards", cards);
        JsonObject user = new JsonObject();
        user.addProperty("username", email);
        user.addProperty("password", password);
        user.addProperty("country", country.toUpperCase(Locale.ROOT));
        user.add("allowLists", new JsonObject());
        user.add("person", person);
        user.add("pendingBusinesses", new JsonArray());
        saveUser.accept(email, user);
        JsonObject response = new JsonObject();
        response.addProperty("idamUserId", UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString());
        response.addProperty("cdmPersonId", UUID.randomUUID().toString());
        response.addProperty("challenge", UUID.randomUUID().toString());
        send(exchange, identity != null ? 204 : 201, identity != null ? "" : response.toString());
    }

    private void registrable(HttpExchange exchange, String country) throws Exception {
        Map<String, String> query = query(exchange);
        JsonObject request = new JsonObject();
        query.forEach(request::addProperty);
        if (registrableCard(exchange, country, request) != null) send(exchange, 204, "");
    }

    /** The known card the request names, or null once it answered 404 (unknown, other name) or 409 (held). */
    private JsonObject registrableCard(HttpExchange exchange, String country, JsonObject request) throws Exception {
        String number = request.has("cardNumber") ? request.get("cardNumber").getAsString().replaceAll("\\D", "") : "";
        JsonObject card = knownCard(country, number);
        String company = request.has("companyName") && !request.get("companyName").isJsonNull() ? request.get("companyName").getAsString() : null;
        if (card == null || company != null && !company.trim().equalsIgnoreCase(card.getAsJsonObject("business").get("name").getAsString())) {
            send(exchange, 404, "{\"message\":\"no such card holder\"}");
            return null;
        }
        if (holder(number) != null) { send(exchange, 409, "{\"message\":\"card already registered\"}"); return null; }
        return card;
    }

    /** One entry per address: GOOD when it is a well-formed address, BAD with the issue otherwise. */
    private void validateEmails(HttpExchange exchange) throws IOException {
        JsonObject response = new JsonObject();
        for (JsonElement e : JsonParser.parseString(read(exchange)).getAsJsonArray()) {
            boolean good = EMAIL.matcher(e.getAsString()).matches();
            JsonObject status = new JsonObject();
            status.add("corrections", new JsonArray());
            status.add("errorCodes", new JsonObject());
            JsonArray issues = new JsonArray();
            if (!good) issues.add("invalid syntax");
            status.add("issues", issues);
            status.addProperty("result", good ? "GOOD" : "BAD");
            status.addProperty("resultCode", good ? 0 : 1);
            response.add(e.getAsString(), status);
        }
        send(exchange, 200, response.toString());
    }

    private void setName(HttpExchange exchange, JsonObject user) throws IOException {
        JsonObject name = body(exchange);
        JsonObject changed = user.deepCopy();
        JsonObject person = changed.getAsJsonObject("person");
        person.add("firstName", name.get("firstName"));
        person.add("lastName", name.get("lastName"));
        person.addProperty("fullName", name.get("firstName").getAsString() + " " + name.get("lastName").getAsString());
        saveUser.accept(changed.get("username").getAsString(), changed);
        send(exchange, 200, person.toString());
    }

    /** The card the user may add (a known card no one holds), and the cards the user holds; a nameless person must give a name first. */
    private void cardsToBeAdded(HttpExchange exchange, JsonObject user, String country) throws Exception {
        JsonObject person = user.getAsJsonObject("person");
        if (!person.has("lastName") || person.get("lastName").isJsonNull()) {
            send(exchange, 400, "{\"error\":\"personNameIsMissing\",\"message\":\"the person has no name\",\"validationErrors\":[]}");
            return;
        }
        String number = query(exchange).getOrDefault("cardNumber", "");
        JsonObject card = knownCard(country, number);
        if (card == null) { send(exchange, 404, "{\"message\":\"no such card\"}"); return; }
        if (holder(number) != null) { send(exchange, 409, "{\"message\":\"card already registered\"}"); return; }
        JsonArray existing = new JsonArray();
        for (JsonElement e : person.getAsJsonArray("cards")) existing.add(mainCard(e.getAsJsonObject()));
        JsonObject response = new JsonObject();
        response.add("mainCard", mainCard(card));
        response.add("recurvableCards", new JsonArray());
        response.add("existingCards", existing);
        send(exchange, 200, response.toString());
    }

    /** Multipart: a photo of the card ("cardFile") and its number ("data"); the card joins the user's cards. */
    private void addCard(HttpExchange exchange, JsonObject user, String country) throws Exception {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> parts = multipart(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1), contentType);
        if (!parts.containsKey("cardFile") || parts.get("cardFile").isEmpty() || !parts.containsKey("data")) {
            send(exchange, 400, "{\"error\":\"validationError\",\"message\":\"cardFile and data are needed\"}");
            return;
        }
        String number = JsonParser.parseString(parts.get("data")).getAsJsonObject().get("cardNumber").getAsString();
        JsonObject card = knownCard(country, number);
        if (card == null) { send(exchange, 404, "{\"message\":\"no such card\"}"); return; }
        if (holder(number) != null) { send(exchange, 409, "{\"message\":\"card already registered\"}"); return; }
        JsonObject changed = user.deepCopy();
        changed.getAsJsonObject("person").getAsJsonArray("cards").add(holderCard(card, changed.get("username").getAsString()));
        saveUser.accept(changed.get("username").getAsString(), changed);
        send(exchange, 204, "");
    }

    /** An invitation to shop on one of the user's cards; its id is the code the invited person enters. */
    private void generateInvite(HttpExchange exchange, JsonObject user) throws IOException {
        String number = body(exchange).get("customerNumber").getAsString();
        JsonObject card = null;
        for (JsonElement e : user.getAsJsonObject("person").getAsJsonArray("cards")) {
            if (e.getAsJsonObject().get("customerNumber").getAsString().equals(number)) card = e.getAsJsonObject();
        }
        if (card == null) { send(exchange, 400, "{\"code\":400,\"name\":\"invalidCustomer\",\"description\":\"no card " + number + " on this account\"}"); return; }
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 8).toUpperCase(Locale.ROOT);
        invitations.put(id, new String[] {user.get("username").getAsString(), number});
        String business = card.getAsJsonObject("business").get("name").getAsString();
        JsonObject messages = new JsonObject();
        messages.addProperty("info", "Allowance for " + business);
        messages.addProperty("share", user.get("username").getAsString() + " invites you to shop for " + business);
        JsonObject response = new JsonObject();
        response.addProperty("allowanceId", id);
        response.addProperty("url", baseUrl.apply(exchange) + "companion-allowance/activate?code=" + id);
        response.add("messages", messages);
        send(exchange, 200, response.toString());
    }

    /** The issuer's name and the invited card for a known code; 404 for another code. */
    private void activate(HttpExchange exchange) throws Exception {
        String[] invitation = invitations.get(body(exchange).get("allowanceId").getAsString().trim().toUpperCase(Locale.ROOT));
        JsonObject issuer = invitation != null ? findUser(invitation[0]) : null;
        if (issuer == null) { send(exchange, 404, "{\"code\":404,\"name\":\"notFound\",\"description\":\"unknown allowance\"}"); return; }
        JsonObject person = issuer.getAsJsonObject("person").deepCopy();
        JsonArray cards = new JsonArray();
        for (JsonElement e : person.getAsJsonArray("cards")) {
            if (e.getAsJsonObject().get("customerNumber").getAsString().equals(invitation[1])) cards.add(e);
        }
        person.add("cards", cards);
        JsonObject response = new JsonObject();
        response.add("personDetails", person);
        send(exchange, 200, response.toString());
    }

    private JsonObject findUser(String username) throws Exception {
        for (JsonElement e : allUsers.call()) {
            if (e.getAsJsonObject().get("username").getAsString().equalsIgnoreCase(username)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The user holding the card, or null. */
    private JsonObject holder(String number) throws Exception {
        for (JsonElement e : allUsers.call()) {
            for (JsonElement c : e.getAsJsonObject().getAsJsonObject("person").getAsJsonArray("cards")) {
                if (c.getAsJsonObject().get("customerNumber").getAsString().equals(number)) return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject knownCard(String country, String number) throws IOException {
        JsonElement cards = JsonParser.parseString(Files.readString(dataDir.resolve("cards.json"))).getAsJsonObject().get(country.toUpperCase(Locale.ROOT));
        for (JsonElement e : cards != null ? cards.getAsJsonArray() : new JsonArray()) {
            if (e.getAsJsonObject().get("customerNumber").getAsString().equals(number)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A known card as a holder's card in users.json. */
    private static JsonObject holderCard(JsonObject card, String email) {
        JsonObject held = card.deepCopy();
        held.addProperty("email", email);
        held.addProperty("isLegalRepresentative", true);
        return held;
    }

    private static JsonObject mainCard(JsonObject card) {
        JsonObject main = new JsonObject();
        main.addProperty("cardNumber", card.get("customerNumber").getAsString());
        main.addProperty("companyName", card.getAsJsonObject("business").get("name").getAsString());
        main.addProperty("type", card.get("cardType").getAsString());
        return main;
    }

    private static void validationError(HttpExchange exchange, String element, String message) throws IOException {
        send(exchange, 400, "{\"error\":\"validationError\",\"message\":\"" + message + "\",\"validationErrors\":[{\"element\":\"" + element + "\",\"message\":\"" + message + "\"}]}");
    }

    /** The text of each part of a multipart body by its name. */
    private static Map<String, String> multipart(String body, String contentType) {
        Map<String, String> parts = new HashMap<>();
        if (contentType == null || !contentType.contains("boundary=")) return parts;
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : body.split(Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]+)\"").matcher(part);
            if (headerEnd < 0 || !name.find() || name.start() > headerEnd) continue;
            String content = part.substring(headerEnd + 4);
            parts.put(name.group(1), content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content);
        }
        return parts;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    private static String read(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        return JsonParser.parseString(read(exchange)).getAsJsonObject();
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, code == 204 ? -1 : bytes.length);
        if (code != 204) try (OutputStream out = exchange.getResponseBody()) { out.write(bytes); }
    }
}
