/*
 * Stand-in for the shop server (https://shop-api.example/ in ApiConfig), which can't be had here:
 * a small working replacement for the two calls that the app makes, on 127.0.0.1.
 *   POST api/auth/login   form email, password, company: checks email and password against the
 *                         users file (email,password,userId per line) and answers a new token
 *   POST api/auth/logout  header Authorization: Bearer <token>: revokes a known token, refuses
 *                         any other with 401
 * Answers are JSON shaped like the app's LoginResponse (status, message, userId, token).
 * Start: java stubs/ShopServer.java [port] [users file]   (defaults: 8080, stubs/users.txt)
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ShopServer {
    /** email -> {password, userId} */
    private final Map<String, String[]> users = new HashMap<>();
    /** token -> userId, for the sessions that are logged in */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;

    public ShopServer(int port, Path usersFile) throws IOException {
        for (String line : Files.readAllLines(usersFile)) {
            String[] fields = line.trim().split(",");
            if (!line.startsWith("#") && fields.length == 3) {
                users.put(fields[0], new String[] {fields[1], fields[2]});
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/auth/login", this::login);
        server.createContext("/api/auth/logout", this::logout);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void login(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        String[] user = users.get(form.getOrDefault("email", ""));
        if (user == null || !user[0].equals(form.get("password"))) {
            answer(exchange, 401, false, "Email atau password salah", null, null);
            return;
        }
        byte[] secret = new byte[24];
        random.nextBytes(secret);
        String token = HexFormat.of().formatHex(secret);
        tokens.put(token, user[1]);
        answer(exchange, 200, true, "Login berhasil", user[1], token);
    }

    private void logout(HttpExchange exchange) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String userId = authorization != null && authorization.startsWith("Bearer ")
                ? tokens.remove(authorization.substring("Bearer ".length())) : null;
        if (userId == null) {
            answer(exchange, 401, false, "Token tidak dikenal", null, null);
        } else {
            answer(exchange, 200, true, "Logout berhasil", userId, null);
        }
    }

    private static void answer(HttpExchange exchange, int code, boolean status, String message,
            String userId, String token) throws IOException {
        StringBuilder json = new StringBuilder("{\"status\":").append(status)
                .append(",\"message\":\"").append(message).append('"');
        if (userId != null) {
            json.append(",\"userId\":\"").append(userId).append('"');
        }
        if (token != null) {
            json.append(",\"token\":\"").append(token).append('"');
        }
        byte[] bytes = json.append('}').toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path usersFile = Path.of(args.length > 1 ? args[1] : "stubs/users.txt");
        ShopServer shop = new ShopServer(port, usersFile);
        System.out.println("Shop server stand-in on http://127.0.0.1:" + shop.port() + "/");
    }
}
