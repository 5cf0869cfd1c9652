// Stands in for the app's cloud server (the Retrofit endpoints of com.evvelor.baselib.net.CommonService
// and the remote linker's firmware query), which can't be had here. A small local replacement on the
// JDK's HttpServer: everything is kept in memory and every answer is computed from what was sent, in the
// shapes the app parses (RetrofitRes envelope: code / msg / data, code 200 = success).
// The app is pointed at it through the system property "jalrelia.server" (e.g. http://127.0.0.1:PORT),
// read in BaseHttpUtils.cloudUrl, which each of the app's HTTP clients hands its given URLs to.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.welsanex.utilpro.AlgorithmUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LocalServer {

    /** The system property the app reads to find this server. */
    public static final String PROPERTY = "jalrelia.server";

    // result codes the app knows (ResCode)
    private static final int OK = 200;
    private static final int TOKEN_EXPIRED = 403;
    private static final int EMAIL_EXISTS = 701;
    private static final int WRONG_PASSWORD = 802;
    private static final int NO_USER = 805;
    private static final int NAME_EXISTS = 901;
    private static final int SHARE_CODE_INVALID = 907;
    private static final int SHARE_SELF = 908;
    private static final int PREMIUM_CODE_INVALID = 919;
    private static final int REQUIRED_EMPTY = 20015;

    /** Measurement groups: path prefix -> store name. Longest prefix first. */
    private static final String[][] GROUPS = {
            {"v1/compatibleBlood", "blood"}, {"v1/compatibleEcg", "ecg"},
            {"v1/bloodSugar", "bloodSugar"}, {"v1/bloodFat", "bloodFat"}, {"v1/blood", "blood"},
            {"v1/scale", "scale"}, {"v1/ecg", "ecg"}, {"v1/heartRate", "heartRate"}, {"v1/oxygen", "oxygen"},
            {"monitor/data", "monitor"}, {"v1/temperature", "temperature"}, {"v1/fetalHeart", "fetalHeart"},
            {"sleep/data", "sleep"}, {"ventilatorDailyData", "ventilator"}, {"v1/otoring", "otoring"}, {"bp2w/bp", "bp2w"},
    };

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Object lock = new Object();

    private HttpServer http;
    private ExecutorService executor;
    private long nextId = 1;
    private long nextUserId = 1001;

    // ---- store ----
    private final Map<String, User> users = new LinkedHashMap<>();          // userId -> user
    private final Map<String, String> tokens = new LinkedHashMap<>();       // token -> userId
    private final Map<String, Map<String, JsonObject>> members = new LinkedHashMap<>(); // userId -> id -> member
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();  // id -> bound device
    private final Map<String, Map<Long, Rec>> records = new LinkedHashMap<>(); // group -> id -> record
    private final Map<Long, JsonObject> links = new LinkedHashMap<>();      // linkId -> linker
    private final Map<Long, JsonObject> shares = new LinkedHashMap<>();     // shareId -> share
    private final Map<String, Long> shareCodes = new LinkedHashMap<>();     // code -> linkId
    private final Map<String, byte[]> files = new LinkedHashMap<>();        // "n/name" -> bytes
    private final List<String> resetMails = new ArrayList<>();
    private final Map<String, long[]> memberships = new LinkedHashMap<>(); // userId -> {openTime, endTime}
    private final Map<String, Integer> premiumCodes = new LinkedHashMap<>(); // code not yet redeemed -> days
    private final Map<Long, JsonObject> ecgAi = new LinkedHashMap<>();    // ecg record id -> AI analysis result
    private JsonObject historyAd;   // the History tab's campaign, once published
    private JsonObject vipOffer;    // the membership offer that pops up once for each non-member, once published
    private final List<String> vipOfferShown = new ArrayList<>(); // users it popped up for
    private String[] invitation;    // {icon url, page url}: the History tab's top-right invitation for non-members
    /** The newest app release, once one is published; until then each client has the newest. */
    private String appRelease;
    private boolean appReleaseForced;
    private final List<String> unknownPaths = new ArrayList<>();

    private static final class User {
        String userId, email, password, name, countryCode, phoneId;
    }

    private static final class Rec {
        JsonObject json;
        long stamp;   // server time of the last change, used by the data/async sync
    }

    /** A parsed request: path without leading slash, all parameters (query + body) and the files sent. */
    private static final class Req {
        String method, path, host;
        Headers headers;
        JsonObject params = new JsonObject();
        JsonElement body = JsonNull.INSTANCE;
        List<Part> files = new ArrayList<>();
    }

    private static final class Part {
        String field, fileName;
        byte[] data;
    }

    // ------------------------------------------------------------------ life cycle

    /** Binds to the loopback interface on the given port (0 = any free one) and returns the bound port. */
    public int start(int port) throws IOException {
        synchronized (lock) {
            if (http != null) return port();
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            executor = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "local-server");
                t.setDaemon(true);
                return t;
            });
            http.setExecutor(executor);
            http.createContext("/", this::handle);
            http.start();
            return port();
        }
    }

    public int start() throws IOException {
        return start(0);
    }

    public void stop() {
        synchronized (lock) {
            if (http == null) return;
            http.stop(0);
            executor.shutdownNow();
            http = null;
            executor = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:PORT — the value for {@link #PROPERTY}. */
    public String baseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + port();
    }

    /** Sets {@link #PROPERTY} so that the app's requests come here. */
    public void pointAppHere() {
        System.setProperty(PROPERTY, baseUrl());
    }

    /** Publishes an app release: the version query answers it from now on. */
    public void publishAppVersion(String version, boolean forced) {
        synchronized (lock) {
            appRelease = version;
            appReleaseForced = forced;
        }
    }

    /** Publishes a firmware release for devices of one type: the firmware query offers it to older ones. */
    public void publishFirmware(int deviceType, String version, String url) {
        synchronized (lock) {
            firmwares.put(String.valueOf(deviceType), new String[] {version, url});
        }
    }

    private final Map<String, String[]> firmwares = new LinkedHashMap<>();

    /** Publishes the update packages the older apps' query offers for one device name (as sent, e.g. "o2max", "bp2"). */
    public void publishO2sFirmware(String deviceName, String version, String firmwareUrl, String bootloaderVersion, String bootloaderUrl) {
        synchronized (lock) {
            o2sReleases.put(deviceName, new String[] {version, firmwareUrl, bootloaderVersion, bootloaderUrl});
        }
    }

    private final Map<String, String[]> o2sReleases = new LinkedHashMap<>();

    /** Puts a file on the server (e.g. a firmware package) and answers the URL it is downloaded from. */
    public String putFile(String name, byte[] data) {
        synchronized (lock) {
            String key = (nextId++) + "/" + name;
            files.put(key, data);
            return baseUrl() + "/file/" + key;
        }
    }

    /** A membership paid through the store for [userId], who calls with the session [token]. */
    public void grantMembership(String userId, String token, long openTime, long endTime) {
        synchronized (lock) {
            tokens.put(token, userId);
            memberships.put(userId, new long[]{openTime, endTime});
        }
    }

    /** A premium code, as the maker hands them out, worth [days] of membership to whoever redeems it first. */
    public void issuePremiumCode(String code, int days) {
        synchronized (lock) {
            premiumCodes.put(code, days);
        }
    }

    /** Publishes the History tab's campaign: its popup picture (shown when [popup]), its top-right icon and entrance page. */
    public void publishHistoryAd(String title, String popupPictureUrl, String jumpUrl, String topRightIcon, String entrancePictureUrl, boolean popup) {
        synchronized (lock) {
            historyAd = adInfo(title, popupPictureUrl, jumpUrl, topRightIcon, entrancePictureUrl, popup);
        }
    }

    /** Publishes a membership offer: type 7 a free trial of [trialDays] days, type 8 a picture ad leading to [jumpUrl]. */
    public void publishVipOffer(int type, int trialDays, String pictureUrl, String jumpUrl, String privacyUrl) {
        synchronized (lock) {
            JsonObject o = new JsonObject();
            o.addProperty("type", type);
            o.addProperty("title", type == 7 ? trialDays + "-day membership trial" : "Membership");
            o.addProperty("content", String.valueOf(trialDays));
            o.addProperty("jumpUrl", jumpUrl);
            o.addProperty("pictureUrl", pictureUrl);
            o.addProperty("endTime", System.currentTimeMillis() + 30 * 86_400_000L);
            JsonObject expand = new JsonObject();
            expand.addProperty("privacyUrl", privacyUrl);
            o.addProperty("expand", gson.toJson(expand));
            vipOffer = o;
        }
    }

    /** Publishes the membership invitation shown top right in the History tab to non-members. */
    public void publishInvitation(String iconUrl, String url) {
        synchronized (lock) {
            invitation = new String[]{iconUrl, url};
        }
    }

    /** Emails a password-reset mail was asked for (send/reset/password/url), in order. */
    public List<String> resetMailsSent() {
        synchronized (lock) {
            return new ArrayList<>(resetMails);
        }
    }

    /** Paths that no route answered (they got the success envelope with null data). */
    public List<String> unknownPaths() {
        synchronized (lock) {
            return new ArrayList<>(unknownPaths);
        }
    }

    /** The records of a measurement group (e.g. "temperature", "blood") kept for a user, as JSON. */
    public List<String> stored(String group, String userId) {
        synchronized (lock) {
            List<String> out = new ArrayList<>();
            for (Rec x : records.getOrDefault(group, Collections.emptyMap()).values()) {
                if (userId.equals(str(x.json, "userId")) && !gone(x)) out.add(gson.toJson(x.json));
            }
            return out;
        }
    }

    /** Stand-alone start: java server.LocalServer [port] */
    public static void main(String[] args) throws Exception {
        LocalServer s = new LocalServer();
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(PROPERTY + "=" + s.baseUrl());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ http

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req req = parse(ex);
            if (req.method.equals("GET") && req.path.startsWith("file/")) {
                byte[] data;
                synchronized (lock) {
                    data = files.get(req.path.substring("file/".length()));
                }
                if (data == null) send(ex, 404, "application/octet-stream", new byte[0]);
                else send(ex, 200, "application/octet-stream", data);
                return;
            }
            JsonElement out;
            synchronized (lock) {
                out = route(req);
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod();
        req.headers = ex.getRequestHeaders();
        String host = req.headers.getFirst("Host");
        req.host = host != null ? host : "127.0.0.1:" + port();
        String path = ex.getRequestURI().getRawPath();
        while (path.startsWith("/")) path = path.substring(1);
        req.path = path;
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) parseForm(query, req.params);

        byte[] body = readAll(ex.getRequestBody());
        String type = req.headers.getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (body.length == 0) return req;
        if (type.startsWith("multipart/")) {
            parseMultipart(body, boundary(req.headers.getFirst("Content-Type")), req);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), req.params);
        } else {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{") || text.startsWith("[")) {
                req.body = JsonParser.parseString(text);
                if (req.body.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : req.body.getAsJsonObject().entrySet()) {
                        req.params.add(e.getKey(), e.getValue());
                    }
                }
            }
        }
        return req;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String s, JsonObject into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            into.addProperty(k, v);
        }
    }

    private static String boundary(String contentType) {
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                String b = p.substring("boundary=".length());
                if (b.startsWith("\"") && b.endsWith("\"")) b = b.substring(1, b.length() - 1);
                return b;
            }
        }
        return "";
    }

    private static void parseMultipart(byte[] body, String boundary, Req req) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next - 2; // CRLF before the delimiter
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > end) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = new byte[Math.max(0, end - (headEnd + 4))];
            System.arraycopy(body, headEnd + 4, data, 0, data.length);
            String name = headerParam(head, "name");
            String fileName = headerParam(head, "filename");
            if (fileName != null) {
                Part part = new Part();
                part.field = name;
                part.fileName = fileName;
                part.data = data;
                req.files.add(part);
            } else if (name != null) {
                req.params.addProperty(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerParam(String head, String key) {
        String lower = head.toLowerCase(Locale.ROOT);
        int i = 0;
        while ((i = lower.indexOf(key + "=\"", i)) >= 0) {
            // "name=" must not match the end of "filename="
            if (i > 0 && Character.isLetter(lower.charAt(i - 1))) {
                i++;
                continue;
            }
            int s = i + key.length() + 2;
            int e = head.indexOf('"', s);
            return e < 0 ? null : head.substring(s, e);
        }
        return null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------ envelope

    private static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        o.addProperty("code", OK);
        o.addProperty("msg", "success");
        return o;
    }

    private static JsonObject ok(String data) {
        return ok(data == null ? JsonNull.INSTANCE : new JsonPrimitive(data));
    }

    private static JsonObject ok(Number data) {
        return ok(new JsonPrimitive(data));
    }

    private static JsonObject ok(boolean data) {
        return ok(new JsonPrimitive(data));
    }

    private static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.add("data", JsonNull.INSTANCE);
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    // ------------------------------------------------------------------ routes

    private JsonElement route(Req r) {
        String p = r.path;
        switch (p) {
            // ---- account
            case "app/register/new": return register(r);
            case "login/new": return login(r);
            case "user/login": return cloudLogin(r);
            case "user/signup": return cloudSignUp(r);
            case "user/destory": return cloudDestroy(r);
            case "user/count": { // the old O2 app's usage count after a sign-in (os, country, language, records): kept for the Basic caller
                User u = basicUser(r);
                if (u == null) return status("Email or Password invalid!");
                store(records.computeIfAbsent("usageStat", k -> new LinkedHashMap<>()), r.params, u.userId);
                return status(null);
            }
            // ---- old O2 cloud orders (o2smart HttpConfig: Basic email:password, answers {status, ...})
            case "order/trial": return orderTrial(r);
            case "order/generate": return orderGenerate(r);
            case "order/consume": return orderConsume(r);
            case "order/query": return orderQuery(r);
            // ---- the older apps' profile, cloud data, release check and the old shell's linker search (Basic caller)
            case "patient": return patient(r);
            case "user/deletedata": return deleteBackups(r);
            case "update/query": return oldAppUpdate(r);
            case "link/share/byUser": return linksByUser(r);
            case "node/country/node/get": return ok(nodeInfo(r, str(r.params, "country")));
            case "node/user/node/get": return emailNode(r);
            case "send/reset/password/url": return resetPassword(r);
            case "deleteUser": return deleteUser(r);
            case "users/freeze/member": return ok(users.containsKey(str(r.params, "userId")));
            case "user/membership/is/membership": return membership(r);
            case "user/membership/exchange/membership": return redeemCode(r);
            case "user/membership/get/code/config": return ok(membershipConfig());
            case "user/membership/device/service/query": return deviceServices(r);
            case "user/membership/device/service/redemption": return redeemDeviceService(r);
            case "popup/device/service/redemption/query": return deviceServicePopup(r);
            case "user/membership/purchase/package": return purchase(r);
            case "v1/person/config/get": return deviceConfig(r);
            case "video/case/config/get": return guideVideos(r);
            case "v1/internet/upload": store(records.computeIfAbsent("internetWifi", k -> new LinkedHashMap<>()), r.params, caller(r)); return ok("success"); // {userId, deviceSn, wifi, isAvailable}
            // ---- members
            case "v1/member/createExtend": return saveMember(r, null);
            case "v1/member/updateExtend": return saveMember(r, str(r.params, "id"));
            case "v1/member/getExtend": return listMembers(r);
            case "v1/member/deleteUserExtend": return deleteMember(r);
            // ---- devices
            case "v2/device/binding": return bindDevice(r);
            case "v2/device/update": return updateDevice(r);
            case "v2/device/binding/query/list": return listDevices(r);
            case "v2/device/delete": return unbindDevice(r);
            case "v2/device/get/single/bind/user": return deviceBinder(r);
            case "ventilatorConsumables/info/get": return consumablesInfo(r);
            case "ventilatorConsumables/upload": return consumablesUpload(r);
            // ---- BP2 Wi-Fi devices of the bpw module's cloud
            case "bp2w/device/bindState": return bp2wBindState(r);
            case "bp2w/device/bind": return bp2wBind(r);
            case "bp2w/device/unbind": return bp2wUnbind(r);
            case "bp2w/device/boundList": return bp2wBoundList(r);
            case "bp2w/device/delete": return bp2wDelete(r);
            case "bp2w/bp/list": return bp2wBpList(r);
            case "bp2w/bp/update": return measurement(r, "bp2w", "data/update"); // {id, member, memberId, remark}
            case "bp2w/ecg/list": return bp2wEcgList(r);
            case "bp2w/ecg/upload": return bp2wEcgUpload(r);
            case "bp2w/ecg/update": return measurement(r, "ecg", "data/update");
            case "bp2w/wifi/upload": store(records.computeIfAbsent("bp2wWifi", k -> new LinkedHashMap<>()), r.params, caller(r)); return ok("success"); // {deviceSn, wifi, isAvailable}
            // ---- versions
            case "v1version/upgrade": return appUpgrade(r, true);
            case "v1/version/upgrade/new": return appUpgrade(r, false);
            case "firmware/upgrade/get": return firmware(r);
            case "update/rtm": return linkerFirmware();
            case "update/o2s/query": return o2sFirmware(r);
            // ---- files
            case "v1/file/fileUpload": return fileUpload(r);
            case "host/information/upload": store(records.computeIfAbsent("userFile", k -> new LinkedHashMap<>()), r.params, caller(r)); return ok((String) null); // {uniqueLabel, fileUrl}: a file uploaded before
            // ---- feedback
            case "v1/suggestion/problem/suggestion/new": store(records.computeIfAbsent("suggestion", k -> new LinkedHashMap<>()), r.params, caller(r)); return ok("success");
            // ---- health tab and mine
            case "data/show/scan/code": store(records.computeIfAbsent("webLogin", k -> new LinkedHashMap<>()), r.params, caller(r)); return ok((String) null);
            case "user/membership/switch/health/page": store(records.computeIfAbsent("healthPage", k -> new LinkedHashMap<>()), r.params, caller(r)); return ok("success");
            case "nps/get/popup": return npsSurvey(r);
            case "nps/submit": store(records.computeIfAbsent("nps", k -> new LinkedHashMap<>()), r.params, caller(r)); return ok("success");
            case "deep/analysis/get/introduce": return deepAnalysis(r);
            case "pay/product/get": return products();
            case "task/type/list": return taskTypes(r);
            case "task/create": return taskCreate(r);
            case "task/by/id": { JsonObject t = tasks.get(lng(r.params, "id")); return ok(t == null ? null : t.deepCopy()); }
            case "task/list": return taskList(r);
            case "task/day/details": return taskDay(r);
            case "task/clock/in": return clockIn(r);
            case "task/calender/get": return taskCalendar(r);
            case "task/update": return taskUpdate(r);
            case "task/delete": return tasks.remove(lng(r.params, "id")) != null ? ok((String) null) : fail(REQUIRED_EMPTY, "任务不存在");
            case "task/stop": return taskStop(r);
            case "task/clock/cancel": return clockIn(r);
            case "week/report/list": return reportList(r, 0);
            case "month/report/list": return reportList(r, 1);
            case "week/report/details": return sleepReport(r, 0);
            case "month/report/details": return sleepReport(r, 1);
            case "week/report/get/ecg/week/report/by/id": return ecgReport(r, 0);
            case "month/report/get/ecg/month/report/by/id": return ecgReport(r, 1);
            case "user/membership/membership/will/expire": return vipExpire(r);
            case "care/team/invite/follow": return careInvite(r);
            case "care/team/get/invite/records": return careRecords(r);
            case "care/team/follow/me/list": return careFollowers(r);
            case "care/team/follow/cancel": return careCancel(r);
            case "platform/user/granted/list/org": return grantedOrgs(r);
            case "platform/user/auth/is/auth": return ok(orgConsents.contains(caller(r) + "/" + lng(r.params, "serveId") + "/" + lng(r.params, "orgId")));
            case "platform/user/auth/authorize": orgConsents.add(caller(r) + "/" + lng(r.params, "serveId") + "/" + lng(r.params, "orgId")); return ok("success");
            case "platform/user/granted/modify/data/granted": return grantData(r);
            case "platform/user/granted/cancel/granted": return withdrawData(r);
            case "platform/authorize/list": return authorizedApps(r);
            case "platform/authorize/cancel": appGrants.getOrDefault(caller(r), new LinkedHashMap<>()).remove(lng(r.params, "id")); return ok((String) null);
            // ---- remote linker
            case "v1/link/save": return linkSave(r);
            case "v1/link/bind/state/get": return linkState(r);
            case "v1/link/delete": return linkDelete(r);
            case "v1/link/list/by/user": return linkList(r);
            case "v1/link/share/get/code": return linkShareCode(r);
            case "v1/link/share/accept/share": return linkAccept(r);
            case "v1/link/share/get/all/share": return linkShares(r);
            case "v1/link/share/delete/share": return linkShareDelete(r);
            // ---- AI ECG analysis (EcgAnalysis stands in for the analysis service)
            case "v1/ecg/data/ai/analyse": return aiAnalyse(r);
            case "v1/ecg/data/ai/result": { Rec x = ecgStore().get(lng(r.params, "id")); return x == null ? fail(90011, "无可用的数据") : ok(aiView(x)); }
            case "v1/ecg/data/getEcgDataStatusList": return aiStatusList(r);
            // ---- sleep analysis and tags, ECG events, ventilator daily details, questionnaires
            case "sleep/data/analysis": return sleepAnalysis(r);
            case "sleep/data/upload": return sleepUpload(r);
            case "sleep/data/tag": return sleepTags(r);
            case "sleep/data/tag/delete": return sleepTagsDelete(r);
            case "sleep/data/suggest": store(records.computeIfAbsent("sleepSuggest", k -> new LinkedHashMap<>()), r.params, caller(r)); return ok("success");
            case "ecg/event/upload": return ecgEventUpload(r);
            case "ecg/event/list/by/ecg/id": return ecgEventList(lng(r.params, "id"));
            case "v1/ecg/data/deleted/list": return ecgDeletedList(r);
            case "ventilatorDailyData/trend/chart/file/get": return ventilatorChartFiles(r);
            case "ventilatorDailyData/ventilation/control/get": return ventilatorControl(r);
            case "o2MaxQuestionnaire/answer/upload": store(records.computeIfAbsent("o2MaxQuestionnaire", k -> new LinkedHashMap<>()), r.params, caller(r)); return ok("success");
            // ---- History tab ads and membership offers (as published here)
            case "popup/get": return ok(historyAd != null ? historyAd.deepCopy() : adInfo("", "", "", "", "", false));
            case "popup/operate/activity/get": return vipOffer(r);
            case "popup/top/right/flag/get": return vipTopRight(r);
            default:
        }
        if (p.startsWith("oxiupload/")) return backup(r, p.substring("oxiupload/".length()));
        if (p.startsWith("patient/search/")) return patientSearch(r, p.substring("patient/search/".length()));
        for (String[] g : GROUPS) {
            if (p.startsWith(g[0] + "/")) {
                JsonElement res = measurement(r, g[1], p.substring(g[0].length() + 1));
                if (res != null) return res;
                break;
            }
        }
        unknownPaths.add(p);
        System.out.println("[LocalServer] no route for " + r.method + " /" + p + ", answered with null data");
        return ok((JsonElement) null);
    }

    // ------------------------------------------------------------------ account

    private JsonElement register(Req r) {
        String email = str(r.params, "email");
        String password = str(r.params, "password");
        if (email.isEmpty() || password.isEmpty()) return fail(REQUIRED_EMPTY, "必填项不能为空");
        if (userByEmail(email) != null) return fail(EMAIL_EXISTS, "邮箱已经存在");
        User u = new User();
        u.userId = String.valueOf(nextUserId++);
        u.email = email;
        u.password = password;
        u.name = str(r.params, "nickName");
        if (u.name.isEmpty()) u.name = email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
        u.countryCode = str(r.params, "countryCode");
        u.phoneId = str(r.params, "phoneId");
        users.put(u.userId, u);
        // a new account starts with its own member, the account holder
        JsonObject host = new JsonObject();
        host.addProperty("userId", u.userId);
        host.addProperty("name", u.name);
        host.addProperty("aiDefault", 1);
        host.addProperty("isHostUser", 1);
        host.addProperty("isMainUser", true);
        host.addProperty("isDelete", false);
        addMember(u.userId, host);
        return ok((String) null);
    }

    /** Why a sign-in with this email's account and the password sent is refused; null when it isn't. */
    private JsonElement refusal(User u, Req r) {
        if (u == null) return fail(NO_USER, "用户不存在");
        if (!u.password.equals(str(r.params, "password"))) return fail(WRONG_PASSWORD, "密码不正确");
        return null;
    }

    private String newToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.userId);
        return token;
    }

    /** The old O2 cloud's sign-in (CommonConstant.LP_URL_LOGIN): same accounts, its own answer shape. */
    private JsonElement cloudLogin(Req r) {
        User u = userByEmail(str(r.params, "email"));
        boolean trial = u != null && orders.getOrDefault(u.userId, Collections.emptyList()).stream().anyMatch(x -> lng(x, "is_trial") == 1);
        if (oldCloudForm(r)) {
            // the older app's own form post (lib.jalrelia LoginActivity): a flat answer, "error" when refused
            if (refusal(u, r) != null) return status("Email or Password invalid!");
            JsonObject o = new JsonObject();
            o.addProperty("user_id", Long.parseLong(u.userId));
            o.addProperty("name", u.name);
            o.addProperty("email", u.email);
            o.addProperty("has_trial", trial ? 1 : 0);
            return membershipOf(u, o);
        }
        JsonElement refused = refusal(u, r);
        if (refused != null) return refused;
        String token = newToken(u);
        JsonObject user = new JsonObject();
        user.addProperty("id", u.userId);
        user.addProperty("name", u.name);
        user.addProperty("email", u.email);
        user.addProperty("user_id", Long.parseLong(u.userId)); // the O2 app's re-sign-in (UpdatePersonalInfoCallback) keeps the user as given here
        user.addProperty("has_trial", trial ? 1 : 0);
        membershipOf(u, user);
        JsonObject o = new JsonObject();
        o.add("user", user);
        o.addProperty("token", token);
        membershipOf(u, o);
        o.addProperty("has_trial", trial);
        return ok(o);
    }

    /** The old O2 cloud's sign-up (lib.jalrelia SignUpActivity, a urlencoded form): the account made from the form's
     *  name, email and password; a refused email answers its reason under "email", as the screen reads it. */
    private JsonElement cloudSignUp(Req r) {
        String email = str(r.params, "email");
        String refused = email.isEmpty() ? "The email field is required." : userByEmail(email) != null ? "The email has already been taken." : null;
        String field = refused != null ? "email" : "password";
        if (refused == null && str(r.params, "password").isEmpty()) refused = "The password field is required.";
        if (refused != null) {
            JsonObject o = new JsonObject();
            JsonArray reasons = new JsonArray();
            reasons.add(refused);
            o.add(field, reasons);
            return o;
        }
        r.params.addProperty("nickName", str(r.params, "name"));
        register(r);
        User u = userByEmail(email);
        JsonObject o = status(null);
        o.addProperty("user_id", Long.parseLong(u.userId));
        o.addProperty("name", u.name);
        return o;
    }

    /** The old O2 cloud's account deletion (lib.jalrelia MyAccountActivity): the Basic caller, its orders and all it holds. */
    private JsonElement cloudDestroy(Req r) {
        User u = basicUser(r);
        if (u == null) return status("Email or Password invalid!");
        orders.remove(u.userId);
        r.params.addProperty("userId", u.userId);
        deleteUser(r);
        return status(null);
    }

    private final Map<String, Map<Long, JsonObject>> backupDevices = new LinkedHashMap<>(); // userId -> id -> device as sent
    private final Map<String, Map<Long, JsonObject>> backupRecords = new LinkedHashMap<>(); // userId -> id -> record as sent

    /** The old O2 app's online backup (lib.jalrelia LocalService), for the Basic caller: devices and records
     *  ({@code device|resource/create}) kept as sent, listed ({@code byuser}, records 20 a page) and given back ({@code query/ID}). */
    private JsonElement backup(Req r, String p) {
        User u = basicUser(r);
        if (u == null) return status("Email or Password invalid!");
        Map<Long, JsonObject> devs = backupDevices.computeIfAbsent(u.userId, k -> new LinkedHashMap<>());
        Map<Long, JsonObject> recs = backupRecords.computeIfAbsent(u.userId, k -> new LinkedHashMap<>());
        String kind = p.startsWith("device/") ? "device" : "resource";
        Map<Long, JsonObject> store = kind.equals("device") ? devs : recs;
        if (p.endsWith("/create")) {
            JsonObject o = r.body.isJsonObject() ? r.body.getAsJsonObject().deepCopy() : new JsonObject();
            long id = nextId++;
            // a device is kept once per SN: sending it again updates it
            if (kind.equals("device")) for (Map.Entry<Long, JsonObject> e : devs.entrySet()) if (str(e.getValue(), "deviceSn").equals(str(o, "deviceSn"))) id = e.getKey();
            o.addProperty(kind + "Id", String.valueOf(id));
            store.put(id, o);
            JsonObject out = status(null);
            out.addProperty(kind + "Id", String.valueOf(id));
            return out;
        }
        if (p.startsWith(kind + "/query/")) {
            String id = p.substring((kind + "/query/").length());
            JsonObject o = id.matches("\\d+") ? store.get(Long.parseLong(id)) : null;
            if (o == null) return status("not found");
            JsonObject out = o.deepCopy();
            out.addProperty("status", "ok"); // the O2 app's sync reads it before the record
            return out;
        }
        if (p.equals(kind + "/byuser")) {
            JsonArray list = new JsonArray();
            JsonObject out = status(null);
            if (kind.equals("device")) {
                for (Map.Entry<Long, JsonObject> e : devs.entrySet()) {
                    JsonObject d = new JsonObject();
                    d.addProperty("id", String.valueOf(e.getKey()));
                    d.addProperty("deviceSn", str(e.getValue(), "deviceSn"));
                    list.add(d);
                }
                out.add("deviceList", list);
                return out;
            }
            int page = Math.max(1, (int) lng(r.params, "page")), size = 20;
            List<Long> ids = new ArrayList<>(recs.keySet());
            for (Long id : ids.subList(Math.min(ids.size(), (page - 1) * size), Math.min(ids.size(), page * size))) {
                JsonObject x = new JsonObject();
                x.addProperty("resourceId", String.valueOf(id));
                list.add(x);
            }
            out.addProperty("total", ids.size());
            out.add("resouceList", list); // the name the app reads
            out.addProperty("hasMore", page * size < ids.size());
            return out;
        }
        unknownPaths.add("oxiupload/" + p);
        return status("unknown request");
    }

    /** The same sign-in path is posted two ways: BaseHttpUtils (multipart, a timeStamp header) wants the
     *  envelope; the older app's xUtils form (urlencoded, no timeStamp) wants the flat answer. */
    private static boolean oldCloudForm(Req r) {
        String type = r.headers.getFirst("Content-Type");
        return r.headers.getFirst("timeStamp") == null && type != null
                && type.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded");
    }

    private final Map<String, List<JsonObject>> orders = new LinkedHashMap<>(); // userId -> orders

    /** The old O2 cloud's caller: "Basic base64(email:password)" in the Authorization header or field. */
    private User basicUser(Req r) {
        String auth = r.headers.getFirst("Authorization");
        if (auth == null || auth.isEmpty()) auth = str(r.params, "Authorization");
        if (!auth.trim().startsWith("Basic ")) return null;
        String creds;
        try {
            creds = new String(java.util.Base64.getMimeDecoder().decode(auth.trim().substring(6)), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
        int i = creds.indexOf(':');
        User u = i < 0 ? null : userByEmail(creds.substring(0, i));
        return u != null && u.password.equals(creds.substring(i + 1)) ? u : null;
    }

    private static JsonObject status(String error) {
        JsonObject o = new JsonObject();
        o.addProperty("status", error == null ? "ok" : "error");
        if (error != null) o.addProperty("error", error);
        return o;
    }

    /** The end of the user's cloud membership: each order adds its period in months from the later of now and the last end. */
    private String expireAt(String userId) {
        java.util.Calendar end = null;
        for (JsonObject o : orders.getOrDefault(userId, Collections.emptyList())) {
            java.util.Calendar c = java.util.Calendar.getInstance();
            if (end != null && end.after(c)) c = (java.util.Calendar) end.clone();
            c.add(java.util.Calendar.MONTH, (int) lng(o, "period"));
            end = c;
        }
        return end == null ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(end.getTime());
    }

    private JsonObject addOrder(User u, String orderId, boolean trial, long period, String price, String purchaseAt) {
        JsonObject o = new JsonObject();
        o.addProperty("id", nextId++);
        o.addProperty("is_trial", trial ? 1 : 0);
        o.addProperty("unique_order_id", orderId);
        o.addProperty("period", period);
        o.addProperty("purchase_at", purchaseAt);
        o.addProperty("price", price);
        o.addProperty("is_consumed", 0);
        orders.computeIfAbsent(u.userId, k -> new ArrayList<>()).add(o);
        return o;
    }

    private JsonObject membershipOf(User u, JsonObject into) {
        String end = expireAt(u.userId);
        into.addProperty("membership", end.isEmpty() ? "" : "cloud");
        into.addProperty("expire_at", end);
        return into;
    }

    private JsonElement orderTrial(Req r) {
        User u = basicUser(r);
        if (u == null) return status("Email or Password invalid!");
        for (JsonObject o : orders.getOrDefault(u.userId, Collections.emptyList())) {
            if (lng(o, "is_trial") == 1) return status("trial has been used");
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        addOrder(u, "TRIAL-" + u.userId, true, 1, "0", now);
        return membershipOf(u, status(null));
    }

    private JsonElement orderGenerate(Req r) {
        User u = basicUser(r);
        if (u == null) return status("Email or Password invalid!");
        String orderId = str(r.params, "unique_order_id");
        for (JsonObject o : orders.getOrDefault(u.userId, Collections.emptyList())) {
            if (orderId.equals(str(o, "unique_order_id"))) {
                JsonObject out = status(null);
                out.addProperty("is_consumed", lng(o, "is_consumed"));
                return out;
            }
        }
        addOrder(u, orderId, false, lng(r.params, "period"), str(r.params, "price"), str(r.params, "purchase_at"));
        JsonObject out = membershipOf(u, status(null));
        out.addProperty("is_consumed", 0);
        return out;
    }

    private JsonElement orderConsume(Req r) {
        User u = basicUser(r);
        if (u == null) return status("Email or Password invalid!");
        String orderId = str(r.params, "unique_order_id");
        for (JsonObject o : orders.getOrDefault(u.userId, Collections.emptyList())) {
            if (!orderId.equals(str(o, "unique_order_id"))) continue;
            if (lng(o, "is_consumed") == 1) return status("order have been consumed");
            o.addProperty("is_consumed", 1);
            return status(null);
        }
        return status("order not found");
    }

    private JsonElement orderQuery(Req r) {
        User u = basicUser(r);
        if (u == null) return status("Email or Password invalid!");
        JsonArray list = new JsonArray();
        for (JsonObject o : orders.getOrDefault(u.userId, Collections.emptyList())) list.add(o.deepCopy());
        JsonObject out = status(null);
        out.addProperty("userId", Long.parseLong(u.userId));
        out.addProperty("orderListSize", list.size());
        out.add("orderList", list);
        return out;
    }

    private final Map<String, JsonObject> patients = new LinkedHashMap<>(); // userId -> profile as last sent

    /** The older O2 app's profile (lib.jalrelia Patient: name, gender, birthDate, height, weight, identifier.medicalId), for the Basic
     *  caller: kept as sent, under the medical id sent, else the one it has, else a new one; answers the ids the app saves. */
    private JsonElement patient(Req r) {
        User u = basicUser(r);
        if (u == null) return status("Email or Password invalid!");
        JsonObject p = r.body.isJsonObject() ? r.body.getAsJsonObject().deepCopy() : new JsonObject();
        JsonObject old = patients.get(u.userId);
        JsonObject id = p.get("identifier") instanceof JsonObject ? p.getAsJsonObject("identifier") : new JsonObject();
        String medicalId = str(id, "medicalId");
        if (medicalId.isEmpty() || medicalId.equals("--")) medicalId = old != null ? str(old.getAsJsonObject("identifier"), "medicalId") : "M" + u.userId;
        id.addProperty("medicalId", medicalId);
        p.add("identifier", id);
        p.addProperty("user_id", Long.parseLong(u.userId));
        p.addProperty("patient_id", old != null ? str(old, "patient_id") : String.valueOf(nextId++));
        patients.put(u.userId, p);
        JsonObject out = status(null);
        out.addProperty("patient_id", str(p, "patient_id"));
        out.addProperty("userId", Long.parseLong(u.userId));
        out.addProperty("medical_id", medicalId);
        return out;
    }

    /** The caller's profile when it has [medicalId], with status ok; else status error, on which the app makes one. */
    private JsonElement patientSearch(Req r, String medicalId) {
        User u = basicUser(r);
        if (u == null) return status("Email or Password invalid!");
        JsonObject p = patients.get(u.userId);
        if (p == null || !medicalId.equals(str(p.getAsJsonObject("identifier"), "medicalId"))) return status("patient not found");
        JsonObject out = p.deepCopy();
        out.addProperty("status", "ok");
        return out;
    }

    /** The older apps' "delete my cloud data": the Basic caller's uploaded records go (its devices stay). */
    private JsonElement deleteBackups(Req r) {
        User u = basicUser(r);
        if (u == null) return status("Email or Password invalid!");
        backupRecords.remove(u.userId);
        return status(null);
    }

    /** The older O2 app's release check (raw JSON, ServerBean): flag "2" up to date, "1" a newer release offered, "0" a forced one,
     *  from the app release published here (as v1version/upgrade answers). */
    private JsonElement oldAppUpdate(Req r) {
        boolean newer = appRelease != null && compareVersions(appRelease, str(r.params, "appVersion")) > 0;
        JsonObject o = new JsonObject();
        o.addProperty("flag", !newer ? "2" : appReleaseForced ? "0" : "1");
        o.addProperty("version", newer ? appRelease : str(r.params, "appVersion"));
        o.addProperty("note", "");
        return o;
    }

    /** The old shell's linker search (raw JSON, snake_case keys), for the Basic caller: the linkers it owns ("my") and those shared with it ("shared"). */
    private JsonElement linksByUser(Req r) {
        User u = basicUser(r);
        if (u == null) return status("Email or Password invalid!");
        JsonArray my = new JsonArray(), shared = new JsonArray();
        for (JsonObject l : links.values()) if (u.userId.equals(str(l, "userId"))) my.add(snakeCase(l));
        for (JsonObject s : shares.values()) if (u.userId.equals(str(s, "userToId"))) shared.add(snakeCase(sharedBean(s)));
        JsonObject out = status(null);
        out.add("my", my);
        out.add("shared", shared);
        return out;
    }

    private static JsonObject snakeCase(JsonObject o) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) out.add(e.getKey().replaceAll("([A-Z])", "_$1").toLowerCase(Locale.ROOT), e.getValue());
        return out;
    }

    private JsonElement login(Req r) {
        User u = userByEmail(str(r.params, "email"));
        JsonElement refused = refusal(u, r);
        if (refused != null) return refused;
        String token = newToken(u);
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.userId);
        o.addProperty("email", u.email);
        o.addProperty("name", u.name);
        o.addProperty("token", token);
        JsonObject m = membershipOf(u.userId);
        o.add("memberFlag", m.get("flag"));
        int healthClosed = 0; // the user's last health-page switch (user/membership/switch/health/page)
        for (Rec x : records.getOrDefault("healthPage", Collections.emptyMap()).values()) {
            if (u.userId.equals(str(x.json, "userId"))) healthClosed = (int) num(x.json, "switchFlag", 0);
        }
        o.addProperty("closeHealthPageFlag", healthClosed);
        o.add("openTime", m.get("openTime"));
        o.add("endTime", m.get("endTime"));
        o.addProperty("countryCode", u.countryCode);
        return ok(o);
    }

    private JsonElement emailNode(Req r) {
        User u = userByEmail(str(r.params, "email"));
        if (u == null) return fail(NO_USER, "用户不存在");
        return ok(nodeInfo(r, u.countryCode));
    }

    /** The node of a country: every node URL points back at this server. */
    private JsonObject nodeInfo(Req r, String country) {
        String base = "http://" + r.host + "/";
        JsonObject url = new JsonObject();
        url.addProperty("jalrelia", base);
        url.addProperty("bp2", r.host);
        url.addProperty("workstation", base);
        url.addProperty("bp2pro", r.host);
        url.addProperty("ventilator", r.host);
        url.addProperty("bp3", r.host);
        JsonObject o = new JsonObject();
        o.addProperty("id", Math.abs(country.hashCode() % 1000) + 1);
        o.addProperty("countryEnglish", country);
        o.addProperty("countryChinese", country);
        o.addProperty("iso", country);
        o.addProperty("serverNode", 1);
        o.add("nodeUrl", url);
        return o;
    }

    private JsonElement resetPassword(Req r) {
        User u = userByEmail(str(r.params, "email"));
        if (u == null) return fail(NO_USER, "用户不存在");
        resetMails.add(u.email);
        return ok((String) null);
    }

    private JsonElement deleteUser(Req r) {
        String userId = str(r.params, "userId");
        User u = users.remove(userId);
        if (u == null) return fail(NO_USER, "用户不存在");
        tokens.values().removeIf(userId::equals);
        members.remove(userId);
        devices.values().removeIf(d -> userId.equals(str(d, "userId")));
        for (Map<Long, Rec> g : records.values()) g.values().removeIf(x -> userId.equals(str(x.json, "userId")));
        links.values().removeIf(l -> userId.equals(str(l, "userId")));
        shares.values().removeIf(s -> userId.equals(str(s, "userToId")) || !links.containsKey(lng(s, "linkId")));
        return ok("success");
    }

    /** Billing stands unpaid: no membership. */
    private JsonElement membership(Req r) {
        return ok(membershipOf(caller(r)));
    }

    /** Redeems a premium code once: the membership runs on for the code's days from its end (or from now). */
    private JsonElement redeemCode(Req r) {
        String userId = caller(r);
        if (userId.isEmpty() || !premiumCodes.containsKey(str(r.params, "cardKey"))) return fail(PREMIUM_CODE_INVALID, "兑换码无效");
        long days = premiumCodes.remove(str(r.params, "cardKey"));
        long now = System.currentTimeMillis();
        long[] m = memberships.get(userId);
        boolean running = m != null && m[1] > now;
        memberships.put(userId, new long[]{running ? m[0] : now, (running ? m[1] : now) + days * 86_400_000L});
        return ok(membershipOf(userId));
    }

    // result codes of a device's service (ResCode): already redeemed, no such service, payment not taken
    private static final int SERVICE_BOUND = 10001;
    private static final int SERVICE_UNKNOWN = 10002;
    private static final int RECHARGE_FAILED = 10003;

    private final Map<String, Integer> deviceServices = new LinkedHashMap<>();   // serial number -> days of membership it comes with
    private final Map<String, long[]> redeemedServices = new LinkedHashMap<>();  // serial number -> {redeemed at, service ends}
    private final Map<String, JsonObject> purchases = new LinkedHashMap<>();     // orderId -> purchase as sent, with its userId
    private final List<JsonObject> deviceConfigs = new ArrayList<>();            // the maker's product configs, as published
    private final List<JsonObject> guideVideos = new ArrayList<>();              // the operation guide videos, as published

    /** A device that comes with [days] of membership, as the maker publishes its serial number; redeemed once, by whoever first asks. */
    public void publishDeviceService(String serialNumber, int days) {
        synchronized (lock) {
            deviceServices.put(serialNumber, days);
        }
    }

    /** Publishes the maker's config of a product (by its branch code, else its Bluetooth name and serial length): its logo, help and website pages. */
    public void publishDeviceConfig(String branchCode, String blueToothName, String snLength, String logoUrl, String helpUrl, String websiteUrl) {
        synchronized (lock) {
            JsonObject o = new JsonObject();
            o.addProperty("id", deviceConfigs.size() + 1);
            o.addProperty("branchCode", branchCode);
            o.addProperty("productType", 0);
            for (String k : new String[]{"branchSubject", "deviceMode", "materialNo", "remark", "afterSaleEmail"}) o.addProperty(k, "");
            o.addProperty("deviceName", blueToothName);
            o.addProperty("blueToothName", blueToothName);
            o.addProperty("snLength", snLength);
            o.addProperty("realTimeLogoFlag", logoUrl.isEmpty() ? 0 : 1);
            o.addProperty("realTimeLogoUrl", logoUrl);
            o.addProperty("myPageHelpFlag", helpUrl.isEmpty() ? 0 : 1);
            o.addProperty("myPageHelpUrl", helpUrl);
            o.addProperty("visitWebsiteFlag", websiteUrl.isEmpty() ? 0 : 1);
            o.addProperty("websiteUrl", websiteUrl);
            o.addProperty("memberCenterFlag", 0);
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
            o.addProperty("createTime", now);
            o.addProperty("updateTime", now);
            o.addProperty("isDeleted", 0);
            deviceConfigs.add(o);
        }
    }

    /** Publishes an operation guide video of a kind ([type]) and case ([caseId]). */
    public void publishGuideVideo(int type, int caseId, String description, String url) {
        synchronized (lock) {
            JsonObject o = new JsonObject();
            o.addProperty("id", guideVideos.size() + 1);
            o.addProperty("type", type);
            o.addProperty("caseId", caseId);
            o.addProperty("caseDescription", description);
            o.addProperty("url", url);
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
            o.addProperty("createTime", now);
            o.addProperty("updateTime", now);
            guideVideos.add(o);
        }
    }

    /** The state of each serial number sent that comes with a service: 0 to redeem, 1 redeemed. */
    private JsonElement deviceServices(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arrOfText(r.params, "deviceSns")) {
            String sn = e.getAsString();
            if (!deviceServices.containsKey(sn)) continue;
            long[] used = redeemedServices.get(sn);
            JsonObject o = new JsonObject();
            o.addProperty("deviceType", 0);
            o.addProperty("deviceSn", sn);
            o.addProperty("expireTime", used == null ? "" : String.valueOf(used[1]));
            o.addProperty("deviceName", "");
            o.addProperty("title", deviceServices.get(sn) + " days of membership");
            o.addProperty("content", used == null ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(used[0])));
            o.addProperty("status", used == null ? 0 : 1);
            out.add(o);
        }
        return ok(out);
    }

    /** Redeems a device's service once: its days run on from the membership's end (or from now). */
    private JsonElement redeemDeviceService(Req r) {
        String userId = caller(r);
        String sn = str(r.params, "sn");
        if (userId.isEmpty()) return fail(NO_USER, "用户不存在");
        if (!deviceServices.containsKey(sn)) return fail(SERVICE_UNKNOWN, "服务码不存在");
        if (redeemedServices.containsKey(sn)) return fail(SERVICE_BOUND, "服务码已绑定");
        extendMembership(userId, Calendar.DAY_OF_MONTH, deviceServices.get(sn));
        redeemedServices.put(sn, new long[]{System.currentTimeMillis(), memberships.get(userId)[1]});
        return ok(membershipOf(userId));
    }

    /** Whether the device's service is there to redeem: a popup offering it until it is redeemed; nothing for a device without one. */
    private JsonElement deviceServicePopup(Req r) {
        String sn = str(r.params, "sn");
        if (!deviceServices.containsKey(sn)) return ok((JsonElement) null);
        JsonObject o = new JsonObject();
        o.addProperty("isPopup", !redeemedServices.containsKey(sn));
        o.addProperty("type", 0);
        o.addProperty("title", deviceServices.get(sn) + " days of membership");
        o.addProperty("content", "Your device " + sn + " comes with " + deviceServices.get(sn) + " days of membership.");
        for (String k : new String[]{"jumpUrl", "pictureUrl", "endTime", "expand"}) o.addProperty(k, "");
        o.addProperty("sn", sn);
        o.addProperty("isShow", false);
        return ok(o);
    }

    /** A store purchase the app reports: a paid plan of the catalogue extends the membership by its period, each order once. */
    private JsonElement purchase(Req r) {
        String userId = caller(r);
        if (userId.isEmpty()) return fail(NO_USER, "用户不存在");
        JsonObject order = r.params.has("orderParam") && r.params.get("orderParam").isJsonObject() ? r.params.getAsJsonObject("orderParam") : new JsonObject();
        if (purchases.containsKey(str(order, "orderId"))) return ok(membershipOf(userId));
        JsonObject plan = null;
        for (JsonElement e : ((JsonObject) ((JsonObject) products()).get("data")).getAsJsonArray("membershipProductDtoList")) {
            JsonObject p = e.getAsJsonObject();
            // a free plan (price 0) is asked for with experienceFlag; a bought one by its product id
            if (lng(r.params, "experienceFlag") == 1 ? lng(p, "price") == 0 : str(p, "productId").equals(str(order, "productId"))) plan = p;
        }
        // Purchase.PurchaseState.PURCHASED = 1: a pending or unknown purchase is not paid
        if (plan == null || lng(r.params, "experienceFlag") != 1 && (lng(order, "purchaseState") != 1 || str(order, "orderId").isEmpty())) return fail(RECHARGE_FAILED, "充值失败");
        if (lng(r.params, "experienceFlag") != 1) {
            JsonObject kept = order.deepCopy();
            kept.addProperty("userId", userId);
            purchases.put(str(order, "orderId"), kept);
        }
        extendMembership(userId, Calendar.MONTH, (int) lng(plan, "period"));
        return ok(membershipOf(userId));
    }

    private void extendMembership(String userId, int field, int amount) {
        long now = System.currentTimeMillis();
        long[] m = memberships.get(userId);
        boolean running = m != null && m[1] > now;
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(running ? m[1] : now);
        end.add(field, amount);
        memberships.put(userId, new long[]{running ? m[0] : now, end.getTimeInMillis()});
    }

    /** The published config of the product asked for: by branch code when one is sent, else by Bluetooth name and serial length. */
    private JsonElement deviceConfig(Req r) {
        String code = str(r.params, "branchCode");
        for (JsonObject c : deviceConfigs) {
            boolean match = !code.isEmpty() ? code.equals(str(c, "branchCode"))
                    : str(r.params, "blueToothName").equals(str(c, "blueToothName")) && (str(c, "snLength").isEmpty() || str(c, "snLength").equals(str(r.params, "snLength")));
            if (match) return ok(c.deepCopy());
        }
        return ok((JsonElement) null);
    }

    /** The published guide videos of the kind asked for (and its case, when one is sent). */
    private JsonElement guideVideos(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject v : guideVideos) {
            if (str(v, "type").equals(str(r.params, "type")) && (str(r.params, "caseId").isEmpty() || str(v, "caseId").equals(str(r.params, "caseId")))) out.add(v.deepCopy());
        }
        return ok(out);
    }

    /** A JSON array of texts; also takes a comma-separated text. */
    private static JsonArray arrOfText(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) return e.getAsJsonArray();
        JsonArray a = new JsonArray();
        for (String s : str(o, key).replace("[", "").replace("]", "").split(",")) if (!s.trim().isEmpty()) a.add(s.trim());
        return a;
    }

    private JsonObject membershipOf(String userId) {
        long[] m = memberships.get(userId);
        JsonObject o = new JsonObject();
        o.addProperty("flag", m != null && m[1] > System.currentTimeMillis());
        if (m == null) o.add("openTime", JsonNull.INSTANCE); else o.addProperty("openTime", String.valueOf(m[0]));
        if (m == null) o.add("endTime", JsonNull.INSTANCE); else o.addProperty("endTime", String.valueOf(m[1]));
        return o;
    }

    private User userByEmail(String email) {
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    /** The caller: the userId sent, else the user whose token is in one of the headers. */
    private String caller(Req r) {
        String id = str(r.params, "userId");
        if (!id.isEmpty()) return id;
        for (List<String> values : r.headers.values()) {
            for (String v : values) {
                String t = v.startsWith("Bearer ") ? v.substring(7) : v;
                String u = tokens.get(t.trim());
                if (u != null) return u;
            }
        }
        return "";
    }

    // ------------------------------------------------------------------ members

    private static final String[] MEMBER_INTS = {"aiDefault", "isHostUser", "sportFlag", "babyFlag"};

    private JsonElement saveMember(Req r, String id) {
        String userId = caller(r);
        if (!users.containsKey(userId)) return fail(NO_USER, "用户不存在");
        Map<String, JsonObject> list = members.computeIfAbsent(userId, k -> new LinkedHashMap<>());
        JsonObject m = id == null || id.isEmpty() ? null : list.get(id);
        String name = str(r.params, "name");
        for (JsonObject other : list.values()) {
            if (other != m && !name.isEmpty() && name.equals(str(other, "name"))) return fail(NAME_EXISTS, "名称已经存在");
        }
        if (m == null) {
            m = new JsonObject();
            m.addProperty("isDelete", false);
            m.addProperty("isMainUser", false);
        }
        for (Map.Entry<String, JsonElement> e : r.params.entrySet()) {
            if (e.getKey().equals("id")) continue;
            m.add(e.getKey(), e.getValue());
        }
        for (String k : MEMBER_INTS) {
            if (m.has(k)) m.addProperty(k, intOf(m.get(k)));
        }
        m.addProperty("userId", userId);
        if (!m.has("id")) addMember(userId, m);
        // one member of an account is the default for AI analyses
        if (m.has("aiDefault") && m.get("aiDefault").getAsInt() == 1) {
            for (JsonObject other : list.values()) if (other != m) other.addProperty("aiDefault", 0);
        }
        return ok(m);
    }

    private void addMember(String userId, JsonObject m) {
        String id = String.valueOf(nextId++);
        m.addProperty("id", id);
        members.computeIfAbsent(userId, k -> new LinkedHashMap<>()).put(id, m);
    }

    private JsonElement listMembers(Req r) {
        List<JsonObject> all = new ArrayList<>(members.getOrDefault(caller(r), Collections.emptyMap()).values());
        int index = Math.max(1, (int) num(r.params, "pageIndex", 1));
        int size = Math.max(1, (int) num(r.params, "pageSize", 50));
        JsonArray out = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) out.add(all.get(i));
        return ok(out);
    }

    private JsonElement deleteMember(Req r) {
        Map<String, JsonObject> list = members.get(caller(r));
        String id = str(r.params, "usersExtendId");
        if (list == null || list.remove(id) == null) return fail(807, "子用户不存在");
        return ok("success");
    }

    // ------------------------------------------------------------------ devices

    private static final String[] DEVICE_FIELDS = {"id", "userId", "deviceSn", "bluetooth", "branchCode",
            "hardwareVersion", "softwareVersion", "mac", "protocolVersion", "bootloaderVersion",
            "fileParsingProtocol", "doNotAsyncDate"};

    private JsonElement bindDevice(Req r) {
        String userId = caller(r);
        if (!users.containsKey(userId)) return fail(NO_USER, "用户不存在");
        JsonObject d = null;
        for (JsonObject x : devices.values()) {
            if (userId.equals(str(x, "userId")) && str(r.params, "deviceSn").equals(str(x, "deviceSn"))
                    && str(r.params, "deviceType").equals(str(x, "deviceType"))) d = x;
        }
        if (d == null) {
            d = new JsonObject();
            d.addProperty("id", String.valueOf(nextId++));
            devices.put(str(d, "id"), d);
        }
        copyDevice(r.params, d);
        d.addProperty("userId", userId);
        return ok(str(d, "id"));
    }

    private JsonElement updateDevice(Req r) {
        JsonObject d = devices.get(str(r.params, "id"));
        if (d == null) return fail(20012, "设备未绑定");
        copyDevice(r.params, d);
        return ok(str(d, "id"));
    }

    private static void copyDevice(JsonObject from, JsonObject d) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (e.getKey().equals("id")) continue;
            d.add(e.getKey(), e.getValue());
        }
        d.addProperty("deviceType", intOf(d.get("deviceType")));
        for (String f : DEVICE_FIELDS) if (!d.has(f) || d.get(f).isJsonNull()) d.addProperty(f, "");
    }

    private JsonElement listDevices(Req r) {
        String userId = caller(r);
        JsonArray out = new JsonArray();
        for (JsonObject d : devices.values()) if (userId.equals(str(d, "userId"))) out.add(d);
        return ok(out);
    }

    private JsonElement unbindDevice(Req r) {
        JsonObject d = devices.get(str(r.params, "id"));
        if (d == null || !caller(r).equals(str(d, "userId"))) return fail(20012, "设备未绑定");
        devices.remove(str(d, "id"));
        return ok("success");
    }

    /** The user the device is bound to, or null when nobody has it. */
    private JsonElement deviceBinder(Req r) {
        for (JsonObject d : devices.values()) {
            if (str(r.params, "deviceSn").equals(str(d, "deviceSn"))
                    && (str(r.params, "bluetooth").isEmpty() || str(r.params, "bluetooth").equals(str(d, "bluetooth")))) {
                return ok(Long.parseLong(str(d, "userId")));
            }
        }
        return ok((JsonElement) null);
    }

    // ------------------------------------------------------------------ ventilator consumables

    /** The ventilator's consumables, as the upload names them (filter, mask, tube). */
    private static final String[] CONSUMABLES = {"filterCotton", "faceShield", "respiratoryTubing"};
    private final Map<String, Map<String, long[]>> consumables = new LinkedHashMap<>(); // deviceSn -> consumable -> {life cycle days, replaced at}

    /** Seeds one consumable ("filterCotton", "faceShield", "respiratoryTubing") of a ventilator as replaced at [replacedAt] with a life cycle of [lifeCycle] days. */
    public void consumableReplaced(String deviceSn, String consumable, int lifeCycle, long replacedAt) {
        synchronized (lock) {
            consumables.computeIfAbsent(deviceSn, k -> new LinkedHashMap<>()).put(consumable, new long[]{lifeCycle, replacedAt});
        }
    }

    /** Each life cycle sent starts that consumable afresh today (it was replaced, or its cycle changed). */
    private JsonElement consumablesUpload(Req r) {
        String sn = str(r.params, "deviceSn");
        if (sn.isEmpty()) return fail(REQUIRED_EMPTY, "deviceSn is empty");
        Map<String, long[]> kept = consumables.computeIfAbsent(sn, k -> new LinkedHashMap<>());
        for (String c : CONSUMABLES) {
            if (!str(r.params, c + "LifeCycle").isEmpty()) kept.put(c, new long[]{lng(r.params, c + "LifeCycle"), System.currentTimeMillis()});
        }
        return ok((JsonElement) null);
    }

    /** Per consumable: its life cycle and the days left of it since the day it was replaced (0 once expired); null for one never set. */
    private JsonElement consumablesInfo(Req r) {
        String sn = str(r.params, "deviceSn");
        JsonObject o = new JsonObject();
        o.addProperty("deviceSn", sn);
        java.time.LocalDate today = java.time.LocalDate.now();
        for (String c : CONSUMABLES) {
            long[] x = consumables.getOrDefault(sn, Collections.emptyMap()).get(c);
            if (x == null) continue;
            long used = java.time.temporal.ChronoUnit.DAYS.between(
                    java.time.Instant.ofEpochMilli(x[1]).atZone(java.time.ZoneId.systemDefault()).toLocalDate(), today);
            o.addProperty(c + "LifeCycle", x[0]);
            o.addProperty(c + "ExpiredDays", Math.max(0, x[0] - used));
        }
        return ok(o);
    }

    // ------------------------------------------------------------------ BP2 Wi-Fi binding

    private final Map<String, String> bp2wOwners = new LinkedHashMap<>(); // deviceSn -> userId
    private final Map<String, String> bp2wNames = new LinkedHashMap<>();  // deviceSn -> its Bluetooth name, as bound

    /** The query answers code 0 (as the bpw code reads it) with 0 when the device is bound to the caller, else 1. */
    private JsonElement bp2wBindState(Req r) {
        JsonObject o = fail(0, "success");
        o.addProperty("data", caller(r).equals(bp2wOwners.get(str(r.params, "deviceSn"))) ? 0 : 1);
        return o;
    }

    /** Binds a free device (or one already the caller's) to the caller; 405 when another user has it. */
    private JsonElement bp2wBind(Req r) {
        String sn = str(r.params, "deviceSn");
        if (sn.isEmpty()) return fail(REQUIRED_EMPTY, "deviceSn is empty");
        String owner = bp2wOwners.get(sn);
        if (owner != null && !owner.equals(caller(r))) return fail(405, "device bound by another user");
        bp2wOwners.put(sn, caller(r));
        bp2wNames.put(sn, str(r.params, "bluetooth"));
        return ok("success");
    }

    private JsonElement bp2wUnbind(Req r) {
        String sn = str(r.params, "deviceSn");
        if (!caller(r).equals(bp2wOwners.get(sn))) return fail(20012, "设备未绑定");
        bp2wOwners.remove(sn);
        return ok("success");
    }

    /** The caller's bound devices, each with the Bluetooth name it was bound under; code 0, as the bpw code reads it. */
    private JsonElement bp2wBoundList(Req r) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, String> e : bp2wOwners.entrySet()) {
            if (!e.getValue().equals(caller(r))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("deviceSn", e.getKey());
            o.addProperty("bluetooth", bp2wNames.get(e.getKey()));
            out.add(o);
        }
        JsonObject o = fail(0, "success");
        o.add("data", out);
        return o;
    }

    /** Deletes a device from the caller's account (the settings offer it bound or unbound): the caller's binding of it
     *  and the caller's BP and ECG records of it go. */
    private JsonElement bp2wDelete(Req r) {
        String sn = str(r.params, "deviceSn");
        if (sn.isEmpty()) return fail(REQUIRED_EMPTY, "deviceSn is empty");
        String userId = caller(r);
        if (userId.equals(bp2wOwners.get(sn))) bp2wOwners.remove(sn);
        for (Map<Long, Rec> store : List.of(records.computeIfAbsent("bp2w", k -> new LinkedHashMap<>()), ecgStore())) {
            store.values().removeIf(x -> userId.equals(str(x.json, "userId")) && sn.equals(str(x.json, "deviceSn")));
        }
        return ok("success");
    }

    // ------------------------------------------------------------------ versions

    /** The app's version header is the newest version: no newer one. */
    private JsonElement appUpgrade(Req r, boolean withFile) {
        String version = appRelease != null ? appRelease : r.headers.getFirst("version");
        JsonObject o = new JsonObject();
        o.addProperty("version", version == null ? "" : version);
        o.addProperty("forcedUpgradeVersion", "");
        o.addProperty("forcedUpgrade", appRelease != null && appReleaseForced ? 1 : 0);
        if (withFile) {
            o.addProperty("fileUrl", "");
            o.addProperty("description", "");
        }
        return ok(o);
    }

    /** The versions the device reported are the newest: nothing to upgrade. */
    private JsonElement firmware(Req r) {
        if (!r.params.has("nowFirmwareVersion") && !r.params.has("nowBootLoaderVersion")) {
            return ok((JsonElement) null);
        }
        JsonObject o = new JsonObject();
        o.addProperty("bootLoaderVersion", str(r.params, "nowBootLoaderVersion"));
        o.addProperty("bootLoaderUrl", "");
        o.addProperty("bootLoaderUpgradeFlag", false);
        String now = str(r.params, "nowFirmwareVersion");
        String[] release;
        synchronized (lock) {
            release = firmwares.get(str(r.params, "type"));
        }
        boolean newer = release != null && compareVersions(release[0], now) > 0;
        o.addProperty("firmwareVersion", newer ? release[0] : now);
        o.addProperty("firmwareUrl", newer ? release[1] : "");
        o.addProperty("firmwareUpgradeFlag", newer);
        o.addProperty("description", "");
        o.addProperty("deviceName", str(r.params, "bluetoothName"));
        o.addProperty("deviceSn", str(r.params, "deviceSn"));
        o.addProperty("title", "");
        o.addProperty("forceUpgradeFlag", false);
        return ok(o);
    }

    /** Compares dotted versions ("1.10.0" > "1.9.2"), part by part. */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt("0" + x[i].replaceAll("\\D", "")) : 0;
            int q = i < y.length ? Integer.parseInt("0" + y[i].replaceAll("\\D", "")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** Publishes the remote linker's firmware: its version code, name and package URL. */
    public void publishLinkerFirmware(int version, String versionName, String fileUrl) {
        synchronized (lock) {
            linkerRelease = new String[] {String.valueOf(version), versionName, fileUrl};
        }
    }

    private String[] linkerRelease;

    /** The remote linker's firmware query (raw JSON, no envelope): the published firmware, else version 0. */
    private JsonElement linkerFirmware() {
        JsonObject o = new JsonObject();
        o.addProperty("version", linkerRelease == null ? 0 : Integer.parseInt(linkerRelease[0]));
        o.addProperty("fileUrl", linkerRelease == null ? "" : linkerRelease[2]);
        o.addProperty("versionName", linkerRelease == null ? "" : linkerRelease[1]);
        return o;
    }

    /**
     * The older apps' update query (raw JSON, no envelope): the packages published for the device name sent,
     * else the versions the device reported with no file. The keys are the ones the O2 app's DeviceUpdateDto reads.
     */
    private JsonElement o2sFirmware(Req r) {
        String[] release = o2sReleases.get(str(r.params, "deviceName"));
        JsonObject firmware = new JsonObject();
        firmware.addProperty("version", release != null ? release[0] : str(r.params, "deviceAppVersion"));
        firmware.addProperty("fileLocate", release != null ? release[1] : "");
        JsonObject bootloader = new JsonObject();
        bootloader.addProperty("version", release != null ? release[2] : str(r.params, "deviceBtlVersion"));
        bootloader.addProperty("fileLocate", release != null ? release[3] : "");
        JsonObject o = new JsonObject();
        o.add("Firmware", firmware);
        o.add("Bootloader", bootloader);
        o.addProperty("releaseNote", "");
        return o;
    }

    // ------------------------------------------------------------------ files

    /** Stores each file sent and answers one {file name: url} map per file. */
    private JsonElement fileUpload(Req r) {
        JsonArray out = new JsonArray();
        for (Part f : r.files) {
            String key = (nextId++) + "/" + f.fileName;
            files.put(key, f.data);
            JsonObject m = new JsonObject();
            m.addProperty(f.fileName, "http://" + r.host + "/file/" + key);
            out.add(m);
        }
        return ok(out);
    }

    // ------------------------------------------------------------------ ads and offers

    private static JsonObject adInfo(String title, String popupPictureUrl, String jumpUrl, String topRightIcon, String entrancePictureUrl, boolean popup) {
        JsonObject o = new JsonObject();
        o.addProperty("popupFlag", popup);
        o.addProperty("popupPictureUrl", popupPictureUrl);
        o.addProperty("jumpUrl", jumpUrl);
        o.addProperty("topRightIcon", topRightIcon);
        o.addProperty("title", title);
        o.addProperty("entrancePictureUrl", entrancePictureUrl);
        return o;
    }

    private boolean isMember(String userId) {
        return membershipOf(userId).get("flag").getAsBoolean();
    }

    /** The published offer; it pops up (isPopup) once for each user who is not a member. */
    private JsonElement vipOffer(Req r) {
        String userId = caller(r);
        JsonObject o = vipOffer != null ? vipOffer.deepCopy() : new JsonObject();
        boolean pop = vipOffer != null && !userId.isEmpty() && !isMember(userId) && !vipOfferShown.contains(userId);
        if (pop) vipOfferShown.add(userId);
        o.addProperty("isPopup", pop);
        for (String k : new String[]{"title", "content", "jumpUrl", "pictureUrl"}) if (!o.has(k)) o.addProperty(k, "");
        return ok(o);
    }

    private JsonElement vipTopRight(Req r) {
        String userId = caller(r);
        JsonObject o = new JsonObject();
        o.addProperty("flag", invitation != null && !userId.isEmpty() && !isMember(userId));
        o.addProperty("avatarUrl", invitation == null ? "" : invitation[0]);
        o.addProperty("type", 1);
        o.addProperty("url", invitation == null ? "" : invitation[1]);
        return ok(o);
    }

    // ------------------------------------------------------------------ AI ECG analysis

    private Map<Long, Rec> ecgStore() {
        return records.computeIfAbsent("ecg", k -> new LinkedHashMap<>());
    }

    /** Analyses an uploaded ECG record from its wave text (analysisUrl): 90006 without one, 90009 when done before. */
    private JsonElement aiAnalyse(Req r) {
        Rec x = ecgStore().get(lng(r.params, "id"));
        if (x == null) return fail(90011, "无可用的数据");
        long id = lng(x.json, "id");
        if (ecgAi.containsKey(id)) return fail(90009, "数据已分析");
        String url = str(x.json, "analysisUrl");
        byte[] txt = url.contains("/file/") ? files.get(url.substring(url.indexOf("/file/") + "/file/".length())) : null;
        if (txt == null) return fail(90006, "文件错误");
        if (!str(r.params, "memberId").isEmpty()) change(x, "memberId", r.params.get("memberId"));
        EcgAnalysis a = EcgAnalysis.of(new String(txt, StandardCharsets.UTF_8));
        JsonObject o = new JsonObject();
        o.addProperty("isAnalysis", a == null ? 3 : 2); // 3: the file is no wave text
        o.addProperty("analysisTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        JsonArray events = new JsonArray();
        if (a != null) {
            o.addProperty("aiDiagnosisCode", a.code);
            o.addProperty("aiDiagnosis", a.diagnosis);
            o.addProperty("aiSuggestion", a.suggestion);
            o.addProperty("minHeartRate", a.minHr);
            o.addProperty("averageHeartRate", a.avgHr);
            o.addProperty("maxHeartRate", a.maxHr);
            for (int[] e : a.events) {
                JsonObject ev = new JsonObject();
                ev.addProperty("eventCode", EcgAnalysis.IRREGULAR);
                ev.addProperty("eventName", "Irregular beat");
                ev.addProperty("eventTime", String.valueOf(Math.round(e[0] / a.rate)));
                ev.addProperty("startPos", String.valueOf(e[0]));
                ev.addProperty("endPos", String.valueOf(e[1]));
                events.add(ev);
            }
        }
        o.add("aiEvent", events);
        ecgAi.put(id, o);
        return ok("success");
    }

    /** The BP2 Wi-Fi app's ECG list (HttpUtils.getEcgList): the caller's ECG records of one device, newest first, page
     *  pageNum (from 0) of pageSize, each with its analysis, measureTime as GMT text. */
    private JsonElement bp2wEcgList(Req r) {
        JsonArray out = new JsonArray();
        for (Rec x : bp2wPage(r, ecgStore())) {
            JsonObject o = aiView(x);
            o.addProperty("measureTime", gmtText(lng(x.json, "measureTime")));
            o.addProperty("deviceSn", str(r.params, "deviceSn"));
            o.addProperty("diagnosisResult", lng(x.json, "diagnosisResult"));
            out.add(o);
        }
        return ok(out);
    }

    /** The BP2 Wi-Fi app's BP list (HttpUtils.getBpList): the records bp2w/bp/upload kept, paged and timed as the ECG list. */
    private JsonElement bp2wBpList(Req r) {
        JsonArray out = new JsonArray();
        for (Rec x : bp2wPage(r, records.computeIfAbsent("bp2w", k -> new LinkedHashMap<>()))) {
            JsonObject o = bpResult(x.json, x);
            o.addProperty("measureTime", gmtText(lng(x.json, "measureTime")));
            out.add(o);
        }
        return ok(out);
    }

    /** The caller's records of one device (deviceSn) in [store], newest first: page pageNum (from 0) of pageSize. */
    private List<Rec> bp2wPage(Req r, Map<Long, Rec> store) {
        String userId = caller(r);
        String sn = str(r.params, "deviceSn");
        List<Rec> found = new ArrayList<>();
        for (Rec x : store.values()) {
            if (userId.equals(str(x.json, "userId")) && sn.equals(str(x.json, "deviceSn")) && !gone(x)) found.add(x);
        }
        found.sort((a, b) -> Long.compare(lng(b.json, "measureTime"), lng(a.json, "measureTime")));
        int size = Math.max(1, (int) num(r.params, "pageSize", 10));
        int from = Math.max(0, (int) num(r.params, "pageNum", 0)) * size;
        return found.subList(Math.min(found.size(), from), Math.min(found.size(), from + size));
    }

    private static String gmtText(long ms) {
        SimpleDateFormat gmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        gmt.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
        return gmt.format(new Date(ms));
    }

    /** The BP2 Wi-Fi app's ECG upload (HttpUtils.uploadEcgData, multipart): the record kept in the ECG store with its
     *  wave file (ecgFile, as fileUrl) and wave text (txtFile, as analysisUrl, which the AI analysis reads); answers the
     *  record as the list shows it. 90006 without a wave file. */
    private JsonElement bp2wEcgUpload(Req r) {
        if (r.files.stream().noneMatch(f -> "ecgFile".equals(f.field))) return fail(90006, "文件错误");
        JsonObject sent = r.params.deepCopy();
        Long measured = isoMillis(str(sent, "measureTime"), true); // the BP2 Wi-Fi app sends GMT
        if (measured != null) sent.addProperty("measureTime", measured);
        for (Part f : r.files) {
            // the app names each part by its full path on the phone: kept under its last segment
            String key = (nextId++) + "/" + f.fileName.substring(f.fileName.lastIndexOf('/') + 1);
            files.put(key, f.data);
            sent.addProperty("txtFile".equals(f.field) ? "analysisUrl" : "fileUrl", "http://" + r.host + "/file/" + key);
        }
        return ok(aiView(store(ecgStore(), sent, caller(r))));
    }

    private JsonElement aiStatusList(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement id : arr(r.params, "idList")) {
            Rec x = ecgStore().get(id.getAsLong());
            if (x != null) out.add(aiView(x));
        }
        return ok(out);
    }

    // ---- sleep analysis and tags, ECG events, ventilator daily details

    private final Map<Integer, List<String>> memberCodes = new LinkedHashMap<>(); // kind -> device branch codes

    /** Publishes the device branch codes whose records the membership's services take, by kind (1 oxygen, e.g. sleep; 2 ECG). */
    public void publishMemberCodes(int type, String... codes) {
        synchronized (lock) {
            memberCodes.put(type, List.of(codes));
        }
    }

    private static JsonObject memberCodeClassify(int type, List<String> codes) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        JsonArray a = new JsonArray();
        codes.forEach(a::add);
        o.add("codes", a);
        return o;
    }

    /** A night's sleep staged from the pulse-rate ("pr") and motion ("arr") samples sent, by the same statistics the
     *  AlgorithmUtil stand-in computes, answered in SleepResult's shape. */
    private JsonElement sleepAnalysis(Req r) {
        JsonArray pr = arr(r.params, "pr"), move = arr(r.params, "arr");
        int[] prs = new int[pr.size()], moves = new int[move.size()];
        for (int i = 0; i < prs.length; i++) prs[i] = pr.get(i).getAsInt();
        for (int i = 0; i < moves.length; i++) moves[i] = move.get(i).getAsInt();
        synchronized (AlgorithmUtil.INSTANCE) {
            AlgorithmUtil.sleepAlgInit((int) lng(r.params, "timestamp"));
            AlgorithmUtil.sleepAlgMain(prs, moves, (int) lng(r.params, "motionFlag"), (int) lng(r.params, "dataSampleInterval"), (int) lng(r.params, "deviceType"));
            return ok(gson.toJsonTree(AlgorithmUtil.sleepAlgGetResult()));
        }
    }

    /** Sleep records are kept as sent, their stages (sleepItems) and tags (sleepTags) also as the texts "items" and
     *  "tag" that the download reads. */
    private JsonElement sleepUpload(Req r) {
        JsonElement res = measurement(r, "sleep", "data/upload");
        for (Rec x : records.get("sleep").values()) {
            if (str(x.json, "items").isEmpty() && x.json.has("sleepItems")) x.json.addProperty("items", gson.toJson(x.json.get("sleepItems")));
            if (str(x.json, "tag").isEmpty() && x.json.has("sleepTags")) x.json.addProperty("tag", gson.toJson(x.json.get("sleepTags")));
        }
        return res;
    }

    private void sleepTagsOf(Rec x, JsonArray tags) {
        change(x, "sleepTags", tags);
        change(x, "tag", new JsonPrimitive(gson.toJson(tags)));
    }

    /** The tags of one stored sleep record, as sent (tagList). */
    private JsonElement sleepTags(Req r) {
        Rec x = records.computeIfAbsent("sleep", k -> new LinkedHashMap<>()).get(lng(r.params, "id"));
        if (x == null) return fail(90011, "无可用的数据");
        sleepTagsOf(x, arr(r.params, "tagList"));
        return ok((String) null);
    }

    /** Tags deleted by name ("a, b"): taken off each of the caller's sleep records. */
    private JsonElement sleepTagsDelete(Req r) {
        List<String> names = new ArrayList<>();
        for (String t : str(r.params, "tag").split(", ")) names.add(t);
        String userId = caller(r);
        for (Rec x : records.computeIfAbsent("sleep", k -> new LinkedHashMap<>()).values()) {
            if (!userId.equals(str(x.json, "userId")) || !x.json.has("sleepTags") || !x.json.get("sleepTags").isJsonArray()) continue;
            JsonArray kept = new JsonArray();
            for (JsonElement t : x.json.getAsJsonArray("sleepTags")) if (!t.isJsonObject() || !names.contains(str(t.getAsJsonObject(), "tag"))) kept.add(t);
            if (kept.size() != x.json.getAsJsonArray("sleepTags").size()) sleepTagsOf(x, kept);
        }
        return ok("success");
    }

    /** The events of ECG records (ecgEventList: ecgId, fileName, markPosition, remark), one per record and mark;
     *  answered with their server ids (eventId). */
    private JsonElement ecgEventUpload(Req r) {
        Map<Long, Rec> events = records.computeIfAbsent("ecgEvent", k -> new LinkedHashMap<>());
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(r.params, "ecgEventList")) {
            if (!e.isJsonObject()) continue;
            JsonObject sent = e.getAsJsonObject().deepCopy();
            sent.remove("id");
            for (Rec x : events.values()) {
                if (lng(x.json, "ecgId") == lng(sent, "ecgId") && lng(x.json, "markPosition") == lng(sent, "markPosition")
                        && str(x.json, "fileName").equals(str(sent, "fileName"))) sent.addProperty("id", lng(x.json, "id"));
            }
            String fileName = str(sent, "fileName");
            sent.remove("fileName"); // store() would take another mark of the same recording (same fileName) for this one
            Rec x = store(events, sent, caller(r));
            x.json.addProperty("fileName", fileName);
            x.json.addProperty("eventId", lng(x.json, "id"));
            out.add(x.json.deepCopy());
        }
        return ok(out);
    }

    private JsonElement ecgEventList(long ecgId) {
        JsonArray out = new JsonArray();
        for (Rec x : records.computeIfAbsent("ecgEvent", k -> new LinkedHashMap<>()).values()) {
            if (ecgId > 0 && lng(x.json, "ecgId") == ecgId) out.add(x.json.deepCopy());
        }
        return ok(out);
    }

    /** The caller's ECG records that are kept marked deleted (isDeleted true or 1), of the device sent, one page
     *  (pageNum from 1, pageSize), as EcgRecordItemUM. Records removed outright are not listed. */
    private JsonElement ecgDeletedList(Req r) {
        String userId = caller(r), sn = str(r.params, "deviceSn");
        List<JsonObject> found = new ArrayList<>();
        for (Rec x : ecgStore().values()) {
            String deleted = str(x.json, "isDeleted");
            if (!userId.equals(str(x.json, "userId")) || !(deleted.equals("true") || deleted.equals("1"))) continue;
            if (!sn.isEmpty() && !str(x.json, "deviceSn").isEmpty() && !sn.equals(str(x.json, "deviceSn"))) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "userId", "measureTime", "member", "memberId", "remark", "fileId", "fileUrl", "analysisUrl", "fileName", "deviceName"}) {
                o.addProperty(k, str(x.json, k));
            }
            o.addProperty("deviceSN", str(x.json, "deviceSn"));
            o.addProperty("heartRate", (int) num(x.json, "hr", num(x.json, "heartRate", 0)));
            o.addProperty("duration", (int) num(x.json, "measureDuration", 0));
            o.addProperty("isUploaded", true);
            found.add(o);
        }
        int size = (int) num(r.params, "pageSize", 0), page = Math.max(1, (int) num(r.params, "pageNum", 1));
        if (size <= 0) size = Math.max(1, found.size());
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) out.add(found.get(i));
        return ok(out);
    }

    /** Therapy sessions a ventilator uploaded itself (not through the app): deviceSn -> {measureTime, duration, fileSize, fileUrl, settings}. */
    private final Map<String, List<JsonObject>> ventilatorSessions = new LinkedHashMap<>();

    /** A ventilator's own upload over its network: one session's trend file (the device's para file) from [measureTime]
     *  (ms) for [duration] s, and the ventilation settings then in force (JSON in VentilatorSettingData's field names). */
    public void ventilatorUpload(String deviceSn, long measureTime, int duration, byte[] paraFile, String settings) {
        synchronized (lock) {
            String key = (nextId++) + "/" + measureTime + ".para";
            files.put(key, paraFile);
            JsonObject o = new JsonObject();
            o.addProperty("measureTime", measureTime);
            o.addProperty("duration", duration);
            o.addProperty("fileSize", paraFile.length);
            o.addProperty("fileKey", key);
            o.add("settings", JsonParser.parseString(settings));
            ventilatorSessions.computeIfAbsent(deviceSn, k -> new ArrayList<>()).add(o);
        }
    }

    /** The sessions of the stored daily record's ventilator that began within a day from its measureTime, oldest first. */
    private List<JsonObject> ventilatorDay(Req r) {
        Rec x = records.computeIfAbsent("ventilator", k -> new LinkedHashMap<>()).get(lng(r.params, "id"));
        List<JsonObject> out = new ArrayList<>();
        if (x == null) return out;
        long from = (long) num(x.json, "measureTime", -1);
        if (from < 0) {
            try {
                from = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(str(x.json, "measureTime")).getTime();
            } catch (ParseException e) {
                return out;
            }
        }
        for (JsonObject s : ventilatorSessions.getOrDefault(str(x.json, "deviceSn"), Collections.emptyList())) {
            if (lng(s, "measureTime") >= from && lng(s, "measureTime") < from + 86_400_000L) out.add(s);
        }
        out.sort((a, b) -> Long.compare(lng(a, "measureTime"), lng(b, "measureTime")));
        return out;
    }

    private JsonElement ventilatorChartFiles(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject s : ventilatorDay(r)) {
            JsonObject f = new JsonObject();
            for (String k : new String[]{"measureTime", "duration", "fileSize"}) f.add(k, s.get(k));
            f.addProperty("fileUrl", "http://" + r.host + "/file/" + str(s, "fileKey"));
            list.add(f);
        }
        JsonObject o = new JsonObject();
        o.add("fileList", list);
        return ok(o);
    }

    /** The settings in force at the day's last session. */
    private JsonElement ventilatorControl(Req r) {
        List<JsonObject> day = ventilatorDay(r);
        return ok(day.isEmpty() ? null : day.get(day.size() - 1).get("settings").deepCopy());
    }

    /** A record with its analysis, in the fields both AiAnalysis and RealmAnalysisResults read. */
    private JsonObject aiView(Rec x) {
        long id = lng(x.json, "id");
        String userId = str(x.json, "userId");
        JsonObject a = ecgAi.get(id);
        JsonObject v = new JsonObject();
        v.addProperty("id", String.valueOf(id));
        for (String k : new String[]{"userId", "measureTime", "fileUrl", "analysisUrl", "fileId", "remark", "memberId", "member"}) {
            v.addProperty(k, str(x.json, k));
        }
        JsonObject m = members.getOrDefault(userId, Collections.emptyMap()).get(str(x.json, "memberId"));
        if (m != null && str(v, "member").isEmpty()) v.addProperty("member", str(m, "name"));
        v.addProperty("avatar", m == null ? "" : str(m, "avatar"));
        v.addProperty("gender", m == null || str(m, "gender").isEmpty() ? 1 : (int) num(m, "gender", 1));
        v.addProperty("isMember", isMember(userId) ? 1 : 0);
        v.addProperty("isAnalysis", a == null ? 0 : a.get("isAnalysis").getAsInt());
        v.addProperty("heartRate", a != null && a.has("averageHeartRate") ? a.get("averageHeartRate").getAsInt() : (int) num(x.json, "heartRate", 0));
        if (a != null) {
            for (Map.Entry<String, JsonElement> e : a.entrySet()) v.add(e.getKey(), e.getValue());
            JsonObject hr = new JsonObject();
            for (String k : new String[]{"minHeartRate", "averageHeartRate", "maxHeartRate"}) hr.addProperty(k, (int) num(a, k, 0));
            v.add("aiHeartRate", hr);
        }
        return v;
    }

    // ------------------------------------------------------------------ measurements

    /** A record deleted by its user: kept, marked isDeleted, for the other installs' sync (data/async). */
    private static boolean gone(Rec x) {
        String v = str(x.json, "isDeleted");
        return v.equals("1") || v.equals("true");
    }

    /** Answers a measurement group's endpoint, or null when the action is not one of these. */
    private JsonElement measurement(Req r, String group, String action) {
        Map<Long, Rec> store = records.computeIfAbsent(group, k -> new LinkedHashMap<>());
        // the scale and fetal heart downloads (BodyFat, BabyToneData) read isDeleted as a number, the others as a boolean
        JsonPrimitive deleted = group.equals("scale") || group.equals("fetalHeart") ? new JsonPrimitive(1) : new JsonPrimitive(true);
        switch (action) {
            case "data/async":
            case "data/data/async":
            case "data/download":
                return list(r, store);
            case "batch/delete": {
                for (JsonElement id : arr(r.params, "idList")) {
                    Rec x = store.get(id.getAsLong());
                    if (x != null) change(x, "isDeleted", deleted);
                }
                return ok("success");
            }
            case "delete":
            case "data/delete": {
                // the scale group names the record's id bodyFatIds (Repository.deleteBodyFat)
                Rec x = store.get(r.params.has("bodyFatIds") ? lng(r.params, "bodyFatIds") : lng(r.params, "id"));
                if (x == null || gone(x)) return fail(90012, "删除失败");
                change(x, "isDeleted", deleted);
                return ok("success");
            }
            case "distribution": {
                String memberId = str(r.params, "memberId");
                for (JsonElement id : arr(r.params, "idList")) {
                    Rec x = store.get(id.getAsLong());
                    if (x != null) change(x, "memberId", new JsonPrimitive(memberId));
                }
                return ok("success");
            }
            case "update/remark":
            case "star/flag":
            case "update/sleep/check/status":
            case "data/update": {
                Rec x = store.get(lng(r.params, "id"));
                if (x == null) return fail(90011, "无可用的数据");
                for (Map.Entry<String, JsonElement> e : r.params.entrySet()) {
                    if (!e.getKey().equals("id") && !e.getKey().equals("userId")) change(x, e.getKey(), e.getValue());
                }
                return ok("success");
            }
            case "update/heart/rate": {
                Rec x = store.get(lng(r.params, "id"));
                if (x == null) return fail(90011, "无可用的数据");
                return ok(lng(x.json, "heartRate"));
            }
            case "async": // monitor/data/async: the group's prefix takes its "data/"
                return list(r, store);
            case "batch/data/update": {
                for (JsonElement e : arr(r.params, "list")) {
                    if (!e.isJsonObject()) continue;
                    Rec x = store.get(lng(e.getAsJsonObject(), "id"));
                    if (x == null) continue;
                    for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                        if (!f.getKey().equals("id")) change(x, f.getKey(), f.getValue());
                    }
                }
                return ok("success");
            }
            case "upload":
            case "data/upload":
                if (r.params.has("list") || r.params.has("data")) {
                    JsonArray out = new JsonArray();
                    String userId = caller(r);
                    for (JsonElement e : arr(r.params, r.params.has("list") ? "list" : "data")) {
                        if (e.isJsonObject()) out.add(store(store, e.getAsJsonObject(), userId).json);
                    }
                    return ok(out);
                }
                if (group.equals("blood")) return ok(bpResult(r.params, store(store, r.params, caller(r))));
                if (group.equals("scale")) return ok(scaleResult(store(store, r.params, caller(r))));
                return ok(store(store, r.params, caller(r)).json);
            case "data/upload/new":
                // CommonService's JSON form takes the id; ApiService's multipart form (the bp/ixnedex modules' AI ECG upload,
                // ecgFile + txtFile) takes the record with its file URLs, as the BP2 Wi-Fi upload keeps it
                if (!r.files.isEmpty()) return bp2wEcgUpload(r);
                return ok(lng(store(store, r.params, caller(r)).json, "id"));
            case "data/upload/senior": {
                Rec x = store(store, r.params, caller(r));
                JsonObject o = new JsonObject();
                o.addProperty("id", lng(x.json, "id"));
                o.addProperty("createTime", lng(x.json, "createTime"));
                return ok(o);
            }
            case "data/txt/upload": {
                Rec x = store.get(lng(r.params, "id"));
                if (x == null || r.files.isEmpty()) return fail(90011, "无可用的数据");
                Part f = r.files.get(0);
                String key = (nextId++) + "/" + f.fileName;
                files.put(key, f.data);
                String url = "http://" + r.host + "/file/" + key;
                change(x, "analysisUrl", new JsonPrimitive(url));
                return ok(url);
            }
            default:
                return null;
        }
    }

    /** Keeps a record as sent (one per user and file name), with a server id and times. */
    private Rec store(Map<Long, Rec> store, JsonObject sent, String userId) {
        JsonObject json = sent.deepCopy();
        json.remove("list");
        if (!userId.isEmpty() && str(json, "userId").isEmpty()) json.addProperty("userId", userId);
        // times sent as text in yyyy-MM-dd'T'HH:mm:ss'Z' (the app's local time; the BP2 Wi-Fi app's GMT) are kept as milliseconds
        JsonElement mt = json.get("measureTime");
        if (mt != null && mt.isJsonPrimitive() && mt.getAsJsonPrimitive().isString()) {
            Long ms = isoMillis(mt.getAsString(), store == records.get("bp2w"));
            if (ms != null) json.addProperty("measureTime", ms);
        }
        // the scale group keeps "1"/"0": its download (BodyFat) reads isRead as text
        if (store != records.get("scale") && json.has("isRead") && json.get("isRead").isJsonPrimitive() && json.get("isRead").getAsJsonPrimitive().isString()) {
            String v = json.get("isRead").getAsString();
            if (v.equals("1") || v.equals("0")) json.addProperty("isRead", v.equals("1"));
        }
        Rec rec = store.get(lng(json, "id"));
        String fileName = str(json, "fileName");
        if (rec == null && !fileName.isEmpty()) {
            for (Rec x : store.values()) {
                if (fileName.equals(str(x.json, "fileName")) && str(json, "userId").equals(str(x.json, "userId"))) rec = x;
            }
        }
        long now = System.currentTimeMillis();
        if (rec == null) {
            rec = new Rec();
            json.addProperty("id", nextId++);
            if (num(json, "createTime", 0) <= 0) json.addProperty("createTime", now);
            store.put(json.get("id").getAsLong(), rec);
        } else {
            json.addProperty("id", lng(rec.json, "id"));
            if (rec.json.has("createTime")) json.add("createTime", rec.json.get("createTime"));
        }
        json.addProperty("updateTime", now);
        json.addProperty("updateAt", now);
        rec.json = json;
        rec.stamp = now;
        return rec;
    }

    private static void change(Rec x, String key, JsonElement value) {
        long now = System.currentTimeMillis();
        x.json.add(key, value);
        x.json.addProperty("updateTime", now);
        x.json.addProperty("updateAt", now);
        x.stamp = now;
    }

    private static JsonObject bpResult(JsonObject sent, Rec rec) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(lng(rec.json, "id")));
        o.addProperty("measureTime", str(sent, "measureTime"));
        o.addProperty("sys", (int) num(sent, "sys", 0));
        o.addProperty("dia", (int) num(sent, "dia", 0));
        o.addProperty("map", (int) num(sent, "map", 0));
        o.addProperty("pulseRate", (int) num(sent, "pulseRate", 0));
        o.addProperty("memberId", str(sent, "memberId"));
        o.addProperty("member", str(sent, "member"));
        o.addProperty("dataType", (int) num(sent, "dataType", 0));
        o.addProperty("remark", str(sent, "remark"));
        o.addProperty("fileId", str(sent, "fileId"));
        return o;
    }

    /** The scale upload is answered as the app's BodyFatData: the record stored, its measureTime (sent as local
     *  "yyyy-MM-dd HH:mm:ss") in milliseconds. */
    private static JsonObject scaleResult(Rec rec) {
        JsonObject o = rec.json.deepCopy();
        try {
            o.addProperty("measureTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(str(o, "measureTime")).getTime());
        } catch (ParseException e) {
            o.remove("measureTime");
        }
        return o;
    }

    /**
     * One page of the caller's records changed since asyncTime, oldest first. A page number below 1 asks
     * for the last page, and "current" then tells how many pages there are (the app walks down from there).
     */
    private JsonElement list(Req r, Map<Long, Rec> store) {
        String userId = caller(r);
        String memberId = str(r.params, "memberId");
        long since = since(r);
        List<Rec> found = new ArrayList<>();
        for (Rec x : store.values()) {
            if (!userId.equals(str(x.json, "userId"))) continue;
            if (!memberId.isEmpty() && !memberId.equals(str(x.json, "memberId"))) continue;
            if (since <= 0 && gone(x)) continue; // deleted records go only to installs that synced before
            if (x.stamp >= since) found.add(x);
        }
        found.sort((a, b) -> Long.compare(a.stamp, b.stamp));
        List<JsonObject> records = new ArrayList<>();
        for (Rec x : found) records.add(x.json);
        return page(r, records);
    }

    /** The request's asyncTime in milliseconds; 0 (everything) when it is unset or unreadable. */
    private static long since(Req r) {
        String asyncTime = str(r.params, "asyncTime");
        try {
            return asyncTime.isEmpty() ? 0 : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(asyncTime).getTime();
        } catch (ParseException ignored) {
            return 0;
        }
    }

    /** Page "current" of [found], "size" records a page (50 when unset); a page number below 1 or past the end gives the last page. */
    private static JsonObject page(Req r, List<JsonObject> found) {
        int size = (int) num(r.params, "size", 50);
        if (size <= 0) size = 50;
        int pages = (found.size() + size - 1) / size;
        int current = (int) num(r.params, "current", 0);
        if (current < 1 || current > pages) current = pages;
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, (current - 1) * size); i < Math.min(found.size(), current * size); i++) page.add(found.get(i));
        return ok(obj("records", page, "total", found.size(), "size", size, "current", current));
    }

    private static Long isoMillis(String s, boolean gmt) {
        if (!s.matches("\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}Z")) return null;
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            if (gmt) f.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
            return f.parse(s).getTime();
        } catch (ParseException e) {
            return null;
        }
    }

    // ------------------------------------------------------------------ remote linker

    private JsonElement linkSave(Req r) {
        String userId = caller(r);
        if (!users.containsKey(userId)) return fail(NO_USER, "用户不存在");
        JsonObject link = linkBySn(str(r.params, "deviceSn"));
        if (link == null) {
            link = new JsonObject();
            link.addProperty("id", nextId++);
            link.addProperty("userId", userId);
            link.addProperty("deviceName", str(r.params, "deviceName"));
            link.addProperty("deviceSn", str(r.params, "deviceSn"));
            link.addProperty("branchCode", (int) num(r.params, "branchCode", 0));
            links.put(lng(link, "id"), link);
        }
        JsonObject o = new JsonObject();
        o.addProperty("userId", lng(link, "userId"));
        o.addProperty("linkId", lng(link, "id"));
        return ok(o);
    }

    private JsonElement linkState(Req r) {
        JsonObject link = linkBySn(str(r.params, "deviceSn"));
        JsonObject o = new JsonObject();
        o.addProperty("exist", link == null ? 0 : 1);
        o.addProperty("linkId", link == null ? 0 : lng(link, "id"));
        User owner = link == null ? null : users.get(str(link, "userId"));
        o.addProperty("userId", owner == null ? 0 : Long.parseLong(owner.userId));
        o.addProperty("userName", owner == null ? "" : owner.name);
        o.addProperty("userEmail", owner == null ? "" : owner.email);
        return ok(o);
    }

    private JsonElement linkDelete(Req r) {
        JsonObject link = links.get(lng(r.params, "id"));
        if (link == null || !caller(r).equals(str(link, "userId"))) return ok(false);
        links.remove(lng(link, "id"));
        shares.values().removeIf(s -> lng(s, "linkId") == lng(link, "id"));
        shareCodes.values().removeIf(id -> id == lng(link, "id"));
        return ok(true);
    }

    private JsonElement linkList(Req r) {
        String userId = caller(r);
        JsonArray my = new JsonArray();
        for (JsonObject l : links.values()) {
            if (!userId.equals(str(l, "userId"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", lng(l, "id"));
            o.addProperty("deviceName", str(l, "deviceName"));
            o.addProperty("deviceSn", str(l, "deviceSn"));
            o.addProperty("branchCode", lng(l, "branchCode"));
            my.add(o);
        }
        JsonArray shared = new JsonArray();
        for (JsonObject s : shares.values()) {
            if (userId.equals(str(s, "userToId"))) shared.add(sharedBean(s));
        }
        JsonObject o = new JsonObject();
        o.add("my", my);
        o.add("shared", shared);
        return ok(o);
    }

    private JsonElement linkShareCode(Req r) {
        String userId = caller(r);
        JsonObject link = links.get(lng(r.params, "linkId"));
        if (link == null || !userId.equals(str(link, "userId"))) return fail(SHARE_CODE_INVALID, "分享码不存在或失效");
        String code = String.format(Locale.US, "%06d", (nextId++ * 7919) % 1_000_000);
        shareCodes.put(code, lng(link, "id"));
        JsonObject o = new JsonObject();
        o.addProperty("userId", Long.parseLong(userId));
        o.addProperty("linkId", String.valueOf(lng(link, "id")));
        o.addProperty("code", code);
        return ok(o);
    }

    private JsonElement linkAccept(Req r) {
        String userId = caller(r);
        Long linkId = shareCodes.get(str(r.params, "code"));
        JsonObject link = linkId == null ? null : links.get(linkId);
        if (link == null) return fail(SHARE_CODE_INVALID, "分享码不存在或失效");
        if (userId.equals(str(link, "userId"))) return fail(SHARE_SELF, "自己不能分享给自己");
        JsonObject share = null;
        for (JsonObject s : shares.values()) {
            if (lng(s, "linkId") == linkId && userId.equals(str(s, "userToId"))) share = s;
        }
        if (share == null) {
            share = new JsonObject();
            share.addProperty("id", nextId++);
            share.addProperty("linkId", linkId);
            share.addProperty("userToId", userId);
            share.addProperty("shareAt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            shares.put(lng(share, "id"), share);
        }
        return ok(sharedBean(share));
    }

    private JsonElement linkShares(Req r) {
        JsonObject link = links.get(lng(r.params, "linkId"));
        JsonArray out = new JsonArray();
        if (link == null || !caller(r).equals(str(link, "userId"))) return ok(out);
        for (JsonObject s : shares.values()) {
            if (lng(s, "linkId") != lng(link, "id")) continue;
            User to = users.get(str(s, "userToId"));
            JsonObject o = new JsonObject();
            o.addProperty("id", lng(s, "id"));
            o.addProperty("linkId", lng(s, "linkId"));
            o.addProperty("shareAt", str(s, "shareAt"));
            o.addProperty("userToId", lng(s, "userToId"));
            o.addProperty("userToName", to == null ? "" : to.name);
            o.addProperty("userToEmail", to == null ? "" : to.email);
            out.add(o);
        }
        return ok(out);
    }

    private JsonElement linkShareDelete(Req r) {
        String userId = caller(r);
        JsonObject s = shares.get(lng(r.params, "shareId"));
        if (s == null) return ok(false);
        JsonObject link = links.get(lng(s, "linkId"));
        // the owner or the one it was shared with may end a share
        if (!userId.equals(str(s, "userToId")) && (link == null || !userId.equals(str(link, "userId")))) return ok(false);
        shares.remove(lng(s, "id"));
        return ok(true);
    }

    private JsonObject sharedBean(JsonObject s) {
        JsonObject link = links.get(lng(s, "linkId"));
        User from = link == null ? null : users.get(str(link, "userId"));
        JsonObject o = new JsonObject();
        o.addProperty("id", lng(s, "id"));
        o.addProperty("linkId", lng(s, "linkId"));
        o.addProperty("deviceName", link == null ? "" : str(link, "deviceName"));
        o.addProperty("deviceSn", link == null ? "" : str(link, "deviceSn"));
        o.addProperty("branchCode", link == null ? 0 : lng(link, "branchCode"));
        o.addProperty("shareAt", str(s, "shareAt"));
        o.addProperty("userFromId", from == null ? 0 : Long.parseLong(from.userId));
        o.addProperty("userFromName", from == null ? "" : from.name);
        o.addProperty("userFromEmail", from == null ? "" : from.email);
        return o;
    }

    private JsonObject linkBySn(String sn) {
        if (sn.isEmpty()) return null;
        for (JsonObject l : links.values()) if (sn.equals(str(l, "deviceSn"))) return l;
        return null;
    }

    // ------------------------------------------------------------------ health tab

    /** The task kinds offered, as published: {id, name, jumps to a measurement (1/0), may be added more than once (1/0)}. */
    private final List<Object[]> taskKinds = new ArrayList<>();

    private final Map<Long, JsonObject> tasks = new LinkedHashMap<>();     // taskId -> task
    private final Map<String, Long> clockIds = new LinkedHashMap<>();      // "taskId/day/time" -> clock record id
    private final Map<Long, Boolean> clocked = new LinkedHashMap<>();      // clock record id -> done

    private Object[] taskType(long id) {
        for (Object[] t : taskKinds) if (((Integer) t[0]) == id) return t;
        return null;
    }

    private List<JsonObject> tasksOf(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : tasks.values()) {
            if (str(t, "userId").equals(str(r.params, "userId")) && str(t, "memberId").equals(str(r.params, "memberId"))) out.add(t);
        }
        return out;
    }

    private JsonElement taskTypes(Req r) {
        JsonArray out = new JsonArray();
        for (Object[] t : taskKinds) {
            JsonArray ids = new JsonArray();
            for (JsonObject task : tasksOf(r)) if (lng(task, "taskTypeId") == (Integer) t[0] && lng(task, "processFlag") == 1) ids.add(lng(task, "id"));
            JsonObject o = new JsonObject();
            o.addProperty("id", (Integer) t[0]);
            o.addProperty("name", (String) t[1]);
            o.addProperty("description", (String) t[1]);
            o.addProperty("imageUrl", "");
            o.addProperty("repeatFlag", (Integer) t[3]);
            o.addProperty("editFlag", ids.size() > 0 ? 1 : 0);
            o.addProperty("time", "08:00");
            o.add("taskIdList", ids);
            out.add(o);
        }
        return ok(out);
    }

    private JsonElement taskCreate(Req r) {
        Object[] type = taskType(lng(r.params, "taskTypeId"));
        if (type == null) return fail(REQUIRED_EMPTY, "任务类型不存在");
        JsonObject t = new JsonObject();
        long id = nextId++;
        t.addProperty("id", id);
        t.addProperty("userId", str(r.params, "userId"));
        t.addProperty("memberId", str(r.params, "memberId"));
        t.addProperty("taskTypeId", (Integer) type[0]);
        t.addProperty("name", (String) type[1]);
        t.addProperty("imageUrl", "");
        t.addProperty("encouragement", str(r.params, "encouragement"));
        t.addProperty("description", (String) type[1]);
        t.addProperty("weeks", str(r.params, "weeks"));
        t.addProperty("timeSelect", timeSelect(r));
        t.addProperty("timeZone", lng(r.params, "timeZone")); // hours east of UTC, as sent
        t.addProperty("days", 0);
        t.addProperty("processFlag", 1);
        t.addProperty("createTime", System.currentTimeMillis());
        t.add("endDate", JsonNull.INSTANCE);
        tasks.put(id, t);
        return ok(id);
    }

    private JsonElement taskList(Req r) {
        JsonArray records = new JsonArray();
        for (JsonObject t : tasksOf(r)) if (lng(t, "processFlag") == lng(r.params, "taskType")) records.add(t.deepCopy());
        JsonObject o = new JsonObject();
        o.add("records", records);
        o.addProperty("total", records.size());
        o.addProperty("size", records.size());
        o.addProperty("current", 1);
        return ok(o);
    }

    /** The clock records of a day: one per running task on that weekday and time, done or not. */
    private JsonElement taskDay(Req r) {
        long day = lng(r.params, "date");
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(day);
        int weekday = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        JsonArray out = new JsonArray();
        for (JsonObject t : tasksOf(r)) {
            String weeks = str(t, "weeks");
            if (lng(t, "processFlag") != 1 || weeks.length() <= weekday || weeks.charAt(weekday) != '1') continue;
            for (String time : str(t, "timeSelect").split(",")) {
                long id = clockIds.computeIfAbsent(lng(t, "id") + "/" + day + "/" + time, k -> nextId++);
                Object[] type = taskType(lng(t, "taskTypeId"));
                JsonObject o = new JsonObject();
                o.addProperty("id", id);
                o.addProperty("userId", lng(t, "userId"));
                o.addProperty("memberId", lng(t, "memberId"));
                o.addProperty("completedFlag", clocked.getOrDefault(id, false) ? 1 : 0);
                o.addProperty("taskDate", day);
                o.addProperty("isDeleted", 0);
                o.addProperty("taskId", lng(t, "id"));
                o.addProperty("taskTypeId", lng(t, "taskTypeId"));
                o.addProperty("taskName", str(t, "name"));
                o.addProperty("imageUrl", "");
                o.addProperty("timeSelect", time);
                o.addProperty("jumpFlag", type == null ? 0 : (Integer) type[2]);
                out.add(o);
            }
        }
        return ok(out);
    }

    private JsonElement clockIn(Req r) {
        long id = lng(r.params, "id");
        if (!clockIds.containsValue(id)) return fail(REQUIRED_EMPTY, "打卡记录不存在");
        clocked.put(id, !r.path.equals("task/clock/cancel"));
        return ok((String) null);
    }


    /** Per day from beginDate to endDate (since the task was made): the clock records due and those done. */
    private JsonElement taskCalendar(Req r) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(lng(r.params, "beginDate"));
        long end = lng(r.params, "endDate");
        JsonArray out = new JsonArray();
        for (; c.getTimeInMillis() <= end; c.add(java.util.Calendar.DAY_OF_MONTH, 1)) {
            String date = String.format("%tF", c);
            int weekday = c.get(java.util.Calendar.DAY_OF_WEEK) - 1, total = 0, done = 0;
            for (JsonObject t : tasksOf(r)) {
                String weeks = str(t, "weeks");
                if (lng(t, "processFlag") != 1 || weeks.length() <= weekday || weeks.charAt(weekday) != '1'
                        || date.compareTo(String.format("%tF", lng(t, "createTime"))) < 0) continue;
                total += str(t, "timeSelect").split(",").length;
                for (Map.Entry<String, Long> e : clockIds.entrySet()) {
                    String[] k = e.getKey().split("/");
                    if (k[0].equals(str(t, "id")) && date.equals(String.format("%tF", Long.parseLong(k[1]))) && clocked.getOrDefault(e.getValue(), false)) done++;
                }
            }
            if (total == 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("date", c.getTimeInMillis());
            o.addProperty("completedTask", done);
            o.addProperty("totalTask", total);
            out.add(o);
        }
        return ok(out);
    }

    /** Publishes a task kind the health tab offers: [jumps] to a measurement when ticked, [repeatable] may be added more than once. */
    public void publishTaskType(int id, String name, boolean jumps, boolean repeatable) {
        synchronized (lock) {
            taskKinds.add(new Object[]{id, name, jumps ? 1 : 0, repeatable ? 1 : 0});
        }
    }

    /** The reminder times sent (a list, or one text), sorted and joined as the task stores them. */
    private static String timeSelect(Req r) {
        List<String> times = new ArrayList<>();
        JsonElement sel = r.params.get("timeSelect");
        if (sel != null && sel.isJsonArray()) for (JsonElement e : sel.getAsJsonArray()) times.add(e.getAsString());
        else times.add(str(r.params, "timeSelect"));
        Collections.sort(times);
        return String.join(",", times);
    }

    /** Saves the edited days, times, words and time zone; saving a stopped task (its Restart) runs it again. */
    private JsonElement taskUpdate(Req r) {
        JsonObject t = tasks.get(lng(r.params, "id"));
        if (t == null) return fail(REQUIRED_EMPTY, "任务不存在");
        t.addProperty("weeks", str(r.params, "weeks"));
        t.addProperty("timeSelect", timeSelect(r));
        t.addProperty("encouragement", str(r.params, "encouragement"));
        t.addProperty("timeZone", lng(r.params, "timeZone"));
        t.addProperty("processFlag", 1);
        t.add("endDate", JsonNull.INSTANCE);
        return ok((String) null);
    }

    /** Ends a running task today: it moves to the stopped ones (processFlag 2) and is due no more. */
    private JsonElement taskStop(Req r) {
        JsonObject t = tasks.get(lng(r.params, "id"));
        if (t == null) return fail(REQUIRED_EMPTY, "任务不存在");
        t.addProperty("processFlag", 2);
        t.addProperty("endDate", System.currentTimeMillis());
        return ok((String) null);
    }

    // ---- the weekly (type 0) and monthly (type 1) reports, made for each finished period that holds a member's records

    private final Map<String, Long> reportIds = new LinkedHashMap<>(); // "userId/memberId/type/start" -> report id

    /** The period of [type] (0 week, 1 month, 2 day) holding time [t], moved by [shift] periods: {first, last millisecond}. Weeks start on Monday. */
    private static long[] period(long t, int type, int shift) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setFirstDayOfWeek(java.util.Calendar.MONDAY);
        c.setTimeInMillis(t);
        for (int f : new int[]{java.util.Calendar.HOUR_OF_DAY, java.util.Calendar.MINUTE, java.util.Calendar.SECOND, java.util.Calendar.MILLISECOND}) c.set(f, 0);
        if (type == 0) c.set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.MONDAY); else if (type == 1) c.set(java.util.Calendar.DAY_OF_MONTH, 1);
        int unit = type == 0 ? java.util.Calendar.WEEK_OF_YEAR : type == 1 ? java.util.Calendar.MONTH : java.util.Calendar.DAY_OF_MONTH;
        c.add(unit, shift);
        long start = c.getTimeInMillis();
        c.add(unit, 1);
        return new long[]{start, c.getTimeInMillis() - 1};
    }

    /** The member's records of the groups named, kept and not deleted, measured in period [p] (all periods when null). */
    private List<Rec> reportRecords(String userId, String memberId, long[] p, String... groups) {
        List<Rec> out = new ArrayList<>();
        for (String g : groups) {
            for (Rec x : records.getOrDefault(g, Collections.emptyMap()).values()) {
                long t = lng(x.json, "measureTime");
                if (!userId.equals(str(x.json, "userId")) || (memberId != null && !memberId.equals(str(x.json, "memberId")))
                        || str(x.json, "isDeleted").equals("true") || t <= 0 || (p != null && (t < p[0] || t > p[1]))) continue;
                out.add(x);
            }
        }
        out.sort((a, b) -> Long.compare(lng(a.json, "measureTime"), lng(b.json, "measureTime")));
        return out;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else o.addProperty((String) kv[i], String.valueOf(v));
        }
        return o;
    }

    /** The caller's reports of finished periods changed since asyncTime: reportType "1" sleep, "2" ECG, or both; oldest change first, paged as data/async. */
    private JsonElement reportList(Req r, int type) {
        String userId = caller(r);
        long since = since(r);
        Map<String, JsonObject> reports = new LinkedHashMap<>();
        for (Rec x : reportRecords(userId, null, null, "sleep", "oxygen", "ecg")) {
            long[] p = period(lng(x.json, "measureTime"), type, 0);
            if (p[1] >= System.currentTimeMillis()) continue;
            String key = userId + "/" + str(x.json, "memberId") + "/" + type + "/" + p[0];
            JsonObject o = reports.computeIfAbsent(key, k -> obj("id", reportIds.computeIfAbsent(k, i -> nextId++), "userId", Long.parseLong(userId),
                    "memberId", lng(x.json, "memberId"), "type", type, "startDate", p[0], "endDate", p[1], "reportType", "",
                    "isRead", false, "isDeleted", false, "createTime", p[1] + 1, "updateTime", p[1] + 1));
            String kind = records.get("ecg") != null && records.get("ecg").containsValue(x) ? "2" : "1";
            if (!str(o, "reportType").contains(kind)) o.addProperty("reportType", str(o, "reportType").isEmpty() ? kind : str(o, "reportType") + "," + kind);
            o.addProperty("updateTime", Math.max(lng(o, "updateTime"), x.stamp));
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : reports.values()) {
            if (lng(o, "updateTime") < since) continue;
            long[] p = {lng(o, "startDate"), lng(o, "endDate")};
            for (Map.Entry<String, JsonElement> e : sleepSummary(reportRecords(userId, str(o, "memberId"), p, "sleep", "oxygen"), p).entrySet()) o.add(e.getKey(), e.getValue());
            found.add(o);
        }
        found.sort((a, b) -> Long.compare(lng(a, "updateTime"), lng(b, "updateTime")));
        return page(r, found);
    }

    /** The report of this id and type: {userId, memberId, type, start}; null when there is none. */
    private String[] reportKey(Req r, int type) {
        for (Map.Entry<String, Long> e : reportIds.entrySet()) {
            String[] k = e.getKey().split("/");
            if (e.getValue() == lng(r.params, "id") && k[2].equals(String.valueOf(type))) return k;
        }
        return null;
    }

    /** A sleep report: per night its sleep (score, time asleep, deep sleep, ODI) and its oxygen (drops, time below 90%, score), the period's summary, and the comparison with the period before. */
    private JsonElement sleepReport(Req r, int type) {
        String[] k = reportKey(r, type);
        if (k == null) return fail(90011, "无可用的数据");
        long[] p = period(Long.parseLong(k[3]), type, 0);
        List<Rec> nights = reportRecords(k[0], k[1], p, "sleep", "oxygen"), before = reportRecords(k[0], k[1], period(p[0], type, -1), "sleep", "oxygen");
        JsonArray drops = new JsonArray(), low90 = new JsonArray(), o2Scores = new JsonArray(), scores = new JsonArray(), durations = new JsonArray(), odis = new JsonArray();
        for (Rec x : nights) {
            JsonObject n = x.json;
            long date = lng(n, "measureTime");
            double odi = num(n, "odi", num(n, "m4PercentOdi", 0));
            drops.add(obj("date", date, "drop4Percent", (int) num(n, "m4PercentOdi", odi), "drop3Percent", (int) num(n, "m3PercentOdi", 0)));
            low90.add(obj("date", date, "duration", (int) num(n, "low90PercentDuration", 0)));
            o2Scores.add(obj("date", date, "score", str(n, "o2Score").isEmpty() ? "0" : str(n, "o2Score")));
            scores.add(obj("date", date, "score", String.valueOf((int) num(n, "sleepQualityScore", num(n, "sleepScore", 0)))));
            durations.add(obj("date", date, "duration", (int) num(n, "sleepDuration", 0), "deepDuration", (int) num(n, "deepSleepDuration", num(n, "deepTime", 0))));
            odis.add(obj("date", date, "odi", odi));
        }
        String w = type == 0 ? "week" : "month", compare = type == 0 ? "compareWithLastWeek" : "compareLastMonth";
        JsonObject summary = sleepSummary(nights, p);
        for (Map.Entry<String, JsonElement> e : obj("startDate", p[0], "endDate", p[1], "taskCheckBoList", new JsonArray(), "userId", Long.parseLong(k[0]),
                "memberId", Long.parseLong(k[1]), "createTime", p[1] + 1, "updateTime", p[1] + 1).entrySet()) summary.add(e.getKey(), e.getValue());
        return ok(obj(w + "ReportSummaryDto", summary,
                w + "ReportOxygenDataDto", obj(compare, compared(nights, before, "o2Score", "o2Score"), "oxygenDropBoList", drops, "oxygenDurationBoList", low90, "oxygenScoreBoList", o2Scores),
                w + "ReportSleepDataDto", obj(compare, compared(nights, before, "sleepQualityScore", "sleepScore"), "sleepScoreBoList", scores, "sleepDurationBoList", durations, "sleepOdiBoList", odis),
                "sleepScores", new JsonArray(), "spo2Odis", new JsonArray()));
    }

    /** The summary of a sleep report's [nights] in period [p]: days monitored, average time asleep, nights with an ODI over 5, the lowest oxygen. */
    private static JsonObject sleepSummary(List<Rec> nights, long[] p) {
        int minOxygen = 0, odiOver5 = 0;
        long asleep = 0;
        for (Rec x : nights) {
            int lowest = (int) num(x.json, "lowestSpo2", 0);
            if (lowest > 0 && (minOxygen == 0 || lowest < minOxygen)) minOxygen = lowest;
            if (num(x.json, "odi", num(x.json, "m4PercentOdi", 0)) > 5) odiOver5++;
            asleep += (long) num(x.json, "sleepDuration", 0);
        }
        long days = Math.round((p[1] + 1 - p[0]) / 86_400_000.0);
        return obj("oxygenMonitorDayProportion", nights.size() + "/" + days, "averageSleepDuration", String.valueOf(nights.isEmpty() ? 0 : asleep / nights.size()),
                "odiMore5DayProportion", odiOver5 + "/" + nights.size(), "minOxygen", minOxygen);
    }

    /** The change of the nights' average [key] (or [alt]) from the period before, rounded; "" when either period has none. */
    private static String compared(List<Rec> now, List<Rec> before, String key, String alt) {
        double[] avg = new double[2];
        for (int i = 0; i < 2; i++) {
            List<Rec> l = i == 0 ? now : before;
            for (Rec x : l) avg[i] += num(x.json, key, num(x.json, alt, 0)) / l.size();
            if (l.isEmpty()) return "";
        }
        return String.valueOf(Math.round(avg[0] - avg[1]));
    }

    /** The events the AI analysis found in these ECG records, counted by event code. */
    private JsonObject ecgEvents(List<Rec> l, int type) {
        JsonObject o = obj("type", type);
        for (Rec x : l) {
            JsonObject a = ecgAi.get(lng(x.json, "id"));
            if (a != null) for (JsonElement e : a.getAsJsonArray("aiEvent")) {
                String code = str(e.getAsJsonObject(), "eventCode");
                o.addProperty(code, lng(o, code) + 1);
            }
        }
        return o;
    }

    /** An ECG report: the recordings' count and total time, the highest and lowest heart rate, the events per day (weeks) or in all (months), against the period before. */
    private JsonElement ecgReport(Req r, int type) {
        String[] k = reportKey(r, type);
        if (k == null) return fail(90011, "无可用的数据");
        long[] p = period(Long.parseLong(k[3]), type, 0);
        List<Rec> now = reportRecords(k[0], k[1], p, "ecg"), before = reportRecords(k[0], k[1], period(p[0], type, -1), "ecg");
        int max = 0, min = 0;
        long duration = 0, beforeDuration = 0;
        JsonArray days = new JsonArray();
        for (Rec x : now) {
            JsonObject a = ecgAi.get(lng(x.json, "id"));
            int hi = a != null ? (int) num(a, "maxHeartRate", 0) : (int) num(x.json, "heartRate", 0);
            int lo = a != null ? (int) num(a, "minHeartRate", 0) : hi;
            if (hi > max) max = hi;
            if (lo > 0 && (min == 0 || lo < min)) min = lo;
            duration += (long) num(x.json, "measureDuration", 0);
            long day = period(lng(x.json, "measureTime"), 2, 0)[0];
            JsonObject d = days.size() > 0 && lng(days.get(days.size() - 1).getAsJsonObject(), "date") == day ? days.get(days.size() - 1).getAsJsonObject() : null;
            if (d == null) days.add(d = obj("date", day, "measureCount", 0, "measureDuration", 0));
            d.addProperty("measureCount", lng(d, "measureCount") + 1);
            d.addProperty("measureDuration", lng(d, "measureDuration") + (long) num(x.json, "measureDuration", 0));
            for (Map.Entry<String, JsonElement> e : ecgEvents(Collections.singletonList(x), 0).entrySet()) if (!e.getKey().equals("type")) d.addProperty(e.getKey(), lng(d, e.getKey()) + e.getValue().getAsLong());
        }
        for (Rec x : before) beforeDuration += (long) num(x.json, "measureDuration", 0);
        JsonArray compare = new JsonArray();
        compare.add(ecgEvents(before, 0));
        if (type == 1) compare.add(ecgEvents(now, 1));
        String last = type == 0 ? "lastWeek" : "lastMonth";
        return ok(obj("id", lng(r.params, "id"), "userId", Long.parseLong(k[0]), "memberId", Long.parseLong(k[1]), "type", type, "startDate", p[0], "endDate", p[1],
                "measureCount", now.size(), "measureDuration", duration, last + "MeasureCount", before.size(), last + "MeasureDuration", beforeDuration,
                "maxHeartRate", max, "minHeartRate", min, last + "CompareList", compare, "ecgErrorEventDateDtoList", type == 0 ? days : new JsonArray(),
                "lastWeekEvents", new JsonArray(), "lastMonthEvents", new JsonArray(), "dayEvents", new JsonArray(),
                "isRead", false, "isDeleted", false, "createTime", p[1] + 1, "updateTime", p[1] + 1));
    }

    /** How many days before the membership's end the renewal notice shows. */
    private static final int EXPIRY_NOTICE_DAYS = 3;

    /** The renewal notice: shown while the caller's membership runs and ends within the notice window, with the days left. */
    private JsonElement vipExpire(Req r) {
        long[] m = memberships.get(caller(r));
        long left = m == null ? -1 : m[1] - System.currentTimeMillis();
        int days = (int) Math.ceil(left / 86_400_000.0);
        return ok(obj("isPopup", left > 0 && days <= EXPIRY_NOTICE_DAYS, "pictureUrl", "", "days", Math.max(days, 0)));
    }

    // ------------------------------------------------------------------ care group (one team per user)

    private final Map<String, List<JsonObject>> careInvites = new LinkedHashMap<>(); // inviter -> invitations sent

    /** Stores an invitation of the email into the caller's team; an email with an account here follows at once. */
    private JsonElement careInvite(Req r) {
        String email = str(r.params, "email");
        if (email.isEmpty()) return fail(REQUIRED_EMPTY, "必填项不能为空");
        User u = userByEmail(email);
        JsonObject o = new JsonObject();
        o.addProperty("eventType", 1);
        o.addProperty("userId", u == null ? 0 : Integer.parseInt(u.userId));
        o.addProperty("email", email);
        o.addProperty("eventDate", System.currentTimeMillis());
        careInvites.computeIfAbsent(caller(r), k -> new ArrayList<>()).add(o);
        return ok((String) null);
    }

    private JsonElement careRecords(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject o : careInvites.getOrDefault(caller(r), Collections.emptyList())) out.add(o.deepCopy());
        return ok(out);
    }

    /** The caller's team: the invited emails that have an account here, once each. */
    private JsonElement careFollowers(Req r) {
        JsonArray out = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JsonObject o : careInvites.getOrDefault(caller(r), Collections.emptyList())) {
            User u = userByEmail(str(o, "email"));
            if (u == null || o.has("cancelled") || !seen.add(u.userId)) continue;
            JsonObject f = new JsonObject();
            f.addProperty("followUserId", Integer.parseInt(u.userId));
            f.addProperty("followUserEmail", u.email);
            f.addProperty("followDateTime", String.valueOf(lng(o, "eventDate")));
            f.addProperty("followUserAvatar", "");
            out.add(f);
        }
        return ok(out);
    }

    /** Takes the follower (the userId sent) out of the team of the user whose token is sent. */
    private JsonElement careCancel(Req r) {
        Req me = new Req();
        me.headers = r.headers; // no userId: the caller is the token's user
        int n = 0;
        for (JsonObject o : careInvites.getOrDefault(caller(me), Collections.emptyList())) {
            if (str(o, "userId").equals(str(r.params, "userId")) && !o.has("cancelled")) { o.addProperty("cancelled", true); n++; }
        }
        return n == 0 ? fail(NO_USER, "用户不存在") : ok((String) null);
    }

    // ------------------------------------------------------------------ third-party data sharing (platform)

    private final List<JsonObject> platformOrgs = new ArrayList<>();         // as published: ability, org and its data types
    private final Map<Long, JsonObject> platformApps = new LinkedHashMap<>(); // app id -> app as published
    private final java.util.Set<String> orgConsents = new java.util.HashSet<>(); // "userId/serveId/orgId" the user agreed to
    private final Map<String, JsonObject> orgGrants = new LinkedHashMap<>();  // "userId/serveId" -> {enableDataIdList, expiredTime}
    private final Map<String, Map<Long, JsonObject>> appGrants = new LinkedHashMap<>(); // userId -> app id -> grant (AppData)

    /** Publishes an organization under an ability (abilityCode, e.g. a sleep analysis), offering its data types (dataId -> dataName). */
    public void publishOrganization(String abilityCode, String abilityName, long orgId, int serveId, String orgName, String logo, Map<Integer, String> dataTypes) {
        synchronized (lock) {
            JsonObject o = new JsonObject();
            o.addProperty("abilityCode", abilityCode);
            o.addProperty("abilityName", abilityName);
            o.addProperty("orgId", orgId);
            o.addProperty("serveId", serveId);
            o.addProperty("orgName", orgName);
            o.addProperty("logo", logo);
            JsonArray types = new JsonArray();
            dataTypes.forEach((id, name) -> {
                JsonObject t = new JsonObject();
                t.addProperty("dataId", id);
                t.addProperty("parentId", 0);
                t.addProperty("dataCode", String.valueOf(id));
                t.addProperty("dataName", name);
                t.add("children", JsonNull.INSTANCE);
                types.add(t);
            });
            o.add("showDataIdList", types);
            platformOrgs.add(o);
        }
    }

    /** Publishes a third-party app that may ask users, on the platform's own authorization page, to read their data. */
    public void publishApp(long id, String applicationName, String applicationIcon) {
        synchronized (lock) {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("applicationName", applicationName);
            o.addProperty("applicationIcon", applicationIcon);
            platformApps.put(id, o);
        }
    }

    /** [userId] lets the published app [id], on the platform's authorization page, read the data codes until [expiredTime]. */
    public void authorizeApp(String userId, long id, long expiredTime, String... dataCodes) {
        synchronized (lock) {
            JsonObject g = platformApps.get(id).deepCopy();
            g.addProperty("createTime", System.currentTimeMillis());
            g.addProperty("expiredTime", expiredTime);
            JsonArray codes = new JsonArray();
            for (String c : dataCodes) codes.add(c);
            g.add("dataCodeList", codes);
            appGrants.computeIfAbsent(userId, k -> new LinkedHashMap<>()).put(id, g);
        }
    }

    /** The published organizations grouped by ability, each with the data types the caller has granted it and until when. */
    private JsonElement grantedOrgs(Req r) {
        Map<String, JsonObject> abilities = new LinkedHashMap<>();
        for (JsonObject p : platformOrgs) {
            JsonObject a = abilities.computeIfAbsent(str(p, "abilityCode"), k -> new JsonObject());
            a.addProperty("abilityName", str(p, "abilityName"));
            a.addProperty("abilityCode", str(p, "abilityCode"));
            if (!a.has("orgList")) a.add("orgList", new JsonArray());
            JsonObject org = p.deepCopy(), g = orgGrants.get(caller(r) + "/" + str(p, "serveId"));
            org.add("enableDataIdList", g == null ? new JsonArray() : g.get("enableDataIdList").deepCopy());
            org.add("expiredTime", g == null ? JsonNull.INSTANCE : g.get("expiredTime"));
            a.getAsJsonArray("orgList").add(org);
        }
        JsonArray out = new JsonArray();
        abilities.values().forEach(out::add);
        return ok(out);
    }

    /** The data types (dataIdList, the whole set) the caller grants to the org of serveId, until expiredTime. */
    private JsonElement grantData(Req r) {
        JsonObject g = new JsonObject();
        g.add("enableDataIdList", arr(r.params, "dataIdList").deepCopy());
        g.addProperty("expiredTime", str(r.params, "expiredTime"));
        orgGrants.put(caller(r) + "/" + lng(r.params, "serveId"), g);
        return ok("success");
    }

    /** Withdraws one data type (dataId) from the caller's grant to the org of serveId. */
    private JsonElement withdrawData(Req r) {
        JsonObject g = orgGrants.get(caller(r) + "/" + lng(r.params, "serveId"));
        JsonArray ids = g == null ? new JsonArray() : g.getAsJsonArray("enableDataIdList");
        for (int i = ids.size() - 1; i >= 0; i--) if (intOf(ids.get(i)) == lng(r.params, "dataId")) ids.remove(i);
        return ok("success");
    }

    /** One page (current, size) of the apps that hold a grant from the caller. */
    private JsonElement authorizedApps(Req r) {
        List<JsonObject> granted = new ArrayList<>(appGrants.getOrDefault(caller(r), Collections.emptyMap()).values());
        int size = (int) Math.max(1, lng(r.params, "size")), current = (int) Math.max(1, lng(r.params, "current"));
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(granted.size(), current * size); i++) records.add(granted.get(i).deepCopy());
        JsonObject o = new JsonObject();
        o.add("records", records);
        o.addProperty("total", granted.size());
        o.addProperty("size", size);
        o.addProperty("current", current);
        return ok(o);
    }

    /** Publishes one score band of the satisfaction survey in a language (the tag the app sends, e.g. "en-US"):
     *  its question, the scores it covers and the reasons offered for them. */
    public void publishNpsBand(String language, String question, int lowestScore, int highestScore, String... options) {
        synchronized (lock) {
            JsonObject c = new JsonObject();
            c.addProperty("type", 1);
            c.addProperty("question", question);
            c.addProperty("lowestScore", lowestScore);
            c.addProperty("highestScore", highestScore);
            JsonArray list = new JsonArray();
            for (String option : options) {
                JsonObject opt = new JsonObject();
                opt.addProperty("options", option);
                list.add(opt);
            }
            c.add("npsOptionConfigDtoList", list);
            c.addProperty("shortEvaluation", "");
            npsBands.computeIfAbsent(language, k -> new JsonArray()).add(c);
        }
    }

    private final Map<String, JsonArray> npsBands = new LinkedHashMap<>(); // language -> score bands

    /** The satisfaction survey published in the language sent, offered until the user has answered it. */
    private JsonElement npsSurvey(Req r) {
        JsonObject o = new JsonObject();
        JsonArray configs = npsBands.get(str(r.params, "language"));
        boolean offered = configs != null && stored("nps", caller(r)).isEmpty();
        o.addProperty("flag", offered);
        o.add("npsConfigDtoList", offered ? configs.deepCopy() : new JsonArray());
        return ok(o);
    }

    /** The membership configuration with none set: no device branch codes, none shielded, no offer pages, no popup. */
    private JsonObject membershipConfig() {
        JsonObject o = new JsonObject();
        o.addProperty("type", 1);
        for (String k : new String[]{"codes", "shieldCodes", "memberCodeClassifyDtoList"}) o.add(k, new JsonArray());
        for (Map.Entry<Integer, List<String>> e : memberCodes.entrySet()) o.getAsJsonArray("memberCodeClassifyDtoList").add(memberCodeClassify(e.getKey(), e.getValue()));
        for (String k : new String[]{"title", "description", "jumpUrl", "consentAgreementUrl", "purchaseUrl", "codeIntroduceUrl",
                "expireDate", "endTime", "promotionUrl"}) o.addProperty(k, "");
        o.addProperty("popupFlag", false);
        return o;
    }

    /** Publishes a membership plan on sale: its store product id, name, period (months), price (cents) and product type. */
    public void publishMembershipPlan(String productId, String productName, int period, int price, int productType) {
        synchronized (lock) {
            JsonObject plan = new JsonObject();
            plan.addProperty("period", period);
            plan.addProperty("price", price);
            plan.addProperty("productId", productId);
            plan.addProperty("productName", productName);
            plan.addProperty("note", "");
            plan.addProperty("productType", productType);
            membershipPlans.add(plan);
        }
    }

    private final JsonArray membershipPlans = new JsonArray();

    /** The membership plans published; the price is paid through the store, which confirms it to user/membership/purchase/package. */
    private JsonElement products() {
        JsonObject o = membershipConfig();
        o.add("introduceUrls", new JsonArray());
        o.addProperty("privilegesUrl", "");
        o.addProperty("privilegesFormUrl", "");
        o.add("membershipProductDtoList", membershipPlans.deepCopy());
        return ok(o);
    }

    /** The deep analysis pages, served from this host. */
    private JsonElement deepAnalysis(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("introduceUrl", "http://" + r.host + "/deep/introduce");
        o.addProperty("dataShowUrl", "http://" + r.host + "/deep/show");
        return ok(o);
    }

    // ------------------------------------------------------------------ json helpers

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber()) {
                double d = p.getAsDouble();
                if (d == Math.rint(d) && !Double.isInfinite(d)) return String.valueOf((long) d);
            }
            return p.getAsString();
        }
        return e.toString();
    }

    private static double num(JsonObject o, String key, double dflt) {
        String s = str(o, key);
        try {
            return s.isEmpty() ? dflt : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static long lng(JsonObject o, String key) {
        return (long) num(o, key, 0);
    }

    private static int intOf(JsonElement e) {
        if (e == null || e.isJsonNull()) return 0;
        JsonObject o = new JsonObject();
        o.add("v", e);
        return (int) num(o, "v", 0);
    }

    /** A JSON array parameter; also takes a comma-separated text. */
    private static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return new JsonArray();
        if (e.isJsonArray()) return e.getAsJsonArray();
        JsonArray a = new JsonArray();
        for (String s : str(o, key).replace("[", "").replace("]", "").split(",")) {
            if (!s.trim().isEmpty()) a.add(new JsonPrimitive(Long.parseLong(s.trim())));
        }
        return a;
    }
}
