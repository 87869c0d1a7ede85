/*
 * Stand-in for the app's own server, which can't be had here: a small HTTP server (the JDK's) on
 * 127.0.0.1 that answers the requests the app sends. Each answer is computed from the request and
 * the data file backend.json; what the app changes is kept in memory. Answers take the server's
 * form: {"result": "success" or "fail", "message": ..., "extras": ...}.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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

import javax.imageio.ImageIO;

public final class BackendServer {
    private final HttpServer server;
    private final JsonObject data;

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
                reply(exchange, success("Access granted", site.getAsJsonObject().get("location")));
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
