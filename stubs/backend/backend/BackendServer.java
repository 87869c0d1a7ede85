/*
 * Stand-in for the app's own server, which can't be had here: a small HTTP server (the JDK's) on
 * 127.0.0.1 that answers the requests the app sends. Each answer is computed from the request and
 * the data file backend.json; what the app changes is kept in memory. Answers take the server's
 * form: {"result": "success" or "fail", "message": ..., "extras": ...}.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import javax.imageio.ImageIO;

public final class BackendServer {
    private final HttpServer server;
    private final JsonObject data;
    /** The card payments the app has started and the stand-in never completes. */
    private final List<String> pendingTransactions = new ArrayList<>();
    /** The users who signed up, kept apart from the data's users, who sign in from other apps. */
    private final JsonArray signups = new JsonArray();
    /** The orders whose feedback the user has skipped. */
    private final List<String> skippedFeedback = new ArrayList<>();
    /** The slots booked: restaurant id and slot, one entry a booking. */
    private final List<String> bookings = new ArrayList<>();
    /** The password-reset codes sent, by email. */
    private final Map<String, String> resetCodes = new HashMap<>();
    /** The verification codes sent, by mobile number: the last one sent to each. */
    private final Map<String, String> otps = new HashMap<>();
    /** The dishes and restaurant of the order placed last, to tell a repeat. */
    private String lastOrder;
    private final SecureRandom random = new SecureRandom();

    private BackendServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    /** Starts a server on a free port of 127.0.0.1 with the data of backend.json. */
    public static BackendServer start() throws IOException {
        JsonObject data;
        try (InputStreamReader reader = new InputStreamReader(
                BackendServer.class.getResourceAsStream("backend.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        BackendServer backend = new BackendServer(server, data);
        server.createContext("/v2/app/location_by_security", backend::locationByAccessCode);
        server.createContext("/v2/app/user_verify", backend::userVerify);
        server.createContext("/v2/app/qr_journey/guest_login", backend::qrJourneyGuestLogin);
        server.createContext("/v2/app/logout", backend::logout);
        server.createContext("/images/", backend::image);
        server.createContext("/pages/", backend::webPage);
        server.createContext("/v2/app/unified_page", backend::page);
        server.createContext("/v2/app/app_controller", backend::page);
        server.createContext("/v2/app/payments/manage-cards", backend::manageCards);
        server.createContext("/v2/app/order_served", backend::orderServed);
        server.createContext("/v2/app/menu/rating", backend::rating);
        server.createContext("/v2/app/pending_feedback", backend::pendingFeedback);
        server.createContext("/v2/app/location", backend::locationById);
        server.createContext("/v2/app/resend_otp", backend::resendOtp);
        server.createContext("/v2/app/signup", backend::signup);
        server.createContext("/v2/app/login_otp", backend::loginOtp);
        server.createContext("/v2/app/verify_otp", backend::verifyOtp);
        server.createContext("/v2/app/sso_check", backend::ssoCheck);
        server.createContext("/v2/app/food_stamps", exchange -> backend.listed(exchange, "foodStampList", "food_stamps"));
        server.createContext("/v2/app/discounts", exchange -> backend.listed(exchange, "campaigns", "campaigns", "offers", "offers"));
        server.createContext("/v2/app/scan_code_to_order", backend::scanCode);
        server.createContext("/v2/app/foodcourts", backend::foodCourts);
        server.createContext("/v2/app/restaurants", backend::restaurantList);
        server.createContext("/v2/app/restaurant_stats", backend::restaurantStats);
        server.createContext("/v2/app/book_dynamic_slot", backend::bookDynamicSlot);
        server.createContext("/v2/app/global_search", backend::globalSearch);
        server.createContext("/forgotpassword", backend::forgotPassword);
        server.createContext("/changepassword", backend::changePassword);
        server.createContext("/v2/app/address", backend::address);
        server.createContext("/v2/app/unified_cart_options", backend::cartOption);
        server.createContext("/v2/app/place_order", backend::placeOrder);
        server.createContext("/v2/app/generate_qr_code", backend::generateQrCode);
        server.createContext("/v2/app/book_slot", backend::bookSlot);
        server.createContext("/v2/app/login_link", backend::loginLink);
        server.createContext("/v2/app/menu/compact", backend::compactMenu);
        server.createContext("/v2/app/menu", backend::menu);
        server.createContext("/v2/app/get_user_wallet_report", backend::walletReport);
        server.start();
        return backend;
    }

    /** The address the app's BackendConfig is to be set to. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The location whose access code the request's extras carry. */
    private void locationByAccessCode(HttpExchange exchange) throws IOException {
        JsonObject request = readBody(exchange);
        String code = request.getAsJsonObject("extras").get("accesscode").getAsString().trim();
        for (JsonElement site : data.getAsJsonArray("locations")) {
            if (site.getAsJsonObject().get("accesscode").getAsString().equalsIgnoreCase(code)) {
                JsonObject location = site.getAsJsonObject().getAsJsonObject("location").deepCopy();
                JsonObject settings = location.getAsJsonObject("generalsettings");
                JsonObject account = settings == null ? null : settings.getAsJsonObject("accountSettings");
                for (JsonElement row : account == null ? new JsonArray() : account.getAsJsonArray("accountDynamicList")) {
                    if (row.getAsJsonObject().has("webUrl")) {
                        row.getAsJsonObject().addProperty("webUrl", baseUrl() + row.getAsJsonObject().get("webUrl").getAsString());
                    }
                }
                reply(exchange, success("Access granted", location));
                return;
            }
        }
        reply(exchange, fail("The access code " + code + " is not valid"));
    }

    /** Signs in the user whose token another app handed over, at the location that app named. */
    private void userVerify(HttpExchange exchange) throws IOException {
        JsonObject request = readBody(exchange);
        String token = request.has("token") ? request.get("token").getAsString() : "";
        String location = request.has("location") ? request.get("location").getAsString() : "";
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("token").getAsString().equals(token) && user.get("location").getAsString().equals(location)) {
                JsonObject extras = new JsonObject();
                extras.add("userid", user.get("userid"));
                extras.add("name", user.get("name"));
                extras.add("location", location(location));
                reply(exchange, success("Welcome, " + user.get("name").getAsString(), extras));
                return;
            }
        }
        reply(exchange, fail("This sign-in link is not valid for " + (location.isEmpty() ? "any location" : location)));
    }

    /**
     * Logs a guest in with a scanned QR code: what the code is for, its location with its settings
     * and, when the code opens one, the menu.
     */
    private void qrJourneyGuestLogin(HttpExchange exchange) throws IOException {
        String qr = readBody(exchange).get("qr").getAsString();
        for (JsonElement element : data.getAsJsonArray("qr_codes")) {
            JsonObject code = element.getAsJsonObject();
            if (code.get("qr").getAsString().equals(qr)) {
                String locationId = code.get("location").getAsString();
                JsonObject extras = new JsonObject();
                extras.add("qrJourneyActionType", code.get("qrJourneyActionType"));
                JsonObject where = new JsonObject();
                where.addProperty("location", locationId);
                extras.add("extras", where);
                JsonObject foodCourts = new JsonObject();
                foodCourts.add("locations", location(locationId));
                extras.add("foodCourtListResponse", foodCourts);
                if (code.has("menu")) {
                    JsonObject menu = new JsonObject();
                    menu.add("menu", code.get("menu"));
                    extras.add("menuResponse", menu);
                }
                reply(exchange, success("Welcome", extras));
                return;
            }
        }
        reply(exchange, fail("The QR code " + qr + " is not known"));
    }

    /** Ends the session of the app that sends it. */
    private void logout(HttpExchange exchange) throws IOException {
        JsonObject request = readBody(exchange);
        if (request.has("action") && request.get("action").getAsString().equals("logout")) {
            reply(exchange, success("Logged out", new JsonObject()));
        } else {
            reply(exchange, fail("Unknown action"));
        }
    }

    /** The location of backend.json with the given id, or null. */
    private JsonElement location(String id) {
        for (JsonElement site : data.getAsJsonArray("locations")) {
            JsonObject location = site.getAsJsonObject().getAsJsonObject("location");
            if (location.get("locationid").getAsString().equals(id)) {
                return location;
            }
        }
        return null;
    }

    /** A food's picture: a square of the colour the data gives for the picture's file name. */
    private void image(HttpExchange exchange) throws IOException {
        JsonElement colour = data.getAsJsonObject("images").get(exchange.getRequestURI().getPath().substring("/images/".length()));
        if (colour == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        Graphics2D painter = image.createGraphics();
        painter.setColor(Color.decode(colour.getAsString()));
        painter.fillRect(0, 0, 16, 16);
        painter.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().add("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    /** One of the server's web pages (webPages, by its path): a plain HTML page of its title and text. */
    private void webPage(HttpExchange exchange) throws IOException {
        JsonObject page = data.getAsJsonObject("webPages").getAsJsonObject(exchange.getRequestURI().getPath().substring(1));
        if (page == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String title = page.get("title").getAsString();
        byte[] body = ("<!DOCTYPE html><html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>"
                + page.get("text").getAsString() + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The address of one of the server's pages, by the request's page or action: {"url": ...}. */
    private void page(HttpExchange exchange) throws IOException {
        JsonObject request = readBody(exchange);
        String name = request.has("page") ? request.get("page").getAsString() : request.has("action") ? request.get("action").getAsString() : "";
        JsonElement path = data.getAsJsonObject("pages").get(name);
        if (path == null) {
            reply(exchange, fail("There is no page " + name));
            return;
        }
        JsonObject extras = new JsonObject();
        extras.addProperty("url", baseUrl() + path.getAsString());
        reply(exchange, success("", extras));
    }

    /**
     * The user's saved cards: list them with the wallets the location offers, add one (a checkout
     * page whose payment the stand-in never completes, so that verifying it fails), delete one or
     * make one the default.
     */
    private void manageCards(HttpExchange exchange) throws IOException {
        JsonObject request = readBody(exchange);
        String action = request.get("action").getAsString();
        JsonArray cards = data.getAsJsonArray("savedCards");
        JsonObject extras = request.has("extras") && request.get("extras").isJsonObject() ? request.getAsJsonObject("extras") : new JsonObject();
        String cardId = extras.has("cardId") ? extras.get("cardId").getAsString() : null;
        JsonObject answer = new JsonObject();
        if (action.equals("list")) {
            answer.add("savedCards", cards);
            answer.add("otherWalletList", data.get("otherWallets"));
        } else if (action.equals("add")) {
            String transaction = "txn-" + (pendingTransactions.size() + 1);
            pendingTransactions.add(transaction);
            answer.addProperty("checkoutUrl", baseUrl() + "pages/add-card?transaction=" + transaction);
            answer.addProperty("paymentTransactionId", transaction);
            JsonObject gateway = new JsonObject();
            gateway.addProperty("pgResponseUrl", baseUrl() + "pages/add-card/done");
            answer.add("pgParams", gateway);
        } else if (action.equals("verify-transaction")) {
            String transaction = extras.has("transactionId") ? extras.get("transactionId").getAsString() : "";
            reply(exchange, fail(pendingTransactions.contains(transaction) ? "The payment of " + transaction + " is not complete" : "There is no transaction " + transaction));
            return;
        } else {
            JsonObject card = null;
            for (JsonElement element : cards) {
                if (element.getAsJsonObject().get("id").getAsString().equals(cardId)) {
                    card = element.getAsJsonObject();
                }
            }
            JsonObject wallet = find("otherWallets", "id", cardId);
            if (card == null && wallet != null && action.equals("delete") && wallet.get("linked").getAsBoolean()) {
                wallet.addProperty("linked", false);
                answer.addProperty("message", wallet.get("name").getAsString() + " is de-linked");
                reply(exchange, success("", answer));
                return;
            }
            if (card == null || !(action.equals("delete") || action.equals("default-card"))) {
                reply(exchange, fail(card == null ? "There is no saved card " + cardId : "Unknown action " + action));
                return;
            }
            if (action.equals("delete")) {
                cards.remove(card);
                answer.addProperty("message", "The card " + card.get("mask").getAsString() + " is removed");
            } else {
                for (JsonElement element : cards) {
                    element.getAsJsonObject().addProperty("default", element == card);
                }
                answer.addProperty("message", "The card " + card.get("mask").getAsString() + " is your default card");
            }
        }
        reply(exchange, success("", answer));
    }

    /**
     * The report of a user's wallet transactions of the last days: how many there were and their
     * sum, sent to the user's email address (or said to have no address to go to).
     */
    private void walletReport(HttpExchange exchange) throws IOException {
        JsonObject request = readBody(exchange);
        String userId = request.has("userid") ? request.get("userid").getAsString() : "";
        JsonObject user = find("users", "userid", userId);
        int days;
        try {
            days = Integer.parseInt(request.has("period") ? request.get("period").getAsString() : "");
        } catch (NumberFormatException e) {
            days = -1;
        }
        if (user == null || days <= 0) {
            reply(exchange, fail(user == null ? "There is no user " + userId : "The report period is not valid"));
            return;
        }
        if (!user.has("emailid")) {
            reply(exchange, fail("Add an email address to your profile to get wallet reports"));
            return;
        }
        int count = 0;
        double total = 0;
        for (JsonElement element : data.getAsJsonArray("walletTransactions")) {
            JsonObject transaction = element.getAsJsonObject();
            if (transaction.get("userid").getAsString().equals(userId) && transaction.get("daysAgo").getAsInt() <= days) {
                count++;
                total += transaction.get("amount").getAsDouble();
            }
        }
        JsonObject extras = new JsonObject();
        extras.addProperty("transactions", count);
        extras.addProperty("total", total);
        reply(exchange, success(String.format(java.util.Locale.US, "The report of %d transactions (%.2f) of the last %d days is sent to %s",
                count, total, days, user.get("emailid").getAsString()), extras));
    }

    /** Marks an order of the data served, once. */
    private void orderServed(HttpExchange exchange) throws IOException {
        String id = readBody(exchange).get("orderid").getAsString();
        JsonObject order = find("orders", "orderid", id);
        if (order == null || order.get("status").getAsString().equals("ORDER SERVED")) {
            reply(exchange, fail(order == null ? "There is no order " + id : "The order " + id + " is already served"));
            return;
        }
        order.addProperty("status", "ORDER SERVED");
        JsonObject extras = new JsonObject();
        extras.addProperty("message", "Enjoy your meal");
        reply(exchange, success("", extras));
    }

    /** A dish's rating, from the menus of the data. */
    private void rating(HttpExchange exchange) throws IOException {
        String id = readBody(exchange).get("foodid").getAsString();
        for (JsonObject restaurant : restaurants()) {
            for (JsonElement dish : restaurant.getAsJsonArray("menu")) {
                if (dish.getAsJsonObject().get("foodid").getAsString().equals(id) && dish.getAsJsonObject().has("rating")) {
                    reply(exchange, success("", dish.getAsJsonObject().get("rating")));
                    return;
                }
            }
        }
        reply(exchange, fail("The dish " + id + " has no rating yet"));
    }

    /** The first served order without feedback that the user has not skipped; or skips it. */
    private void pendingFeedback(HttpExchange exchange) throws IOException {
        String action = readBody(exchange).get("action").getAsString();
        for (JsonElement element : data.getAsJsonArray("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("status").getAsString().equals("ORDER SERVED") && !order.has("feedback") && !skippedFeedback.contains(order.get("orderid").getAsString())) {
                if (action.equals("increment_skip_count")) {
                    skippedFeedback.add(order.get("orderid").getAsString());
                }
                JsonObject extras = new JsonObject();
                extras.add("orderid", order.get("orderid"));
                extras.add("restaurantname", order.get("restaurantname"));
                reply(exchange, success("", extras));
                return;
            }
        }
        reply(exchange, fail("No order waits for feedback"));
    }

    /** A location of the data by its id. */
    private void locationById(HttpExchange exchange) throws IOException {
        String id = readBody(exchange).get("locationid").getAsString();
        JsonElement location = location(id);
        reply(exchange, location == null ? fail("There is no location " + id) : success("", location));
    }

    /** Sends a known user a new code by SMS, WhatsApp or email, the last only to a user with an email. */
    private void resendOtp(HttpExchange exchange) throws IOException {
        JsonObject request = readBody(exchange);
        String number = request.has("mobilenumber") ? request.get("mobilenumber").getAsString() : "";
        JsonObject user = find("users", "mobilenumber", number);
        user = user != null ? user : find("signups", "mobilenumber", number);
        String channel = request.get("channel").getAsString();
        if (user == null || (channel.equals("EMAIL") && !user.has("emailid"))) {
            reply(exchange, fail(user == null ? "There is no account for this number" : "There is no email address on this account"));
            return;
        }
        sendOtp(number);
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "success");
        answer.add("extras", new JsonObject());
        reply(exchange, answer);
    }

    /** Registers a new mobile number and sends it a code; a known number is refused. */
    private void signup(HttpExchange exchange) throws IOException {
        JsonObject request = readBody(exchange);
        String number = request.get("mobilenumber").getAsString();
        if (number.isEmpty() || find("users", "mobilenumber", number) != null || find("signups", "mobilenumber", number) != null) {
            reply(exchange, fail(number.isEmpty() ? "Enter your mobile number" : "The number " + number + " already has an account"));
            return;
        }
        JsonObject user = new JsonObject();
        user.addProperty("userid", "u-new-" + (signups.size() + 1));
        user.addProperty("mobilenumber", number);
        user.add("emailid", request.get("emailid"));
        signups.add(user);
        sendOtp(number);
        JsonObject extras = new JsonObject();
        extras.add("userid", user.get("userid"));
        extras.add("email", request.get("emailid"));
        extras.addProperty("message", "A code is sent to " + number);
        reply(exchange, success("", extras));
    }

    /** Sends a login code to a known mobile number. */
    private void loginOtp(HttpExchange exchange) throws IOException {
        String number = readBody(exchange).get("mobilenumber").getAsString();
        JsonObject user = find("users", "mobilenumber", number);
        if (user == null) {
            reply(exchange, fail("There is no account for " + number));
            return;
        }
        JsonObject extras = new JsonObject();
        extras.add("userid", user.get("userid"));
        extras.add("emailid", user.get("emailid"));
        extras.add("mobilenumber", user.get("mobilenumber"));
        extras.addProperty("message", "A code is sent to " + number);
        sendOtp(number);
        reply(exchange, success("", extras));
    }

    /** Makes a new verification code for the number and sends it: writes it to the log, as the text message it stands for. */
    private void sendOtp(String number) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        otps.put(number, code);
        System.out.println("SMS to " + number + ": your verification code is " + code);
    }

    public String otp(String number) {
        return otps.get(number);
    }

    /** Whether an email's domain signs in by single sign-on, and where. */
    private void ssoCheck(HttpExchange exchange) throws IOException {
        String email = readBody(exchange).get("email").getAsString();
        int at = email.indexOf('@');
        if (at < 1) {
            reply(exchange, fail("Enter a valid email address"));
            return;
        }
        JsonElement login = data.getAsJsonObject("ssoDomains").get(email.substring(at + 1));
        JsonObject extras = new JsonObject();
        extras.addProperty("ssoEnabled", login != null);
        if (login != null) {
            extras.addProperty("loginUrl", baseUrl() + login.getAsString());
        }
        reply(exchange, success("", extras));
    }

    /** Lists of the data under the names the app reads them by: pairs of answer name and data name. */
    private void listed(HttpExchange exchange, String... names) throws IOException {
        readBody(exchange);
        JsonObject extras = new JsonObject();
        for (int i = 0; i < names.length; i += 2) {
            extras.add(names[i], data.get(names[i + 1]));
        }
        reply(exchange, success("", extras));
    }

    /**
     * The dishes of a food court whose barcode is the scanned code, by restaurant, each restaurant
     * with its menu settings and the user: none for an unknown code.
     */
    private void scanCode(HttpExchange exchange) throws IOException {
        JsonObject request = readBody(exchange);
        String foodCourt = request.has("foodcourtid") ? request.get("foodcourtid").getAsString() : "";
        JsonObject court = find("foodcourts", "foodcourtid", foodCourt);
        if (court == null) {
            reply(exchange, fail("There is no food court " + foodCourt));
            return;
        }
        String code = request.get("code").getAsString();
        JsonObject menuData = new JsonObject();
        for (JsonElement element : court.getAsJsonArray("restaurants")) {
            JsonObject restaurant = element.getAsJsonObject();
            JsonArray dishes = new JsonArray();
            for (JsonElement dish : restaurant.getAsJsonArray("menu")) {
                if (dish.getAsJsonObject().get("barcode").getAsString().equals(code)) {
                    dishes.add(dish);
                }
            }
            if (dishes.size() > 0) {
                JsonObject menu = restaurant.getAsJsonObject("menuSettings").deepCopy();
                menu.add("menu", dishes);
                menu.add("user", data.getAsJsonArray("users").get(0));
                menuData.add(restaurant.get("uniqid").getAsString(), menu);
            }
        }
        JsonObject extras = new JsonObject();
        extras.add("menuData", menuData);
        reply(exchange, success("", extras));
    }

    /**
     * The food courts of the request's location, with the location and each food court's
     * restaurants: nearest first when the request gives a position (not 0, 0), else in the data's
     * order.
     */
    private void foodCourts(HttpExchange exchange) throws IOException {
        JsonObject request = readBody(exchange);
        String locationId = request.has("locationid") ? request.get("locationid").getAsString() : null;
        double latitude = request.get("latitude").getAsDouble();
        double longitude = request.get("longitude").getAsDouble();
        List<JsonObject> courts = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("foodcourts")) {
            JsonObject court = element.getAsJsonObject();
            if (locationId == null || court.get("location").getAsString().equals(locationId)) {
                courts.add(court);
            }
        }
        if (latitude != 0 || longitude != 0) {
            courts.sort(Comparator.comparingDouble(court -> Math.hypot(court.get("latitude").getAsDouble() - latitude,
                    court.get("longitude").getAsDouble() - longitude)));
        }
        JsonArray list = new JsonArray();
        JsonObject details = new JsonObject();
        for (JsonObject court : courts) {
            JsonObject summary = new JsonObject();
            for (String field : new String[]{"foodcourtid", "name", "extras", "description"}) {
                summary.add(field, court.get(field));
            }
            list.add(summary);
            details.add(court.get("foodcourtid").getAsString(), restaurantsOf(court));
        }
        JsonObject extras = new JsonObject();
        extras.add("locations", locationId == null ? null : location(locationId));
        extras.add("foodcourts_list", list);
        extras.add("restuarant_details", details);
        reply(exchange, success("", extras));
    }

    /** A food court's restaurants as the app lists them (no menus), each with the orders in its queue and its logo's address. */
    private JsonArray restaurantsOf(JsonObject court) {
        JsonArray restaurants = new JsonArray();
        for (JsonElement element : court.getAsJsonArray("restaurants")) {
            JsonObject restaurant = element.getAsJsonObject().deepCopy();
            int pending = 0;
            for (JsonElement orderElement : data.getAsJsonArray("orders")) {
                JsonObject order = orderElement.getAsJsonObject();
                pending += order.get("restaurantname").equals(restaurant.get("name")) && !order.get("status").getAsString().equals("ORDER SERVED") ? 1 : 0;
            }
            for (String field : new String[]{"menu", "menuSettings", "slotCapacity"}) {
                restaurant.remove(field);
            }
            restaurant.getAsJsonObject("extras").addProperty("pendingOrdersCount", pending);
            if (restaurant.has("thumbnail")) {
                restaurant.addProperty("thumbnail", baseUrl() + restaurant.get("thumbnail").getAsString());
            }
            restaurants.add(restaurant);
        }
        return restaurants;
    }

    /** A food court's restaurants and dry items. */
    private void restaurantList(HttpExchange exchange) throws IOException {
        String id = readBody(exchange).get("foodcourtid").getAsString();
        JsonObject court = find("foodcourts", "foodcourtid", id);
        if (court == null) {
            reply(exchange, fail("There is no food court " + id));
            return;
        }
        JsonObject extras = new JsonObject();
        extras.add("restaurants", restaurantsOf(court));
        extras.add("dryItems", court.has("dryItems") ? court.get("dryItems") : new JsonArray());
        reply(exchange, success("", extras));
    }

    /** How many orders each restaurant of a food court still takes in a slot, of its capacity. */
    private void restaurantStats(HttpExchange exchange) throws IOException {
        JsonObject request = readBody(exchange);
        JsonObject court = find("foodcourts", "foodcourtid", request.get("foodcourtid").getAsString());
        String slot = request.get("slot").getAsString();
        JsonArray slots = court == null ? null : court.getAsJsonObject("extras").getAsJsonArray("slots");
        if (slots == null || !slots.contains(request.get("slot"))) {
            reply(exchange, fail("There is no slot " + slot + " here"));
            return;
        }
        JsonArray stats = new JsonArray();
        for (JsonElement element : court.getAsJsonArray("restaurants")) {
            JsonObject restaurant = element.getAsJsonObject();
            int capacity = restaurant.get("slotCapacity").getAsInt();
            JsonObject stat = new JsonObject();
            stat.add("restaurantid", restaurant.get("uniqid"));
            stat.addProperty("availableSeats", capacity - Collections.frequency(bookings, restaurant.get("uniqid").getAsString() + " " + slot));
            stat.addProperty("capacity", capacity);
            stats.add(stat);
        }
        JsonObject extras = new JsonObject();
        extras.addProperty("slot", slot);
        extras.add("stats", stats);
        reply(exchange, success("", extras));
    }

    /** Books a slot at a restaurant while it still takes orders in it. */
    private void bookDynamicSlot(HttpExchange exchange) throws IOException {
        JsonObject request = readBody(exchange);
        String id = request.get("restaurantid").getAsString();
        String slot = request.get("slot").getAsString();
        JsonObject restaurant = restaurant(id);
        String booking = id + " " + slot;
        if (restaurant == null || !restaurant.has("slotCapacity") || Collections.frequency(bookings, booking) >= restaurant.get("slotCapacity").getAsInt()) {
            reply(exchange, fail(restaurant == null ? "There is no restaurant " + id : "The slot " + slot + " at " + restaurant.get("name").getAsString() + " is full"));
            return;
        }
        bookings.add(booking);
        JsonObject extras = new JsonObject();
        extras.addProperty("bookingid", "bk-" + bookings.size());
        extras.addProperty("restaurantid", id);
        extras.addProperty("slot", slot);
        reply(exchange, success("", extras));
    }

    /** The dishes of a food court's menus whose name holds the query, case aside, each with its rating (none yet: 0 of 0). */
    private void globalSearch(HttpExchange exchange) throws IOException {
        JsonObject request = readBody(exchange);
        JsonElement id = request.get("foodcourtid");
        JsonObject court = id == null || id.isJsonNull() ? null : find("foodcourts", "foodcourtid", id.getAsString());
        if (court == null) {
            reply(exchange, fail("Choose a food court first"));
            return;
        }
        String query = request.get("query").getAsString().toLowerCase(Locale.ROOT);
        JsonArray items = new JsonArray();
        for (JsonElement restaurant : court.getAsJsonArray("restaurants")) {
            for (JsonElement element : restaurant.getAsJsonObject().getAsJsonArray("menu")) {
                JsonObject dish = element.getAsJsonObject();
                if (dish.get("foodname").getAsString().toLowerCase(Locale.ROOT).contains(query)) {
                    JsonObject item = new JsonObject();
                    item.add("foodid", dish.get("foodid"));
                    item.add("barcode", dish.get("barcode"));
                    item.add("foodName", dish.get("foodname"));
                    item.add("rating", dish.has("rating") ? dish.get("rating") : JsonParser.parseString("{\"star\": 0, \"totalStarCount\": 0}"));
                    items.add(item);
                }
            }
        }
        JsonObject extras = new JsonObject();
        extras.add("items", items);
        reply(exchange, success("", extras));
    }

    /** The password of the user with the email, as it stands now (null: no such user). */
    public String password(String email) {
        JsonObject user = find("users", "emailid", email);
        return user == null ? null : user.get("password").getAsString();
    }

    /** The password-reset code last sent to the email, or null. */
    public String resetCode(String email) {
        return resetCodes.get(email);
    }

    /** Sends a known user a code to reset their password with. */
    private void forgotPassword(HttpExchange exchange) throws IOException {
        JsonObject request = readBody(exchange);
        String email = decrypt(request, "userid");
        if (email == null || find("users", "emailid", email) == null) {
            reply(exchange, fail(email == null ? "The request could not be read" : "There is no account for " + email));
            return;
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        resetCodes.put(email, code);
        reply(exchange, success("A code is sent to " + email, new JsonObject()));
    }

    /** Sets a new password for the user, with the code sent to them (which then no longer works). */
    private void changePassword(HttpExchange exchange) throws IOException {
        JsonObject request = readBody(exchange);
        String email = decrypt(request, "userid");
        String password = decrypt(request, "newpassword");
        JsonObject user = email == null ? null : find("users", "emailid", email);
        String otp = request.has("otp") ? request.get("otp").getAsString() : "";
        if (user == null || password == null || !otp.equals(resetCodes.get(email))) {
            reply(exchange, fail(user == null ? "There is no account for " + email : "The OTP is not valid"));
            return;
        }
        resetCodes.remove(email);
        user.addProperty("password", password);
        reply(exchange, success("Your password is changed", new JsonObject()));
    }

    /** A field the app encrypted (AES with the data's key, the IV before the cipher text), or null. */
    private String decrypt(JsonObject request, String field) {
        try {
            String value = request.get(field).getAsString();
            if (!request.has("encrypted") || !request.get("encrypted").getAsBoolean()) {
                return value;
            }
            byte[] bytes = Base64.getDecoder().decode(value);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(data.get("encryptionKey").getAsString().getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(bytes, 0, 16));
            return new String(cipher.doFinal(bytes, 16, bytes.length - 16), StandardCharsets.UTF_8);
        } catch (RuntimeException | GeneralSecurityException e) {
            return null;
        }
    }

    /** The user's addresses: list them with the default, save one (by name) or delete one. */
    private void address(HttpExchange exchange) throws IOException {
        JsonObject request = readBody(exchange);
        String action = request.get("action").getAsString();
        JsonArray addresses = data.getAsJsonArray("addresses");
        String name = request.has("name") && !request.get("name").isJsonNull() ? request.get("name").getAsString().trim() : "";
        JsonObject known = find("addresses", "name", name);
        if (action.equals("save")) {
            String line = request.has("address") && !request.get("address").isJsonNull() ? request.get("address").getAsString().trim() : "";
            if (name.isEmpty() || line.isEmpty()) {
                reply(exchange, fail(name.isEmpty() ? "Give the address a name" : "Enter the address"));
                return;
            }
            if (known != null) {
                addresses.remove(known);
            }
            JsonObject address = new JsonObject();
            address.addProperty("name", name);
            address.addProperty("address", line);
            addresses.add(address);
            if (request.has("addressDefault") && !request.get("addressDefault").isJsonNull() && request.get("addressDefault").getAsBoolean()) {
                data.addProperty("addressDefault", name);
            }
            reply(exchange, success("The address " + name + " is saved", new JsonObject()));
        } else if (action.equals("delete")) {
            if (known == null) {
                reply(exchange, fail("There is no address " + name));
                return;
            }
            addresses.remove(known);
            if (name.equals(data.get("addressDefault").getAsString())) {
                data.addProperty("addressDefault", "");
            }
            reply(exchange, success("The address " + name + " is deleted", new JsonObject()));
        } else {
            JsonObject extras = new JsonObject();
            extras.add("data", addresses);
            extras.add("addressDefault", data.get("addressDefault"));
            reply(exchange, success("", extras));
        }
    }

    /**
     * What a cart option of a restaurant gives by its rules (a message or extra charges), or why it
     * can't be had; with an address, the same if the option reaches it.
     */
    private void cartOption(HttpExchange exchange) throws IOException {
        JsonObject request = readBody(exchange);
        JsonObject restaurant = restaurant(request.has("restaurant") && !request.get("restaurant").isJsonNull() ? request.get("restaurant").getAsString() : "");
        String option = request.get("option").getAsString();
        JsonObject rule = restaurant == null || !restaurant.has("optionRules") || !restaurant.getAsJsonObject("optionRules").has(option) ? null : restaurant.getAsJsonObject("optionRules").getAsJsonObject(option);
        if (rule == null || rule.has("unavailable")) {
            reply(exchange, fail(rule == null ? "The option " + option + " is not offered here" : rule.get("unavailable").getAsString()));
            return;
        }
        if (request.has("address") && request.get("address").isJsonObject()) {
            JsonObject address = request.getAsJsonObject("address");
            String line = address.has("address") ? address.get("address").getAsString() : "";
            for (JsonElement street : rule.has("deliversTo") ? rule.getAsJsonArray("deliversTo") : new JsonArray()) {
                if (line.contains(street.getAsString())) {
                    line = null;
                }
            }
            if (line != null) {
                reply(exchange, fail(restaurant.get("name").getAsString() + " does not deliver to " + line));
                return;
            }
        }
        JsonObject extras = rule.deepCopy();
        extras.remove("deliversTo");
        reply(exchange, success("", extras));
    }

    /**
     * Places an order of dishes at a restaurant (how many of each dish, by its id or "id:choice"):
     * refused when a dish is out of stock, the session is closed, or it repeats the last order
     * unconfirmed. Placed orders join the data's orders, with their dishes, options, cost center,
     * details and kitchen note, unpaid; one paid by card gets the card payment's page, which never
     * completes.
     */
    private void placeOrder(HttpExchange exchange) throws IOException {
        JsonObject request = readBody(exchange);
        JsonObject restaurant = restaurant(request.has("restaurant") && !request.get("restaurant").isJsonNull() ? request.get("restaurant").getAsString() : "");
        JsonObject items = request.getAsJsonObject("items");
        if (restaurant == null || items.size() == 0) {
            reply(exchange, orderRefused(restaurant == null ? "Choose a restaurant first" : "Your cart is empty", null, null, null));
            return;
        }
        JsonArray outOfStock = new JsonArray();
        int count = 0;
        for (Map.Entry<String, JsonElement> item : items.entrySet()) {
            JsonObject dish = null;
            for (JsonElement element : restaurant.getAsJsonArray("menu")) {
                String foodId = element.getAsJsonObject().get("foodid").getAsString();
                if (item.getKey().equals(foodId) || item.getKey().startsWith(foodId + ":")) {
                    dish = element.getAsJsonObject();
                }
            }
            if (dish == null || !dish.get("isAvailable").getAsBoolean()) {
                outOfStock.add(dish == null ? item.getKey() : dish.get("foodid").getAsString());
            }
            count += item.getValue().getAsInt();
        }
        String name = restaurant.get("name").getAsString();
        if (outOfStock.size() > 0) {
            reply(exchange, orderRefused(outOfStock.size() + " of your dishes ran out at " + name, "ofs_quantity", "Out of stock", outOfStock));
            return;
        }
        String session = request.has("session") ? request.get("session").getAsString() : "";
        JsonObject sessions = data.getAsJsonObject("sessions");
        if (!sessions.has(session) || !sessions.getAsJsonObject(session).get("open").getAsBoolean()) {
            reply(exchange, orderRefused("Orders for " + (session.isEmpty() ? "this session" : session) + " are closed", "timeslot_expired", "Time slot over", null));
            return;
        }
        String order = restaurant.get("uniqid").getAsString() + items;
        if (order.equals(lastOrder) && !request.get("repeatConfirmed").getAsBoolean()) {
            JsonObject answer = orderRefused("You ordered the same dishes at " + name + " a moment ago. Order them again?", null, null, null);
            answer.addProperty("repeatedOrder", true);
            reply(exchange, answer);
            return;
        }
        lastOrder = order;
        JsonArray orders = data.getAsJsonArray("orders");
        String prefix = restaurant.get("uniqid").getAsString().replace("r-", "").toUpperCase(java.util.Locale.ROOT);
        String id = String.format("%sZ%08d", prefix, orders.size() + 1);
        JsonObject placed = new JsonObject();
        placed.addProperty("orderid", id);
        placed.addProperty("status", "orderpaypending");
        placed.addProperty("restaurantname", name);
        for (String field : new String[]{"items", "options", "address", "costCenterId", "orderDetails", "kitchenNote", "cardId"}) {
            placed.add(field, request.get(field));
        }
        orders.add(placed);
        JsonObject extras = new JsonObject();
        extras.addProperty("orderid", id);
        extras.addProperty("orderStatus", "orderpaypending");
        extras.addProperty("qrcode", id + "-" + count);
        extras.add("disclaimer", restaurant.get("disclaimer"));
        if (request.has("cardId")) {
            extras.addProperty("paymentUrl", baseUrl() + "pages/pay?order=" + id + "&card=" + request.get("cardId").getAsString());
        }
        reply(exchange, success("Order placed", extras));
    }

    /** An order placed (as the app sent it, with its status), or null. */
    public JsonObject order(String id) {
        return find("orders", "orderid", id);
    }

    private static JsonObject orderRefused(String text, String alertType, String title, JsonArray items) {
        JsonObject answer = fail(text);
        answer.addProperty("extras", text);
        if (alertType != null) {
            JsonObject alert = new JsonObject();
            alert.addProperty("alertType", alertType);
            alert.addProperty("title", title);
            alert.add("items", items);
            answer.add("alert", alert);
        }
        return answer;
    }

    /** A pickup code for an order that is not served yet, valid for the data's time. */
    private void generateQrCode(HttpExchange exchange) throws IOException {
        String id = readBody(exchange).get("orderid").getAsString();
        JsonObject order = find("orders", "orderid", id);
        if (order == null || order.get("status").getAsString().equals("ORDER SERVED")) {
            reply(exchange, fail(order == null ? "There is no order " + id : "The order " + id + " is already served"));
            return;
        }
        JsonObject extras = new JsonObject();
        extras.addProperty("pickupCode", id + "-" + String.format("%04d", random.nextInt(10_000)));
        extras.add("expiryTime", data.get("qrExpirySeconds"));
        reply(exchange, success("", extras));
    }

    /** Books a place in a slot that has one, for an order's option if one is given. */
    private void bookSlot(HttpExchange exchange) throws IOException {
        JsonObject request = readBody(exchange);
        String id = request.get("slotid").getAsString();
        JsonObject slot = find("slots", "slotid", id);
        String option = request.has("option") && !request.get("option").isJsonNull() ? request.get("option").getAsString() : null;
        if (slot == null || slot.get("booked").getAsInt() >= slot.get("capacity").getAsInt()
                || (option != null && find("slotOptions", "id", option) == null)) {
            reply(exchange, fail(slot == null ? "There is no slot " + id : option != null && find("slotOptions", "id", option) == null
                    ? "There is no option " + option : "The " + slot.get("time").getAsString() + " slot is full"));
            return;
        }
        int booked = slot.get("booked").getAsInt() + 1;
        slot.addProperty("booked", booked);
        JsonObject extras = new JsonObject();
        extras.addProperty("qrcode", "SLOT-" + id + "-" + booked);
        reply(exchange, success("", extras));
    }

    /** The web page that signs a known mobile number in. */
    private void loginLink(HttpExchange exchange) throws IOException {
        String number = readBody(exchange).get("mobilenumber").getAsString();
        JsonObject user = find("users", "mobilenumber", number);
        if (user == null) {
            reply(exchange, fail("There is no account for " + number));
            return;
        }
        JsonObject extras = new JsonObject();
        extras.addProperty("url", baseUrl() + data.getAsJsonObject("pages").get("login_link").getAsString() + "?user=" + user.get("userid").getAsString());
        reply(exchange, success("", extras));
    }

    /** A restaurant of the data by its id, or null. */
    private JsonObject restaurant(String id) {
        for (JsonObject restaurant : restaurants()) {
            if (restaurant.get("uniqid").getAsString().equals(id)) {
                return restaurant;
            }
        }
        return null;
    }

    /**
     * A food court's short menu: its name and each dish of its restaurants with its barcode, name
     * and, for a rated dish, an empty rating whose stars the app asks for on its own.
     */
    private void compactMenu(HttpExchange exchange) throws IOException {
        String foodCourt = readBody(exchange).get("foodcourtid").getAsString();
        JsonObject court = find("foodcourts", "foodcourtid", foodCourt);
        if (court == null) {
            reply(exchange, fail("There is no food court " + foodCourt));
            return;
        }
        JsonArray items = new JsonArray();
        for (JsonElement restaurant : court.getAsJsonArray("restaurants")) {
            for (JsonElement element : restaurant.getAsJsonObject().getAsJsonArray("menu")) {
                JsonObject dish = element.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("foodid", dish.get("foodid"));
                item.add("barcode", dish.get("barcode"));
                item.add("foodName", dish.get("foodname"));
                if (dish.has("rating")) {
                    item.add("rating", new JsonObject());
                }
                items.add(item);
            }
        }
        JsonObject extras = new JsonObject();
        extras.add("restaurantName", court.get("name"));
        extras.add("items", items);
        reply(exchange, success("", extras));
    }

    /**
     * The menu of a day (the request's date, else today): the dishes served that weekday (a dish
     * with days only on those) of a restaurant, with its menu settings, or without one of every
     * restaurant of the food court.
     */
    private void menu(HttpExchange exchange) throws IOException {
        JsonObject request = readBody(exchange);
        JsonObject restaurant = request.has("restaurantid") ? restaurant(request.get("restaurantid").getAsString()) : null;
        JsonObject court = request.has("foodcourtid") ? find("foodcourts", "foodcourtid", request.get("foodcourtid").getAsString()) : null;
        java.time.DayOfWeek day;
        try {
            day = request.has("date") ? java.time.LocalDate.parse(request.get("date").getAsString()).getDayOfWeek() : java.time.LocalDate.now().getDayOfWeek();
        } catch (java.time.format.DateTimeParseException e) {
            day = null;
        }
        if ((restaurant == null && court == null) || day == null) {
            reply(exchange, fail(day == null ? "There is no menu of " + request.get("date").getAsString() : "There is no menu here"));
            return;
        }
        JsonObject menu = restaurant == null ? new JsonObject() : restaurant.getAsJsonObject("menuSettings").deepCopy();
        JsonArray dishes = new JsonArray();
        for (JsonElement element : restaurant == null ? court.getAsJsonArray("restaurants") : List.<JsonElement>of(restaurant)) {
            for (JsonElement dish : element.getAsJsonObject().getAsJsonArray("menu")) {
                if (!dish.getAsJsonObject().has("days") || dish.getAsJsonObject().getAsJsonArray("days").contains(new JsonPrimitive(day.name()))) {
                    dishes.add(dish);
                }
            }
        }
        menu.add("menu", dishes);
        reply(exchange, success("", menu));
    }

    /** Signs in the user whose number the typed code was sent to, if it is the last code sent (which then no longer works). */
    private void verifyOtp(HttpExchange exchange) throws IOException {
        JsonObject request = readBody(exchange);
        String number = request.has("mobilenumber") ? request.get("mobilenumber").getAsString() : "";
        String otp = request.has("otp") ? request.get("otp").getAsString() : "";
        JsonObject user = find("users", "mobilenumber", number);
        user = user != null ? user : find("signups", "mobilenumber", number);
        if (user == null || !otp.equals(otps.get(number))) {
            reply(exchange, fail("The code " + otp + " is not the one sent to " + number));
            return;
        }
        otps.remove(number);
        JsonObject extras = new JsonObject();
        extras.add("userid", user.get("userid"));
        reply(exchange, success(user.has("name") ? "Welcome, " + user.get("name").getAsString() : "Welcome", extras));
    }

    /** The element of a list of the data whose field has the value, or null. */
    private JsonObject find(String list, String field, String value) {
        for (JsonElement element : list.equals("signups") ? signups : data.getAsJsonArray(list)) {
            JsonElement own = element.getAsJsonObject().get(field);
            if (own != null && own.getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** Every restaurant of every food court of the data. */
    private List<JsonObject> restaurants() {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement court : data.getAsJsonArray("foodcourts")) {
            for (JsonElement restaurant : court.getAsJsonObject().getAsJsonArray("restaurants")) {
                all.add(restaurant.getAsJsonObject());
            }
        }
        return all;
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static JsonObject success(String message, JsonElement extras) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "success");
        answer.addProperty("message", message);
        answer.add("extras", extras);
        return answer;
    }

    private static JsonObject fail(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "fail");
        answer.addProperty("message", message);
        return answer;
    }

    private static void reply(HttpExchange exchange, JsonObject answer) throws IOException {
        byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
