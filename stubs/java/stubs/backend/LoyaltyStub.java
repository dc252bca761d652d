/*
 * Stand-in for the maker's loyalty services that the app calls (shared/notes/api_endpoints.txt,
 * LoyaltyService and KickbackService): the points and the kickback of one card of the signed-in
 * user, found by the store, customer and card holder numbers of its 22-digit card number; they come
 * from the card's "loyalty" and "kickback" entries in stubs/data/users.json.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class LoyaltyStub {

    private static final Pattern POINTS = Pattern.compile("/loyalty-prime-wrapper/country/([^/]+)/store/(\\d+)/customer/(\\d+)/cardholder/(\\d+)");
    private static final Pattern KICKBACK = Pattern.compile("/companion-loyalty-kickback/v1/([^/]+)/(\\d+)/(\\d+)/(\\d+)");

    private final Function<HttpExchange, JsonObject> users;

    LoyaltyStub(Function<HttpExchange, JsonObject> users) {
        this.users = users;
    }

    /** Answers the request if it is a points or kickback request; false leaves it to the caller. */
    boolean handle(HttpExchange exchange, String method, String path) throws IOException {
        Matcher m = POINTS.matcher(path);
        boolean kickback = !m.matches() && (m = KICKBACK.matcher(path)).matches();
        if (!"GET".equals(method) || !m.matches()) return false;
        JsonObject user = users.apply(exchange);
        if (user == null) { send(exchange, 401, "{\"message\":\"Unauthorized\"}"); return true; }
        if (!user.get("country").getAsString().equalsIgnoreCase(m.group(1))) { send(exchange, 403, "{\"message\":\"other country\"}"); return true; }
        for (JsonElement e : user.getAsJsonObject("person").getAsJsonArray("cards")) {
            JsonObject card = e.getAsJsonObject();
            String number = card.get("customerNumber").getAsString();
            if (number.length() == 22
                    && Integer.parseInt(number.substring(5, 8)) == Integer.parseInt(m.group(2))
                    && Integer.parseInt(number.substring(8, 16)) == Integer.parseInt(m.group(3))
                    && Integer.parseInt(number.substring(16, 18)) == Integer.parseInt(m.group(4))) {
                JsonObject body = new JsonObject();
                if (kickback) {
                    JsonArray list = new JsonArray();
                    if (card.has("kickback")) list.add(card.get("kickback"));
                    body.add("list", list);
                } else {
                    body.add("data", card.has("loyalty") ? card.get("loyalty") : new JsonObject());
                    body.addProperty("status", "OK");
                }
                send(exchange, 200, body.toString());
                return true;
            }
        }
        send(exchange, 404, "{\"message\":\"no such card\"}");
        return true;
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
