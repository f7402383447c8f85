/*
 * Serves catalog photos in Unsplash's shape for /photos/random and the fixed Unsplash image
 * addresses, but unlike Unsplash it never limits the request rate or sends Unsplash's X-Ratelimit
 * headers, and which photos come back depends only on the shuffle.
 */
package server;

import com.google.firebase.firestore.core.FirestoreClient;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's back end and for the Unsplash API (neither can be reached here): a small HTTP server on this
 * machine that answers the paths of AlbumApi (under /api/v1/), BillingApi (under /api/) and UnsplashApi's
 * photos/random. Photo lists come from server/catalog.json, image files from server/images/ (each photo's URL names
 * the photo, as the app tells photos apart by URL, though photos share files; also under the paths of
 * the fixed Unsplash image addresses that the code names, its "cdn" map); users are the
 * users/{uid} documents of the Firestore stand-in, so the app reads back what this server wrote. No payment, promo
 * code or purchase token is valid unless the code that starts the server says so (paymentVerifier, promoCodes), so a
 * user is premium only after a payment it recorded.
 * Standalone: java -cp "$(cat app/target/fastcp.txt):app/target/classes" server.ApiServer [port] (default 8080).
 */
public final class ApiServer {
    private static final Pattern ALBUM_IMAGES = Pattern.compile("/api/v1/teams/([^/]+)/albums/(\\d+)/images");
    private static final Pattern ALBUMS = Pattern.compile("/api/v1/teams/([^/]+)/albums");
    private static final Pattern FEED = Pattern.compile("/api/v1/teams/([^/]+)/feed");
    private static final Pattern SUBSCRIPTION = Pattern.compile("/api/payments/subscription/([^/]+)");

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final JsonObject catalog = readJson("/server/catalog.json");
    private final HttpServer http;

    /** Tells whether a purchase token or payment nonce is a real payment; none is by default. */
    public volatile Predicate<String> paymentVerifier = token -> false;
    /** Promo codes by code: {"plan": {"plan_id", "name", "type", "price"}, "quantity"}; none by default. A code of price 0 makes its user premium; any other is a discount on its plan, to be paid. */
    public final Map<String, JsonObject> promoCodes = new ConcurrentHashMap<>();
    /** Requests seen, as "METHOD path", oldest first. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts a server on the port (0 for any free one). */
    public static ApiServer start(int port) throws IOException {
        ApiServer server = new ApiServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Serving " + server.url() + " (run the app with -Dsplashy.server=" + server.url() + ")");
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        requests.add(method + " " + path);
        try {
            if (path.startsWith("/images/")) {
                serveImage(exchange, path.substring("/images/".length()));
                return;
            }
            // A fixed Unsplash image address is answered with its mapped PNG whatever its query
            // asks, whereas Unsplash's image host resizes and re-encodes by parameters such as w,
            // h and fm.
            if (catalog.getAsJsonObject("cdn").has(path)) {
                serveImage(exchange, catalog.getAsJsonObject("cdn").get(path).getAsString());
                return;
            }
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
            Matcher m;
            if ("GET".equals(method) && path.equals("/photos/random")) {
                unsplashRandom(exchange, query, base);
            } else if ("GET".equals(method) && (m = ALBUM_IMAGES.matcher(path)).matches()) {
                if (authorized(exchange, m.group(1))) {
                    JsonObject album = album(Integer.parseInt(m.group(2)));
                    if (album == null) {
                        reply(exchange, 404, message("Album not found."));
                    } else {
                        List<JsonObject> page = page(images(Collections.singletonList(album), base), query).images;
                        JsonObject body = new JsonObject();
                        body.add("images", gson.toJsonTree(page));
                        reply(exchange, 200, body);
                    }
                }
            } else if ("GET".equals(method) && (m = ALBUMS.matcher(path)).matches()) {
                if (authorized(exchange, m.group(1))) {
                    JsonArray albums = new JsonArray();
                    for (JsonElement album : catalog.getAsJsonArray("albums")) {
                        albums.add(albumDto(album.getAsJsonObject(), base));
                    }
                    reply(exchange, 200, albums);
                }
            } else if ("GET".equals(method) && (m = FEED.matcher(path)).matches()) {
                if (authorized(exchange, m.group(1))) {
                    feed(exchange, query, base);
                }
            } else if (path.startsWith("/api/") && !path.startsWith("/api/v1/")) {
                JsonObject body = "GET".equals(method) ? new JsonObject() : readBody(exchange);
                billing(exchange, method, path.substring("/api/".length()), body);
            } else {
                reply(exchange, 404, message("Not found."));
            }
        } catch (RuntimeException e) {
            reply(exchange, 400, message(String.valueOf(e.getMessage())));
        }
    }

    // ---- Unsplash

    private void unsplashRandom(HttpExchange exchange, Map<String, String> query, String base) throws IOException {
        // Only the Authorization header is read, and any key after "Client-ID " passes; Unsplash
        // also takes the key as a client_id query parameter and rejects keys it does not know.
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Client-ID ")) {
            JsonObject error = new JsonObject();
            error.add("errors", gson.toJsonTree(Collections.singletonList("OAuth error: The access token is invalid")));
            reply(exchange, 401, error);
            return;
        }
        // Of the query, only count is read: query, collections or orientation are ignored, while
        // Unsplash narrows its random pick by them.
        int count = Integer.parseInt(query.getOrDefault("count", "1"));
        if (count < 1 || count > 30) {
            JsonObject error = new JsonObject();
            error.add("errors", gson.toJsonTree(Collections.singletonList("count must be between 1 and 30")));
            reply(exchange, 400, error);
            return;
        }
        List<JsonObject> photos = new ArrayList<>();
        for (JsonElement photo : catalog.getAsJsonArray("unsplash")) {
            photos.add(photo.getAsJsonObject());
        }
        Collections.shuffle(photos, random);
        // The result is always an array, even when count is absent; Unsplash sends a single photo
        // object unless count is given.
        JsonArray result = new JsonArray();
        for (JsonObject photo : photos.subList(0, Math.min(count, photos.size()))) {
            String image = base + "/images/" + photo.get("file").getAsString() + "?photo=" + photo.get("id").getAsString();
            JsonObject urls = new JsonObject();
            // Every size names the same file, whereas Unsplash's raw, full, regular, small and
            // thumb URLs give the image at different widths.
            for (String size : new String[] {"raw", "full", "regular", "small", "thumb"}) {
                urls.addProperty(size, image);
            }
            // Unsplash's links also carry self, download and download_location; only html is set
            // here.
            JsonObject links = new JsonObject();
            links.addProperty("html", base + "/unsplash/photos/" + photo.get("id").getAsString());
            // A photo here has only id, urls, user and links; Unsplash's also carries fields such
            // as width, height, color, description and likes.
            JsonObject response = new JsonObject();
            response.addProperty("id", photo.get("id").getAsString());
            response.add("urls", urls);
            response.add("user", photo.get("user"));
            response.add("links", links);
            result.add(response);
        }
        reply(exchange, 200, result);
    }

    // ---- Albums and feed

    /** The team id and bearer token must be those of the settings document's apiSettings. */
    private boolean authorized(HttpExchange exchange, String teamId) throws IOException {
        JsonObject api = FirestoreClient.read("settings").getAsJsonObject("apiSettings");
        String expected = "Bearer " + api.get("androidUserToken").getAsString();
        if (!expected.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            reply(exchange, 401, message("Unauthenticated."));
            return false;
        }
        if (!api.get("teamId").getAsString().equals(teamId)) {
            reply(exchange, 404, message("Team not found."));
            return false;
        }
        return true;
    }

    private void feed(HttpExchange exchange, Map<String, String> query, String base) throws IOException {
        List<JsonObject> albums = new ArrayList<>();
        for (String id : query.getOrDefault("albums", "").split(",")) {
            JsonObject album = id.trim().isEmpty() ? null : album(Integer.parseInt(id.trim()));
            if (album != null) {
                albums.add(album);
            }
        }
        Page page = page(images(albums, base), query);
        JsonObject meta = new JsonObject();
        meta.addProperty("current_page", page.current);
        meta.addProperty("from", page.images.isEmpty() ? 0 : page.from);
        meta.addProperty("last_page", page.last);
        meta.addProperty("per_page", page.perPage);
        meta.addProperty("to", page.images.isEmpty() ? 0 : page.from + page.images.size() - 1);
        meta.addProperty("total", page.total);
        JsonObject body = new JsonObject();
        body.add("images", gson.toJsonTree(page.images));
        body.add("meta", meta);
        reply(exchange, 200, body);
    }

    private JsonObject album(int id) {
        for (JsonElement album : catalog.getAsJsonArray("albums")) {
            if (album.getAsJsonObject().get("id").getAsInt() == id) {
                return album.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject albumDto(JsonObject album, String base) {
        JsonObject dto = new JsonObject();
        dto.addProperty("id", album.get("id").getAsInt());
        dto.addProperty("name", album.get("name").getAsString());
        dto.addProperty("description", album.get("description").getAsString());
        dto.addProperty("cover_url", base + "/images/" + album.get("cover").getAsString());
        dto.addProperty("url", base + "/albums/" + album.get("id").getAsInt());
        dto.addProperty("is_default", album.get("isDefault").getAsInt());
        return dto;
    }

    private List<JsonObject> images(List<JsonObject> albums, String base) {
        List<JsonObject> images = new ArrayList<>();
        for (JsonObject album : albums) {
            for (JsonElement element : album.getAsJsonArray("images")) {
                JsonObject image = element.getAsJsonObject();
                String file = base + "/images/" + image.get("file").getAsString() + "?photo=" + image.get("id").getAsInt();
                JsonObject urls = new JsonObject();
                urls.addProperty("small", file);
                urls.addProperty("medium", file);
                urls.addProperty("full", file);
                JsonObject dto = new JsonObject();
                dto.addProperty("id", image.get("id").getAsInt());
                dto.addProperty("name", image.get("name").getAsString());
                dto.addProperty("description", "");
                dto.add("urls", urls);
                dto.add("album", albumDto(album, base));
                dto.addProperty("info_url", base + "/photos/" + image.get("id").getAsInt());
                dto.addProperty("is_premium", image.get("premium").getAsBoolean());
                images.add(dto);
            }
        }
        return images;
    }

    /** One page of the list: page and page_size from the query (1 and 30 when absent). */
    private static Page page(List<JsonObject> all, Map<String, String> query) {
        Page page = new Page();
        page.current = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
        page.perPage = Math.max(1, Integer.parseInt(query.getOrDefault("page_size", "30")));
        page.total = all.size();
        page.last = Math.max(1, (all.size() + page.perPage - 1) / page.perPage);
        page.from = (page.current - 1) * page.perPage + 1;
        int start = Math.min(all.size(), page.from - 1);
        page.images = all.subList(start, Math.min(all.size(), start + page.perPage));
        return page;
    }

    private static final class Page {
        int current;
        int perPage;
        int total;
        int last;
        int from;
        List<JsonObject> images;
    }

    private void serveImage(HttpExchange exchange, String name) throws IOException {
        InputStream in = name.matches("[a-z]+\\.png") ? ApiServer.class.getResourceAsStream("/server/images/" + name) : null;
        if (in == null) {
            reply(exchange, 404, message("Not found."));
            return;
        }
        byte[] bytes;
        try (InputStream stream = in) {
            bytes = stream.readAllBytes();
        }
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- Users, devices, payments, promo codes

    private void billing(HttpExchange exchange, String method, String path, JsonObject body) throws IOException {
        String uid = body.has("uid") ? body.get("uid").getAsString() : null;
        Matcher m = SUBSCRIPTION.matcher("/api/" + path);
        if ("POST".equals(method) && path.equals("user")) {
            JsonObject user = user(uid);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("isPremium", false);
            }
            for (String field : new String[] {"name", "email", "phone"}) {
                if (body.has(field) && !body.get(field).isJsonNull()) {
                    user.add(field, body.get(field));
                }
            }
            addDevice(user, body);
            saveUser(uid, user);
            reply(exchange, 200, basic(true, "User saved."));
            return;
        }
        JsonObject user = uid == null ? null : user(uid);
        if (user == null) {
            reply(exchange, 404, basic(false, "User not found."));
            return;
        }
        JsonObject payment = user.has("payment") ? user.getAsJsonObject("payment") : null;
        if ("POST".equals(method) && path.equals("user/device")) {
            addDevice(user, body);
            saveUser(uid, user);
            reply(exchange, 200, basic(true, "Device saved."));
        } else if ("POST".equals(method) && path.equals("user/braintree")) {
            user.addProperty("braintreeCustomer", true);
            saveUser(uid, user);
            reply(exchange, 200, basic(true, "Customer created."));
        } else if ("POST".equals(method) && path.equals("payments/token")) {
            JsonObject token = new JsonObject();
            token.addProperty("token", "local-client-token-" + UUID.randomUUID());
            reply(exchange, 200, token);
        } else if ("POST".equals(method) && path.equals("payments/validate")) {
            boolean valid = payment != null && !payment.has("canceledTime");
            JsonObject validation = new JsonObject();
            validation.addProperty("success", true);
            validation.addProperty("isValid", valid);
            validation.addProperty("message", valid ? "Payment is valid." : "No valid payment.");
            if (!valid && user.get("isPremium").getAsBoolean()) {
                user.addProperty("isPremium", false);
                saveUser(uid, user);
            }
            reply(exchange, 200, validation);
        } else if ("POST".equals(method) && path.equals("payments/android")) {
            String token = body.get("purchaseToken").getAsString();
            String planId = body.get("planId").getAsString();
            JsonObject response = new JsonObject();
            if (!paymentVerifier.test(token)) {
                response.addProperty("success", false);
                response.addProperty("message", "Purchase could not be verified.");
            } else {
                JsonObject recorded = record(user, planId, planType(planId));
                recorded.addProperty("androidPurchaseToken", token);
                saveUser(uid, user);
                JsonObject validation = new JsonObject();
                validation.addProperty("success", true);
                validation.addProperty("isValid", true);
                response.addProperty("success", true);
                response.add("payment", validation);
                response.add("user", user);
            }
            reply(exchange, 200, response);
        } else if ("POST".equals(method) && (path.equals("payments/transaction") || path.equals("payments/subscription"))) {
            if (!paymentVerifier.test(body.get("nonce").getAsString())) {
                reply(exchange, 200, basic(false, "Payment method was declined."));
                return;
            }
            boolean subscription = path.equals("payments/subscription");
            String planId = subscription ? body.get("plan").getAsString() : "lifetime";
            JsonObject recorded = record(user, planId, planType(planId));
            recorded.addProperty(subscription ? "subscriptionId" : "transactionId", UUID.randomUUID().toString());
            saveUser(uid, user);
            reply(exchange, 200, basic(true, subscription ? "Subscription created." : "Transaction completed."));
        } else if ("DELETE".equals(method) && m.matches()) {
            if (payment == null || !payment.has("subscriptionId") || !payment.get("subscriptionId").getAsString().equals(m.group(1))) {
                reply(exchange, 404, basic(false, "Subscription not found."));
                return;
            }
            // Dated as the Firestore stand-in stores dates, so the app reads it back as PaymentInfo.canceledTime.
            payment.addProperty("canceledTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(new Date()));
            saveUser(uid, user);
            reply(exchange, 200, basic(true, "Subscription canceled."));
        } else if ("POST".equals(method) && path.equals("promo")) {
            redeem(exchange, uid, user, body.get("code").getAsString());
        } else {
            reply(exchange, 404, message("Not found."));
        }
    }

    private void redeem(HttpExchange exchange, String uid, JsonObject user, String code) throws IOException {
        JsonObject promo = promoCodes.get(code);
        int redeems = promo == null || !promo.has("redeems") ? 0 : promo.get("redeems").getAsInt();
        if (promo == null || redeems >= promo.get("quantity").getAsInt()) {
            reply(exchange, 200, basic(false, "Invalid promo code."));
            return;
        }
        promo.addProperty("redeems", redeems + 1);
        JsonObject plan = promo.getAsJsonObject("plan");
        JsonObject recorded = record(user, plan.get("plan_id").getAsString(), plan.get("type").getAsString());
        recorded.addProperty("promoCode", code);
        recorded.addProperty("promoPrice", plan.get("price").getAsDouble());
        user.addProperty("isPremium", plan.get("price").getAsDouble() == 0);
        saveUser(uid, user);
        JsonObject details = promo.deepCopy();
        details.addProperty("code", code);
        JsonObject response = basic(true, "Promo code redeemed.");
        response.addProperty("amount", plan.get("price").getAsDouble());
        response.add("promoCode", details);
        reply(exchange, 200, response);
    }

    /** Records a payment on the user, who is premium from now on. */
    private static JsonObject record(JsonObject user, String planId, String planType) {
        JsonObject payment = new JsonObject();
        payment.addProperty("planId", planId);
        payment.addProperty("planType", planType);
        payment.addProperty("platform", "android");
        user.add("payment", payment);
        user.addProperty("isPremium", true);
        return payment;
    }

    private static String planType(String planId) {
        return planId.contains("lifetime") ? "lifetime" : planId.contains("year") ? "yearly" : "monthly";
    }

    private static void addDevice(JsonObject user, JsonObject body) {
        if (!body.has("deviceId") || body.get("deviceId").isJsonNull()) {
            return;
        }
        JsonObject device = new JsonObject();
        for (String field : new String[] {"deviceName", "deviceVersion", "deviceType"}) {
            if (body.has(field)) {
                device.add(field, body.get(field));
            }
        }
        if (!user.has("devices")) {
            user.add("devices", new JsonObject());
        }
        user.getAsJsonObject("devices").add(body.get("deviceId").getAsString(), device);
    }

    private static JsonObject user(String uid) {
        return FirestoreClient.read("users/" + uid);
    }

    private static void saveUser(String uid, JsonObject user) {
        FirestoreClient.write("users/" + uid, user);
    }

    // ---- HTTP helpers

    private static JsonObject basic(boolean success, String text) {
        JsonObject body = new JsonObject();
        body.addProperty("success", success);
        body.addProperty("message", text);
        return body;
    }

    private static JsonObject message(String text) {
        JsonObject body = new JsonObject();
        body.addProperty("message", text);
        return body;
    }

    private void reply(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement body = JsonParser.parseReader(reader);
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static JsonObject readJson(String resource) {
        try (Reader reader = new InputStreamReader(ApiServer.class.getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(resource + " unreadable", e);
        }
    }
}
