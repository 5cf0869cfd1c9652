// Stands in for the remote linker's socket relay (the socket.io server behind RemoteLinkerWaveManager.socketUrl),
// which can't be had here. A small socket.io server on the JDK's HttpServer: Socket.IO protocol 4 over
// Engine.IO protocol 3, long-polling transport only (the handshake offers no upgrade, so the app's client,
// which opens on polling, stays there). It relays for real: a client "join"s the room of a device SN, and every
// other event a client emits goes to the other members of its rooms (the linker's "Info" / "data" /
// "ControlResponse" to the apps watching it, the apps' "QueryInfo" / "ControlSend" to the linker).
// The app is pointed at it through the system property "jalrelia.socket", read in RemoteLinkerWaveManager.socketUrl.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SocketRelay {

    /** The system property the app reads to find this relay. */
    public static final String PROPERTY = "jalrelia.socket";

    private static final long PING_INTERVAL = 25000;
    private static final long PING_TIMEOUT = 60000;
    /** How long a poll is held open when there is nothing to send (then a noop answers it). */
    private static final long POLL_WAIT = 20000;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Object lock = new Object();
    private final Map<String, Client> clients = new LinkedHashMap<>();       // sid -> client
    private final Map<String, Set<Client>> rooms = new LinkedHashMap<>();    // room -> members

    private HttpServer http;
    private ExecutorService executor;

    private static final class Client {
        final String sid = UUID.randomUUID().toString().replace("-", "");
        final List<String> outbox = new ArrayList<>();   // engine.io packets waiting for the next poll
        final Set<String> rooms = new LinkedHashSet<>();
        long lastSeen = System.currentTimeMillis();
        boolean closed;
    }

    // ------------------------------------------------------------------ life cycle

    /** Binds to the loopback interface on the given port (0 = any free one) and returns the bound port. */
    public int start(int port) throws IOException {
        synchronized (lock) {
            if (http != null) return port();
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            // polls are held open: one thread each
            executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "socket-relay");
                t.setDaemon(true);
                return t;
            });
            http.setExecutor(executor);
            http.createContext("/socket.io/", this::handle);
            http.start();
            return port();
        }
    }

    public void stop() {
        synchronized (lock) {
            if (http == null) return;
            for (Client c : clients.values()) c.closed = true;
            clients.clear();
            rooms.clear();
            lock.notifyAll();
            http.stop(0);
            executor.shutdownNow();
            http = null;
            executor = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:PORT/ — the value for {@link #PROPERTY}. */
    public String url() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + port() + "/";
    }

    /** Sets {@link #PROPERTY} so that the app's socket comes here. */
    public void pointAppHere() {
        System.setProperty(PROPERTY, url());
    }

    /** Stand-alone start: java server.SocketRelay [port] */
    public static void main(String[] args) throws Exception {
        SocketRelay s = new SocketRelay();
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(PROPERTY + "=" + s.url());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ engine.io (polling)

    private void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            if (!"polling".equals(query.get("transport"))) {
                send(ex, 400, "{\"code\":0,\"message\":\"Transport unknown\"}");
                return;
            }
            String sid = query.get("sid");
            if (sid == null) {
                if (!ex.getRequestMethod().equals("GET")) {
                    send(ex, 400, "{\"code\":3,\"message\":\"Bad request\"}");
                    return;
                }
                send(ex, 200, payload(open()));
                return;
            }
            Client c;
            synchronized (lock) {
                dropSilent();
                c = clients.get(sid);
                if (c != null) c.lastSeen = System.currentTimeMillis();
            }
            if (c == null) {
                send(ex, 400, "{\"code\":1,\"message\":\"Session ID unknown\"}");
            } else if (ex.getRequestMethod().equals("POST")) {
                for (String packet : decodePayload(readAll(ex.getRequestBody()))) onPacket(c, packet);
                send(ex, 200, "ok");
            } else {
                send(ex, 200, payload(poll(c)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    /** A new session: the engine.io open packet, then socket.io's connect to the root namespace. */
    private List<String> open() {
        Client c = new Client();
        synchronized (lock) {
            clients.put(c.sid, c);
        }
        List<String> out = new ArrayList<>();
        out.add("0{\"sid\":\"" + c.sid + "\",\"upgrades\":[],\"pingInterval\":" + PING_INTERVAL
                + ",\"pingTimeout\":" + PING_TIMEOUT + "}");
        out.add("40");
        return out;
    }

    /** Waits until something is queued for the client (or the wait runs out) and takes it all. */
    private List<String> poll(Client c) throws InterruptedException {
        synchronized (lock) {
            long until = System.currentTimeMillis() + POLL_WAIT;
            while (c.outbox.isEmpty() && !c.closed) {
                long left = until - System.currentTimeMillis();
                if (left <= 0) break;
                lock.wait(left);
            }
            c.lastSeen = System.currentTimeMillis();
            List<String> out = new ArrayList<>(c.outbox);
            c.outbox.clear();
            if (c.closed) out.add("1");
            else if (out.isEmpty()) out.add("6");
            return out;
        }
    }

    private void onPacket(Client c, String packet) {
        if (packet.isEmpty()) return;
        synchronized (lock) {
            switch (packet.charAt(0)) {
                case '2': // ping -> pong with the same data
                    queue(c, "3" + packet.substring(1));
                    break;
                case '1': // close
                    close(c);
                    break;
                case '4': // message: a socket.io packet
                    onSocketIo(c, packet.substring(1));
                    break;
                default:
                    break;
            }
        }
    }

    /** Session ids whose client neither polled nor sent within the ping timeout are closed, as a real server does. */
    private void dropSilent() {
        long now = System.currentTimeMillis();
        for (Client c : new ArrayList<>(clients.values())) {
            if (now - c.lastSeen > PING_INTERVAL + PING_TIMEOUT) close(c);
        }
    }

    private void close(Client c) {
        leaveAll(c);
        c.closed = true;
        clients.remove(c.sid);
        lock.notifyAll();
    }

    private void queue(Client c, String packet) {
        c.outbox.add(packet);
        lock.notifyAll();
    }

    // ------------------------------------------------------------------ socket.io

    private void onSocketIo(Client c, String p) {
        if (p.isEmpty()) return;
        char type = p.charAt(0);
        int i = 1;
        String nsp = "/";
        if (i < p.length() && p.charAt(i) == '/') {
            int comma = p.indexOf(',', i);
            nsp = comma < 0 ? p.substring(i) : p.substring(i, comma);
            i = comma < 0 ? p.length() : comma + 1;
        }
        String prefix = nsp.equals("/") ? "" : nsp + ",";
        switch (type) {
            case '0': // connect to a namespace: accepted
                queue(c, "40" + prefix);
                break;
            case '1': // disconnect from the namespace: it leaves its rooms
                leaveAll(c);
                break;
            case '2': { // event [name, args...], maybe with an ack id
                int start = i;
                while (i < p.length() && Character.isDigit(p.charAt(i))) i++;
                String ackId = i > start ? p.substring(start, i) : null;
                JsonElement data = JsonParser.parseString(p.substring(i));
                if (!data.isJsonArray() || data.getAsJsonArray().size() == 0) return;
                JsonArray event = data.getAsJsonArray();
                String name = event.get(0).getAsString();
                if (name.equals("join")) {
                    for (int k = 1; k < event.size(); k++) join(c, event.get(k).getAsString());
                } else {
                    relay(c, "42" + prefix + gson.toJson(event));
                }
                if (ackId != null) queue(c, "43" + prefix + ackId + "[]");
                break;
            }
            default:
                break;
        }
    }

    private void join(Client c, String room) {
        c.rooms.add(room);
        rooms.computeIfAbsent(room, k -> new LinkedHashSet<>()).add(c);
    }

    private void leaveAll(Client c) {
        for (String room : c.rooms) {
            Set<Client> members = rooms.get(room);
            if (members == null) continue;
            members.remove(c);
            if (members.isEmpty()) rooms.remove(room);
        }
        c.rooms.clear();
    }

    /** To every other member of the sender's rooms, once each. */
    private void relay(Client from, String packet) {
        Set<Client> to = new LinkedHashSet<>();
        for (String room : from.rooms) to.addAll(rooms.getOrDefault(room, Set.of()));
        to.remove(from);
        for (Client c : to) queue(c, packet);
    }

    // ------------------------------------------------------------------ payloads

    /** Text payload of protocol 3: each packet as its length in characters, ':' and the packet. */
    private static String payload(List<String> packets) {
        StringBuilder b = new StringBuilder();
        for (String p : packets) b.append(p.length()).append(':').append(p);
        return b.toString();
    }

    /** Either payload form of protocol 3: binary (0|1, length digits, 0xFF, packet bytes) or text (length:packet). */
    private static List<String> decodePayload(byte[] body) {
        List<String> out = new ArrayList<>();
        if (body.length > 0 && (body[0] == 0 || body[0] == 1)) {
            int i = 0;
            while (i < body.length) {
                boolean binary = body[i++] == 1;
                int len = 0;
                while (i < body.length && (body[i] & 0xFF) != 0xFF) len = len * 10 + body[i++];
                i++; // 0xFF
                int end = Math.min(body.length, i + len);
                if (binary) out.add("4");  // binary attachments aren't relayed
                else out.add(new String(body, i, end - i, StandardCharsets.UTF_8));
                i = end;
            }
            return out;
        }
        String s = new String(body, StandardCharsets.UTF_8);
        int i = 0;
        while (i < s.length()) {
            int colon = s.indexOf(':', i);
            if (colon < 0) break;
            int len = Integer.parseInt(s.substring(i, colon));
            int end = Math.min(s.length(), colon + 1 + len);
            out.add(s.substring(colon + 1, end));
            i = end;
        }
        return out;
    }

    // ------------------------------------------------------------------ http

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null) return out;
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) out.put(kv.substring(0, eq), java.net.URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        ex.getResponseHeaders().set("Access-Control-Allow-Origin", "*");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
