/*
 * A small stand-in for the salons' server, for local runs and tests of the app.
 *
 * Start from the repo root with:   java stubs/salonserver/SalonServer.java <port>
 * (single-file source launch: everything lives in this one file), or in-process
 * from the tests via SalonServer.start(port). Binds 127.0.0.1 only.
 *
 * Data files are read from stubs/salonserver/data/ relative to the working
 * directory and served as they are; all other state lives in memory.
 *
 *   GET  /salon/{salonId}               -> data/salon-{salonId}.json
 *   POST /newsletter/{salonId}          form email -> {"msg":1} first time, {"msg":0} after
 *   POST /register/{salonId}            form first_name, last_name, gender, mobile, home, email,
 *                                       birthday, password, email_me, text_msg, special, call_me
 *   POST /push/{salonId}/{token}/2/     form uniqueAddress -> {"status":1}
 *   GET  /prescriptions/{clientId}      -> data/prescriptions.json line, or [] for registered clients
 *   GET  /appointments/{moduleId}       -> data/appointments.json line, or []
 */
package salonserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class SalonServer {
    private static final Path DATA = Path.of("stubs", "salonserver", "data");

    /** Push token -> uniqueAddress, as recorded by the push endpoint. */
    public final Map<String, String> pushTokens = new ConcurrentHashMap<>();

    private final Set<String> newsletter = ConcurrentHashMap.newKeySet();      // salonId|email
    private final Set<String> accounts = ConcurrentHashMap.newKeySet();        // salonId|email
    private final Set<String> registeredClients = ConcurrentHashMap.newKeySet(); // client ids
    private final AtomicInteger nextSlcId = new AtomicInteger(5001);
    private final AtomicInteger nextClientId = new AtomicInteger(2001);
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private SalonServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    public static SalonServer start(int port) {
        try {
            SalonServer s = new SalonServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        SalonServer s = start(Integer.parseInt(args[0]));
        System.out.println("SalonServer listening on http://127.0.0.1:" + s.port() + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        String reply;
        int code = 200;
        try {
            reply = route(ex);
            if (reply == null) {
                code = 404;
                reply = "{\"status\":0,\"message\":\"Not found\"}";
            }
        } catch (IllegalArgumentException e) {
            code = 400;
            reply = "{\"status\":0,\"message\":\"Bad request\"}";
        }
        send(ex, code, reply);
    }

    /** Returns the reply body, or null for 404. */
    private String route(HttpExchange ex) throws IOException {
        String[] raw = ex.getRequestURI().getRawPath().split("/");
        String[] p = new String[raw.length];
        for (int i = 0; i < raw.length; i++) {
            p[i] = URLDecoder.decode(raw[i].replace("+", "%2B"), StandardCharsets.UTF_8);
        }
        boolean get = ex.getRequestMethod().equals("GET");
        boolean post = ex.getRequestMethod().equals("POST");
        if (p.length < 3 || !p[0].isEmpty()) {
            return null;
        }
        String kind = p[1];
        String id = p[2];
        if (get && p.length == 3 && kind.equals("salon")) {
            return salonExists(id) ? Files.readString(DATA.resolve("salon-" + id + ".json")) : null;
        }
        if (get && p.length == 3 && kind.equals("prescriptions")) {
            String list = lineValue("prescriptions.json", id);
            if (list == null && registeredClients.contains(id)) {
                list = "[]";
            }
            return list == null ? "{\"status\":false}" : "{\"status\":true,\"prescriptions\":" + list + "}";
        }
        if (get && p.length == 3 && kind.equals("appointments")) {
            String list = lineValue("appointments.json", id);
            return "{\"status\":true,\"appointments\":" + (list == null ? "[]" : list) + "}";
        }
        if (!post || !salonExists(id)) {
            return null;
        }
        Map<String, String> form = form(ex);
        String email = form.getOrDefault("email", "").trim().toLowerCase();
        if (p.length == 3 && kind.equals("newsletter")) {
            return newsletter.add(id + "|" + email) ? "{\"msg\":1}" : "{\"msg\":0}";
        }
        if (p.length == 3 && kind.equals("register")) {
            if (!accounts.add(id + "|" + email)) {
                return "{\"status\":2,\"message\":\"An account with this email address already exists.\"}";
            }
            String clientId = String.valueOf(nextClientId.getAndIncrement());
            registeredClients.add(clientId);
            return "{\"status\":1,\"message\":\"Registration successful\",\"slc_id\":\""
                    + nextSlcId.getAndIncrement() + "\",\"clientid\":\"" + clientId + "\"}";
        }
        if (p.length == 5 && kind.equals("push") && p[4].equals("2") && !p[3].isEmpty()) {
            pushTokens.put(p[3], form.getOrDefault("uniqueAddress", ""));
            return "{\"status\":1}";
        }
        return null;
    }

    private static boolean salonExists(String id) {
        return id.matches("[0-9]+") && Files.isRegularFile(DATA.resolve("salon-" + id + ".json"));
    }

    /** Finds the line `"key": value,` in a one-entry-per-line data file and returns value. */
    private static String lineValue(String file, String key) throws IOException {
        for (String line : Files.readAllLines(DATA.resolve(file), StandardCharsets.UTF_8)) {
            String t = line.trim();
            int end = t.indexOf('"', 1);
            if (t.startsWith("\"") && end > 0 && t.substring(1, end).equals(key)) {
                String v = t.substring(end + 1).trim();
                if (v.startsWith(":")) {
                    v = v.substring(1).trim();
                    return v.endsWith(",") ? v.substring(0, v.length() - 1).trim() : v;
                }
            }
        }
        return null;
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> m = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (ex; OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
