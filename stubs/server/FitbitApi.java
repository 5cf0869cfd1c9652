// Stands in for Fitbit's Web API (api.fitbit.com), which can't be had here: the OAuth 2.0 token endpoint
// (authorization code grant with PKCE, as AppAuth sends it) and the body weight and fat logs, kept in memory per
// Fitbit user. Fitbit's sign-in page is not served: signIn plays the user signing in on it, giving the code its
// redirect carries back to the app. A log entry is taken only with the bearer token of the user in its path.
// The app is pointed at it through the system property "jalrelia.fitbit", read in ReleaseServer.getHost.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public final class FitbitApi {

    /** The system property the app reads to find this server. */
    public static final String PROPERTY = "jalrelia.fitbit";

    private final Object lock = new Object();
    private HttpServer http;
    private long nextLogId = 1;
    /** code -> {user, client_id, redirect_uri, code_challenge}; a code is good for one exchange. */
    private final Map<String, String[]> codes = new LinkedHashMap<>();
    private final Map<String, String> tokens = new LinkedHashMap<>(); // access token -> user
    private final Map<String, List<JsonObject>> weights = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> fats = new LinkedHashMap<>();

    /** Binds to the loopback interface on the given port (0 = any free one) and returns the bound port. */
    public int start(int port) throws IOException {
        synchronized (lock) {
            if (http != null) return http.getAddress().getPort();
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            http.createContext("/", this::handle);
            http.start();
            return http.getAddress().getPort();
        }
    }

    public void stop() {
        synchronized (lock) {
            if (http != null) http.stop(0);
            http = null;
        }
    }

    /** e.g. http://127.0.0.1:PORT/ — the value for {@link #PROPERTY}. */
    public String baseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/";
    }

    /** Sets {@link #PROPERTY} so that the app's Fitbit requests come here. */
    public void pointAppHere() {
        System.setProperty(PROPERTY, baseUrl());
    }

    /** The Fitbit user [user] signs in on the authorization page at [authorizationUrl] (the one the app opened) and allows it: the code of its redirect. */
    public String signIn(String authorizationUrl, String user) {
        Map<String, String> q = form(URI.create(authorizationUrl).getRawQuery());
        String code = UUID.randomUUID().toString().replace("-", "");
        synchronized (lock) {
            codes.put(code, new String[]{user, q.get("client_id"), q.get("redirect_uri"), q.get("code_challenge")});
        }
        return code;
    }

    /** The weight log of a Fitbit user, oldest first. */
    public List<JsonObject> weightLog(String user) {
        synchronized (lock) {
            return new ArrayList<>(weights.getOrDefault(user, new ArrayList<>()));
        }
    }

    /** The body fat log of a Fitbit user, oldest first. */
    public List<JsonObject> fatLog(String user) {
        synchronized (lock) {
            return new ArrayList<>(fats.getOrDefault(user, new ArrayList<>()));
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> p = form(ex.getRequestURI().getRawQuery());
        p.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        JsonObject out;
        int status;
        synchronized (lock) {
            if (path.equals("/oauth2/token") && "authorization_code".equals(p.get("grant_type"))) {
                String[] c = codes.remove(String.valueOf(p.get("code")));
                if (c == null || !Objects.equals(c[1], p.get("client_id")) || !Objects.equals(c[2], p.get("redirect_uri"))
                        || !Objects.equals(c[3], challenge(String.valueOf(p.get("code_verifier"))))) {
                    status = 400;
                    out = error("invalid_grant", "Authorization code invalid");
                } else {
                    String token = UUID.randomUUID().toString();
                    tokens.put(token, c[0]);
                    status = 200;
                    out = new JsonObject();
                    out.addProperty("access_token", token);
                    out.addProperty("expires_in", 28800);
                    out.addProperty("refresh_token", UUID.randomUUID().toString());
                    out.addProperty("token_type", "Bearer");
                    out.addProperty("user_id", c[0]);
                    out.addProperty("scope", "weight");
                }
            } else if (path.matches("/1/user/[^/]+/body/log/(weight|fat)\\.json")) {
                String[] parts = path.split("/");
                String user = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
                boolean weight = path.endsWith("weight.json");
                String value = p.get(weight ? "weight" : "fat");
                if (user == null || !(parts[3].equals(user) || parts[3].equals("-"))) {
                    status = 401;
                    out = error("invalid_token", "Access token invalid");
                } else if (value == null || p.get("date") == null) {
                    status = 400;
                    out = error("validation", (weight ? "weight" : "fat") + " and date are required");
                } else {
                    JsonObject log = new JsonObject();
                    log.addProperty("date", p.get("date"));
                    log.addProperty(weight ? "weight" : "fat", Double.parseDouble(value));
                    log.addProperty("logId", nextLogId++);
                    log.addProperty("source", "API");
                    log.addProperty("time", p.getOrDefault("time", "23:59:59"));
                    (weight ? weights : fats).computeIfAbsent(user, k -> new ArrayList<>()).add(log);
                    status = 201;
                    out = new JsonObject();
                    out.add(weight ? "weightLog" : "fatLog", log);
                }
            } else {
                status = 404;
                out = error("not_found", "The API you are requesting could not be found.");
            }
        }
        byte[] body = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** The PKCE S256 challenge of a code verifier. */
    private static String challenge(String verifier) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(hash);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject error(String type, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("errorType", type);
        e.addProperty("message", message);
        JsonObject out = new JsonObject();
        JsonArray errors = new JsonArray();
        errors.add(e);
        out.add("errors", errors);
        out.addProperty("success", false);
        return out;
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i <= 0) continue;
            m.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }
}
