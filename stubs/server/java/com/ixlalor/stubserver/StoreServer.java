// Stand-in for the store's server (mall API gateway "api/rest/...", OAuth token endpoint, static JSON config host and image host), which can't be had; answers the calls the app's start makes from stubs/server/data and the request.
package com.ixlalor.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Serves by path only (the host is ignored), so every host the app builds can be routed here.
 * Mall API calls are matched on what follows "/api/rest" (any prefix such as "/v2" is allowed);
 * static configs on their file name; images on their extension.
 */
public final class StoreServer {

    private static final String API_REST = "/api/rest";
    /** A 1x1 transparent PNG, answered for every image path. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=");

    private final HttpServer server;
    private final ExecutorService executor;
    private final Path dataDir;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final List<String> trackedEvents = Collections.synchronizedList(new ArrayList<>());
    private static final java.util.regex.Pattern TRACK_UPLOAD = java.util.regex.Pattern.compile(".*/v3_1/track/(\\d+)");
    private final Map<String, String> trackSecrets = new java.util.concurrent.ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> lastParams = Collections.synchronizedMap(new HashMap<>());
    /** Path endings that are "down": answered 503 until brought back up. */
    private final List<String> down = Collections.synchronizedList(new ArrayList<>());
    /** Path endings whose next call answers that the token expired (errCode 80000002). */
    private final List<String> expiring = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> configsServedAs = new java.util.concurrent.ConcurrentHashMap<>();
    private final List<String> captchaTokens = Collections.synchronizedList(new ArrayList<>());
    /** Message ids marked read through message/read/update during this run. */
    private final java.util.Set<String> readMessages = Collections.synchronizedSet(new java.util.HashSet<>());
    /** Account tokens handed out by /account/signin and /account/refresh, each to its user's name. */
    private final Map<String, String> accountTokens = Collections.synchronizedMap(new HashMap<>());
    /** The marketing switch last set through message/notice/config/refresh (1 on, 0 off); null: main.json's. */
    private volatile Integer marketingSwitch;
    /** The channels ("email", "whatsapp") subscribed (1) or unsubscribed (0) through amp/partake/activity/engine and amp/unsubscribe. */
    private final Map<String, Integer> subscriptions = Collections.synchronizedMap(new HashMap<>());
    /** Addresses saved through user/address/add during this run, oldest first. */
    private final List<JsonObject> addresses = Collections.synchronizedList(new ArrayList<>());
    /** The main.json entry the version check (softversion/fetch) answers: "version" (this build's) or "newVersion". */
    private volatile String versionKey = "version";
    /** Likes and collects given (+1) and taken back (-1) through discover/user/behavior, per "contentCode/behavior"; the older discover page's counters per "url/count". */
    private final Map<String, Integer> behaviors = Collections.synchronizedMap(new HashMap<>());

    private StoreServer(HttpServer server, ExecutorService executor, Path dataDir) {
        this.server = server;
        this.executor = executor;
        this.dataDir = dataDir;
    }

    /** Starts on 127.0.0.1; port 0 picks any free port. Data comes from system property store.server.data. */
    public static StoreServer start(int port) {
        Path data = Paths.get(System.getProperty("store.server.data", "stubs/server/data"));
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "store-server");
                t.setDaemon(true);
                return t;
            });
            StoreServer s = new StoreServer(http, pool, data);
            http.createContext("/", s::handle);
            http.setExecutor(pool);
            http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Every request so far as "METHOD path" (path without query), oldest first. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void clearRequests() {
        requests.clear();
        lastParams.clear();
    }

    /**
     * The parameters (form parts, query, JSON body, with biz_content's JSON fields merged in) of the last request whose
     * path ends with pathSuffix; "path#method" names the last call of one api/router method.
     */
    public Map<String, String> lastParams(String pathSuffix) {
        synchronized (lastParams) {
            for (Map.Entry<String, Map<String, String>> e : lastParams.entrySet()) {
                if (e.getKey().endsWith(pathSuffix)) return new LinkedHashMap<>(e.getValue());
            }
        }
        return null;
    }

    /** The verification set-up for this process token asks for a captcha until a request carries a captcha code. */
    public void requireCaptcha(String processToken) {
        captchaTokens.add(processToken);
    }

    /** Takes the API whose path ends with pathSuffix down (503) or brings it back up. */
    public void setDown(String pathSuffix, boolean isDown) {
        if (isDown) {
            down.add(pathSuffix);
        } else {
            down.remove(pathSuffix);
        }
    }

    /** The next call of the API whose path ends with pathSuffix answers that the caller's token expired. */
    public void expireTokenOnce(String pathSuffix) {
        expiring.add(pathSuffix);
    }

    /** The version check answers main.json's "newVersion", newer than the app's build (true), or its "version" (false). */
    public void offerNewVersion(boolean newer) {
        versionKey = newer ? "newVersion" : "version";
    }

    /** Answers the config file named name with the data file dataName instead (null: back to its own). */
    public void serveConfigAs(String name, String dataName) {
        if (dataName == null) {
            configsServedAs.remove(name);
        } else {
            configsServedAs.put(name, dataName);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("store.server.port", "8787"));
        StoreServer s = start(port);
        System.out.println("Store stand-in server on " + s.baseUrl() + " (data " + s.dataDir.toAbsolutePath() + ")");
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            requests.add(ex.getRequestMethod() + " " + path);
            Map<String, String> p = readParams(ex);
            lastParams.put(path, p);
            if (p.containsKey("method")) lastParams.put(path + "#" + p.get("method"), p); // api/router: per method too
            synchronized (down) {
                for (String d : down) {
                    if (path.endsWith(d)) {
                        json(ex, 503, fail("503", "Service unavailable: " + path));
                        return;
                    }
                }
            }
            synchronized (expiring) {
                if (expiring.removeIf(path::endsWith)) {
                    json(ex, 200, fail("80000002", "token expired"));
                    return;
                }
            }
            route(ex, path, p);
        } catch (Exception e) {
            send(ex, 500, "application/json;charset=UTF-8",
                    gson.toJson(fail("500", "Server error: " + e)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void route(HttpExchange ex, String path, Map<String, String> p) throws IOException {
        java.util.regex.Matcher track = TRACK_UPLOAD.matcher(path);
        if (track.matches() && "POST".equals(ex.getRequestMethod())) {
            trackUpload(ex, track.group(1), p);
            return;
        }
        if (path.endsWith("/oauth/token")) {
            token(ex, p);
            return;
        }
        if (path.startsWith("/account/")) {
            account(ex, path.substring("/account/".length()), p);
            return;
        }
        if (path.endsWith("/api/country/countries-callingcodes")) {
            // user centre's calling-code list, in its envelope {success, data}
            JsonObject answer = new JsonObject();
            answer.addProperty("success", true);
            answer.add("data", load("countries.json"));
            json(ex, 200, answer);
            return;
        }
        if (path.endsWith("/api/verify-system/client-config")) {
            // verification set-up for a business's process token: the page that runs the checks, in the user
            // centre's envelope {success, data | error{code, message}}; no process token, no page
            String processToken = p.getOrDefault("processToken", "");
            JsonObject answer = new JsonObject();
            boolean captcha = captchaTokens.contains(processToken) && p.getOrDefault("captchaCode", "").isEmpty();
            answer.addProperty("success", !processToken.isEmpty() && !captcha);
            if (captcha) {
                // 11205: the page must pass a captcha first; the captcha page comes in error.errorData
                JsonObject error = new JsonObject();
                error.addProperty("code", 11205);
                error.addProperty("message", "captcha required");
                JsonObject page = new JsonObject();
                page.addProperty("html", baseUrl() + "verify/captcha.html");
                JsonObject errorData = new JsonObject();
                errorData.addProperty("captchaHtml", page.toString());
                error.add("errorData", errorData);
                answer.add("error", error);
            } else if (processToken.isEmpty()) {
                JsonObject error = new JsonObject();
                error.addProperty("code", 3008);
                error.addProperty("message", "processToken is empty");
                answer.add("error", error);
            } else {
                JsonObject data = new JsonObject();
                data.addProperty("verificationUrl", baseUrl() + "verify/index.html?processToken=" + processToken);
                answer.add("data", data);
            }
            json(ex, 200, answer);
            return;
        }
        if (path.endsWith("/api/verify-system/business-url")) {
            // the page of a signed-in user's business (teenage auth asks for "child.account.url"), in the envelope
            JsonObject data = new JsonObject();
            data.addProperty("requestUrl", baseUrl() + "verify/teenage.html");
            data.addProperty("type", p.getOrDefault("businessType", ""));
            JsonObject answer = new JsonObject();
            answer.addProperty("success", true);
            answer.add("data", data);
            json(ex, 200, answer);
            return;
        }
        if (path.endsWith("/api/router")) {
            JsonElement data = router(p.getOrDefault("method", ""), p);
            if (data == null) {
                json(ex, 404, fail("404", "No such method: " + p.get("method")));
            } else {
                json(ex, 200, ok(data));
            }
            return;
        }
        if (path.endsWith("/v5/d/whitelist") || path.endsWith("/v5/d/iplist")) {
            httpDns(ex, path, p);
            return;
        }
        if (path.endsWith("/cloudconfig/checkUpdate")) {
            cloudCheckUpdate(ex, p);
            return;
        }
        int cd = path.indexOf("/cloudconfig/download/");
        if (cd >= 0) {
            // CODE@VERSION.cfg: the config code's database of that version, packed and signed
            String file = path.substring(cd + "/cloudconfig/download/".length());
            int at = file.lastIndexOf('@');
            Path db = at > 0 && file.endsWith(".cfg") ? cloudConfigDb(file.substring(0, at)) : null;
            if (db != null && file.endsWith("@" + cloudConfigVersion(db) + ".cfg")) {
                send(ex, 200, "application/octet-stream", cloudConfigPackage(db));
            } else {
                json(ex, 404, fail("404", "No such cloud config file: " + path));
            }
            return;
        }
        // the offline package SDK's list of active packages (its host is the setting offlinepkg.host)
        if (path.endsWith("/api/v1/offline-packages/active")) {
            send(ex, 200, "application/json;charset=UTF-8", Files.readString(configFile("offline_packages_active.json"),
                    StandardCharsets.UTF_8).replace("{server}", baseUrl()).getBytes(StandardCharsets.UTF_8));
            return;
        }
        // React Native bundle archives (configs/rn_version_config.json) and offline web packages (store_*_package.json;
        // a store's package under the store's path, whose pages it serves)
        if (path.startsWith("/rn/") || path.startsWith("/offline/") || path.startsWith("/us/")) {
            String dir = path.substring(1, path.indexOf('/', 1)), file = path.substring(dir.length() + 2);
            Path f = dataDir.resolve(dir).resolve(file);
            if (!file.contains("/") && Files.isRegularFile(f)) {
                send(ex, 200, "application/zip", Files.readAllBytes(f));
            } else {
                json(ex, 404, fail("404", "No such bundle: " + path));
            }
            return;
        }
        // Files a web page offers for download (data/files), with byte ranges as a file server answers them
        if (path.startsWith("/files/")) {
            String file = path.substring("/files/".length());
            Path f = dataDir.resolve("files").resolve(file);
            if (!file.contains("/") && Files.isRegularFile(f)) {
                sendRange(ex, Files.readAllBytes(f));
            } else {
                json(ex, 404, fail("404", "No such file: " + path));
            }
            return;
        }
        // Web pages (data/web), as the web host serves them; other /web/ paths (the offline package configs) go on
        Path page = path.startsWith("/web/") ? dataDir.resolve("web").resolve(path.substring("/web/".length())) : null;
        if (page != null && page.startsWith(dataDir.resolve("web")) && Files.isRegularFile(page)) {
            send(ex, 200, "text/html;charset=UTF-8", Files.readAllBytes(page));
            return;
        }
        int i = path.indexOf(API_REST + "/");
        if (i >= 0) {
            JsonElement data = api(path.substring(i + API_REST.length()), p, ex.getRequestHeaders());
            if (data == null) {
                json(ex, 404, fail("404", "No such API: " + path));
            } else if (data instanceof JsonObject && (((JsonObject) data).has("ret") || ((JsonObject) data).has("responseId"))) {
                json(ex, 200, data);
            } else {
                json(ex, 200, ok(data));
            }
            return;
        }
        String name = path.substring(path.lastIndexOf('/') + 1).toLowerCase(Locale.ROOT);
        if (name.endsWith(".json")) {
            Path f = configFile(configsServedAs.getOrDefault(name, name));
            if (f != null) {
                // "{server}" in a config stands for this server's base URL (download links it offers)
                send(ex, 200, "application/json;charset=UTF-8", Files.readString(f, StandardCharsets.UTF_8)
                        .replace("{server}", baseUrl()).getBytes(StandardCharsets.UTF_8));
            } else {
                json(ex, 404, fail("404", "No such config: " + path));
            }
            return;
        }
        if (name.matches(".*\\.(png|jpg|jpeg|webp|gif)")) {
            send(ex, 200, "image/png", PNG);
            return;
        }
        json(ex, 404, fail("404", "Not found: " + path));
    }

    /**
     * HTTP DNS servers: the white list is the hosts of httpdns.json joined by ","; the address list of a listed host
     * (query dn) is one line "ip,ttlSeconds,port" naming this server itself; an unlisted host gets an empty body.
     */
    private void httpDns(HttpExchange ex, String path, Map<String, String> p) throws IOException {
        JsonObject conf = load("httpdns.json").getAsJsonObject();
        List<String> hosts = new ArrayList<>();
        conf.getAsJsonArray("hosts").forEach(h -> hosts.add(h.getAsString()));
        String body = "";
        if (path.endsWith("/whitelist")) {
            body = String.join(",", hosts);
        } else if (hosts.contains(p.get("dn"))) {
            body = ex.getLocalAddress().getAddress().getHostAddress() + "," + conf.get("ttl").getAsInt() + "," + port();
        }
        send(ex, 200, "text/plain;charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Event tracking, as the track SDK uploads a batch (POST host/v3_1/track/APPID, iv and sign in the query): the body
     * is the gzipped JSON array of the recorded events, AES/CBC-encrypted with the MD5 of the app's secret; each event
     * is its JSON, AES/CTR-encrypted with the secret (IV first, Base64) unless the secret is empty. Keeps each event
     * ("group/id") so a test can see what arrived; answers 200.
     */
    private void trackUpload(HttpExchange ex, String appId, Map<String, String> p) throws IOException {
        String secret = trackSecrets.getOrDefault(appId, "");
        JsonArray events;
        try {
            // the Base64 iv comes unencoded in the query: its '+' were read as spaces
            byte[] iv = Base64.getDecoder().decode(p.getOrDefault("iv", "").replace(' ', '+'));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("MD5")
                    .digest(secret.getBytes(StandardCharsets.UTF_8)), "AES"), new IvParameterSpec(iv));
            byte[] gzip = cipher.doFinal((byte[]) ex.getAttribute("body"));
            events = JsonParser.parseString(new String(new GZIPInputStream(new ByteArrayInputStream(gzip)).readAllBytes(),
                    StandardCharsets.UTF_8)).getAsJsonArray();
            for (JsonElement e : events) {
                String event = e.getAsString();
                if (!secret.isEmpty()) {
                    byte[] sealed = Base64.getDecoder().decode(event);
                    byte[] key = Arrays.copyOf(secret.getBytes(StandardCharsets.UTF_8), 16);
                    Cipher ctr = Cipher.getInstance("AES/CTR/NoPadding");
                    ctr.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(sealed, 0, 16));
                    event = new String(ctr.doFinal(sealed, 16, sealed.length - 16), StandardCharsets.UTF_8);
                }
                JsonObject o = JsonParser.parseString(event).getAsJsonObject();
                trackedEvents.add(o.get("event_group").getAsString() + "/" + o.get("event_id").getAsString());
            }
        } catch (GeneralSecurityException | RuntimeException e) {
            json(ex, 400, fail("400", "not a batch of app " + appId + ": " + e));
            return;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("received", events.size());
        json(ex, 200, answer);
    }

    /** The app's secret its track uploads are encrypted with (registered apps; others have none). */
    public void setTrackSecret(String appId, String secret) {
        trackSecrets.put(appId, secret);
    }

    /** The events uploaded to the track endpoint, as "group/id", in arrival order. */
    public List<String> trackedEvents() {
        return new ArrayList<>(trackedEvents);
    }

    /** The product gateway (api/router): the "method" part names the call; products come from product.json by code. */
    private JsonElement router(String method, Map<String, String> p) throws IOException {
        JsonObject product = load("product.json").getAsJsonObject().getAsJsonObject(p.getOrDefault("productCode", ""));
        switch (method) {
            case "mallapp.product.page.fetch":
                return product == null ? null : product.get("page");
            case "mall.product.detail.fetch":
                return product == null ? null : product.get("details");
            case "mall.product.benefits.fetch": // member benefits of each SKU, by level
                return product == null ? null : product.get("benefits");
            case "mall.product.retail.store.fetch": // delivery of each SKU and the stores to pick it up at
                return product == null ? null : product.get("stores");
            case "mall.tradein.price.fetch": {
                // trade-in bonus of each SKU asked that a product's tradeInBonus names
                JsonObject bonus = new JsonObject();
                for (Map.Entry<String, JsonElement> e : load("product.json").getAsJsonObject().entrySet()) {
                    JsonObject b = e.getValue().getAsJsonObject().getAsJsonObject("tradeInBonus");
                    if (b != null) {
                        b.entrySet().stream().filter(s -> p.getOrDefault("skuCodes", "").contains("\"" + s.getKey() + "\""))
                                .forEach(s -> bonus.add(s.getKey(), s.getValue()));
                    }
                }
                JsonObject amount = new JsonObject();
                amount.add("tradeInAmountsBonus", bonus);
                return amount;
            }
            case "mall.tradein.product.detail.fetch": // the trade-in questions and the price of each outcome (tradein.json)
                return load("tradein.json").getAsJsonObject().get("questions");
            case "mall.tradein.quote.add": // the quote for the answers, then the quote kept for the device
            case "mall.tradein.quote.fetch":
                return load("tradein.json").getAsJsonObject().get("quote");
            case "mall.tradein.manufacturer.fetch": {
                JsonElement models = load("tradein.json").getAsJsonObject().getAsJsonObject("models").get(p.getOrDefault("manufacturer", ""));
                return models == null ? new JsonArray() : models;
            }
            case "review.show.list": { // the older discover page's reviews (discover.json), by currentPage / pageSize
                JsonArray all = load("discover.json").getAsJsonObject().getAsJsonArray("reviews");
                int size = intParam(p, "pageSize", 5);
                int from = Math.max(0, intParam(p, "currentPage", 1) - 1) * size;
                JsonArray page = new JsonArray();
                for (int i = from; i < Math.min(all.size(), from + size); i++) page.add(all.get(i));
                JsonObject o = new JsonObject();
                o.add("reviews", page);
                return o;
            }
            case "review.show.like": // a review's thumb-up (type 1) or its taking back (type 0), counted per run
            case "review.show.addViewCount": {
                boolean like = method.endsWith("like");
                String key = like ? "likingNum" : "viewNum";
                int base = 0;
                for (JsonElement e : load("discover.json").getAsJsonObject().getAsJsonArray("reviews")) {
                    if (p.getOrDefault("reviewId", "").equals(str(e.getAsJsonObject(), "reviewId"))) {
                        base = e.getAsJsonObject().get(key).getAsInt();
                    }
                }
                int n = base + behaviors.merge("review/" + p.get("reviewId") + "/" + key,
                        like ? ("1".equals(p.get("type")) ? 1 : -1) : 1, Integer::sum);
                JsonObject o = new JsonObject();
                o.addProperty(like ? "thumbsUpCount" : "viewCount", n);
                o.addProperty(like ? "thumbsUpCountFormatted" : "viewCountFormatted", String.valueOf(n));
                if (like) o.addProperty("whetherThumbsUp", "1".equals(p.get("type")));
                return o;
            }
            case "mall.email.subscribe":
            case "mall.stock.lack.registry":
            case "levin.sms.captcha.send":
                // the product page's e-mail / phone subscription, notify-me by phone and its SMS code: accepted (the app
                // checks the address, number and code before it sends)
                return new JsonObject();
            case "mall.trade.cart.add": {
                // the cart as it stands after the add: the items asked for ("quick" for buy-now)
                JsonObject cart = new JsonObject();
                cart.addProperty("cartType", p.getOrDefault("cartType", "normal"));
                cart.add("cartItems", JsonParser.parseString(p.getOrDefault("cartItems", "[]")));
                return cart;
            }
            default:
                return null;
        }
    }

    /** The mall API, keyed by the path after "api/rest". Returns the data part, or a whole response (with "ret"), or null if unknown. */
    private JsonElement api(String api, Map<String, String> p, Headers h) throws IOException {
        switch (api) {
            // --- start: regions, domain white list, local strings, splash
            case "/mallapp/commmon/country/language":
                return load("regions.json");
            case "/mallapp/store/h5/domain/whitelist":
                return load("domain_whitelist.json");
            case "/mallapp/commmon/country/translate/get":
                return localStrings(language(p, h));
            case "/mallapp/openscreen/info/query":
                return openScreen(p);
            // --- app configs (MainService, StoreService questionnaire)
            case "/mall/common/config/fetch":
                return commonConfig(p.getOrDefault("configKey", ""));
            case "/levin/app/mall/getAppMallConfig":
                return main("appMallConfig");
            case "/mallapp/softversion/fetch":
                return main(versionKey);
            case "/basex/guide/config":
            case "/basex/guide/config/v2":
                return main("guideConfig");
            case "/basex/message/notice/config/query": {
                JsonObject o = main("noticeConfig").getAsJsonObject().deepCopy();
                if (marketingSwitch != null) {
                    o.getAsJsonArray("marketingTypes").get(0).getAsJsonObject().addProperty("marketingSwitch", marketingSwitch);
                }
                return o;
            }
            case "/amp/unsubscribe/check":
                return main("subscriptionStatus");
            // --- e-mail and WhatsApp subscriptions (the India notification page): the event code's channel in the app config
            case "/amp/partake/activity/engine":
            case "/amp/unsubscribe": {
                String channel = subscriptionChannel(p.getOrDefault("eventCode", ""));
                if (channel == null) return amp(false, "Unknown event code: " + p.get("eventCode"));
                subscriptions.put(channel, api.equals("/amp/unsubscribe") ? 0 : 1);
                return amp(true, "");
            }
            case "/mall/subscribe/info/fetch": {
                JsonObject o = new JsonObject();
                o.addProperty("emailSubscriptionStatus", subscriptions.getOrDefault("email", 0));
                o.addProperty("whatsAppSubscriptionStatus", subscriptions.getOrDefault("whatsapp", 0));
                return o;
            }
            case "/basex/message/notice/config/refresh":
                if (p.containsKey("marketingTypes[0].marketingSwitch")) {
                    marketingSwitch = Integer.parseInt(p.get("marketingTypes[0].marketingSwitch"));
                }
                return new JsonObject();
            case "/mall/user/guide/action/upload":
            case "/gmp/user/agree/privacy/policy/report":
                return new JsonObject();
            // --- store tab
            case "/mallapp/store/category/fetch":
                return load("store.json").getAsJsonObject().get("categories");
            case "/mallapp/store/module/fetch":
                return storeModules(p.getOrDefault("categoryId", ""));
            case "/mallapp/common/module/fetch": {
                JsonObject o = new JsonObject();
                o.add("moduleList", load("store.json").getAsJsonObject().get("commonModules"));
                return o;
            }
            case "/mallapp/cart/item/num":
                return new com.google.gson.JsonPrimitive(0); // no one is signed in, so the cart is empty
            // --- category page (CategoryActivity -> CategoryMainFragment / CategoryFragment)
            case "/mallapp/category/config/fetch": {
                JsonObject o = new JsonObject();
                o.add("categoryList", load("category.json").getAsJsonObject().get("categoryList"));
                return o;
            }
            case "/mall/search/popular": // the search page's address and popular words (ISearchService)
                return load("category.json").getAsJsonObject().get("search");
            case "/mallapp/category/goods/fetch":
                return categoryGoods(p.getOrDefault("categoryCode", ""));
            // --- discover tab
            case "/mall/discover/config/list":
                return load("discover.json").getAsJsonObject().get("config");
            case "/mall/discover/feeds/list":
                return feeds(p);
            case "/mall/discover/user/behavior":
                return behavior(p);
            case "/mall/discover/msg/notify": {
                JsonObject o = new JsonObject();
                o.addProperty("haveNewMsg", false);
                return o;
            }
            // the older discover page's calls (DiscoverViewModel): modules, topic contents and a post's counters
            case "/mall/discover/module/list":
                return modules(p);
            case "/mall/discover/topic/contents": {
                JsonArray contents = new JsonArray();
                for (JsonElement e : load("discover.json").getAsJsonObject().getAsJsonArray("topics")) {
                    if (!p.containsKey("topicId") || p.get("topicId").equals(str(e.getAsJsonObject(), "id"))) contents.add(e);
                }
                JsonObject o = new JsonObject();
                o.add("contents", contents);
                return o;
            }
            case "/mall/discover/view/count":
                return moduleCount(p, "viewCount", 1);
            case "/mall/discover/module/thumbup":
                return moduleCount(p, "thumbsUpCount", 1);
            case "/mall/discover/thumbup/count":
                return moduleCount(p, "thumbsUpCount", -1);
            // --- support tab
            case "/mallapp/support/layout/fetch":
                return load("support.json").getAsJsonObject().get("layout");
            case "/account/member/h5/device/listbyregion":
                return load("support.json").getAsJsonObject().get("boundDevice");
            case "/mallapp/account/info/fetch": {
                // The app's mall calls carry no account token, so the user signed in at the account service
                // (account/signin) is the one asked about; with nobody signed in, guest info: no account, no device.
                JsonObject o = new JsonObject();
                o.add("accountInfo", signedInAccount());
                o.addProperty("hasDevice", false);
                o.addProperty("premiumOpen", false);
                return o;
            }
            // --- account tab
            case "/mallapp/account/page/fetch":
                return load("account.json").getAsJsonObject().get("page");
            case "/mall/badge/list/fetch":
                return load("account.json").getAsJsonObject().get("badges");
            // --- message centre
            case "/mallapp/account/message/categories/fetch":
                return messageCategories();
            case "/mallapp/account/category/messages/fetch":
                return categoryMessages(p.getOrDefault("categoryId", ""), intParam(p, "currentPage", 1));
            case "/mallapp/account/messages/fetch":
                return allMessages();
            case "/mallapp/account/message/new/count/fetch": {
                JsonObject o = new JsonObject();
                o.addProperty("newMessageCount", unreadCount(null));
                return o;
            }
            case "/mallapp/account/message/read/update":
                for (String id : list(p.get("messageIds"))) readMessages.add(id);
                return JsonNull.INSTANCE;
            case "/mallapp/account/message/topics/fetch":
                return load("message.json").getAsJsonObject().get("topics");
            case "/mallapp/fcm/token/push":
                return JsonNull.INSTANCE;
            // --- address (AddAddressActivity): the city and state of a PIN code
            // --- trade-in device picker: brands, then a brand's models, then a model's memories (tradein.json)
            case "/mall/tradein/brand/fetch":
                return load("tradein.json").getAsJsonObject().get("brands");
            case "/mall/tradein/anything/bonus/fetch": // the bonus for trading in any device, by SKU
                return load("tradein.json").getAsJsonObject().get("anythingBonus");
            case "/mall/tradein/memory/fetch": {
                JsonElement memories = load("tradein.json").getAsJsonObject().getAsJsonObject("memories").get(p.getOrDefault("family", ""));
                return memories == null ? new JsonArray() : memories;
            }
            case "/mallapp/user/pincode/fetch": {
                String pin = p.getOrDefault("pinCode", "");
                JsonElement place = load("address.json").getAsJsonObject().getAsJsonObject("pinCodes").get(pin);
                if (place == null) return fail("10001", "Unknown PIN code: " + pin);
                JsonObject o = place.getAsJsonObject().deepCopy();
                o.addProperty("pinCode", pin);
                return o;
            }
            case "/mallapp/user/address/add":
                return addAddress(p);
            case "/mall/trade/user/address/fetch": {
                JsonObject o = new JsonObject();
                JsonArray list = new JsonArray();
                synchronized (addresses) {
                    addresses.forEach(list::add);
                }
                o.add("addressList", list);
                o.add("customerAddressUrl", load("address.json").getAsJsonObject().get("customerAddressUrl"));
                return o;
            }
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- handlers

    /**
     * The account service behind sign-in: signin (param user) signs in a user of account.json's "users" and hands
     * out a token; profile and refresh take that token (param token); refresh replaces it. Code 4042: unknown user or
     * token (signed out).
     */
    private void account(HttpExchange ex, String call, Map<String, String> p) throws IOException {
        JsonObject users = load("account.json").getAsJsonObject().getAsJsonObject("users");
        String user = call.equals("signin") ? p.getOrDefault("user", "") : accountTokens.get(p.getOrDefault("token", ""));
        if (user == null || !users.has(user) || !(call.equals("signin") || call.equals("profile") || call.equals("refresh"))) {
            json(ex, 200, fail("4042", "not signed in"));
            return;
        }
        JsonObject answer = users.getAsJsonObject(user).deepCopy();
        if (!call.equals("profile")) {
            accountTokens.remove(p.getOrDefault("token", ""));
            String token = "account-" + UUID.randomUUID();
            accountTokens.put(token, user);
            answer = new JsonObject();
            answer.addProperty("accessToken", token);
        }
        json(ex, 200, ok(answer));
    }

    /** The account of the user signed in at the account service, as member info gives it; JSON null if nobody is. */
    private JsonElement signedInAccount() throws IOException {
        String user;
        synchronized (accountTokens) {
            user = accountTokens.isEmpty() ? null : accountTokens.values().iterator().next();
        }
        if (user == null) return JsonNull.INSTANCE;
        JsonObject u = load("account.json").getAsJsonObject().getAsJsonObject("users").getAsJsonObject(user);
        JsonObject a = new JsonObject();
        a.addProperty("userId", u.get("ssoid").getAsLong());
        a.addProperty("userName", u.get("userName").getAsString());
        a.addProperty("avatar", u.get("avatarUrl").getAsString());
        a.addProperty("country", u.get("country").getAsString());
        a.addProperty("email", u.get("maskedEmail").getAsString());
        return a;
    }

    /** OAuth2 client-credentials token (form parts grant_type, client_id, client_secret ...). */
    private void token(HttpExchange ex, Map<String, String> p) throws IOException {
        String grant = p.getOrDefault("grant_type", "client_credentials");
        if (!grant.equals("client_credentials") && !grant.equals("refresh_token")) {
            JsonObject err = new JsonObject();
            err.addProperty("error", "unsupported_grant_type");
            err.addProperty("error_description", "Unsupported grant type: " + grant);
            json(ex, 400, err);
            return;
        }
        JsonObject t = new JsonObject();
        t.addProperty("access_token", "stub-" + UUID.randomUUID());
        t.addProperty("token_type", "bearer");
        t.addProperty("expires_in", 7200);
        t.addProperty("scope", p.getOrDefault("scope", "mall"));
        json(ex, 200, t);
    }

    /**
     * List of {originString, translateString} for the language asked; English answers its own wording. Texts with no
     * default in the app are keyed by their field name; a language without one gets the English text.
     */
    private JsonElement localStrings(String lang) throws IOException {
        JsonObject d = load("local_strings.json").getAsJsonObject();
        JsonObject all = d.getAsJsonObject("translations");
        JsonObject en = all.getAsJsonObject("en");
        JsonObject tr = all.has(lang) ? all.getAsJsonObject(lang) : en;
        JsonArray out = new JsonArray();
        for (JsonElement k : d.getAsJsonArray("keys")) {
            String origin = k.getAsString();
            JsonObject item = new JsonObject();
            item.addProperty("originString", origin);
            JsonObject from = tr.has(origin) ? tr : en;
            item.addProperty("translateString", from.has(origin) ? from.get(origin).getAsString() : origin);
            out.add(item);
        }
        return out;
    }

    /** The splash ad: main.json openScreen ("{server}" in its media links stands for this server), for the store asked. */
    private JsonElement openScreen(Map<String, String> p) throws IOException {
        JsonObject o = JsonParser.parseString(main("openScreen").toString().replace("{server}", baseUrl())).getAsJsonObject();
        o.addProperty("storeViewCode", p.getOrDefault("storeViewCode", "uk"));
        return o;
    }

    /** AppConfigVO / QuestionnaireVO by configKey; an unknown key is switched off with an empty map. */
    private JsonElement commonConfig(String key) throws IOException {
        JsonObject all = main("appCommonConfig").getAsJsonObject();
        if (all.has(key)) return all.get(key);
        JsonObject o = new JsonObject();
        o.addProperty("switchOn", false);
        o.addProperty("configKey", key);
        o.add("configMap", new JsonObject());
        return o;
    }

    /** Modules of the category asked; no categoryId means the first category; an unknown one has none. */
    private JsonElement storeModules(String categoryId) throws IOException {
        JsonObject store = load("store.json").getAsJsonObject();
        JsonObject modules = store.getAsJsonObject("modules");
        String id = categoryId;
        if (id.isEmpty()) {
            id = store.getAsJsonArray("categories").get(0).getAsJsonObject().get("categoryId").getAsString();
        }
        return modules.has(id) ? modules.get(id) : new JsonArray();
    }

    /** Goods of the category asked, as CategoryProductResponse reads them; no code means the first category, an unknown one has none. */
    private JsonElement categoryGoods(String categoryCode) throws IOException {
        JsonObject category = load("category.json").getAsJsonObject();
        JsonObject goods = category.getAsJsonObject("goods");
        String code = categoryCode;
        if (code.isEmpty()) {
            code = category.getAsJsonArray("categoryList").get(0).getAsJsonObject().get("categoryCode").getAsString();
        }
        JsonObject o = new JsonObject();
        o.add("productList", goods.has(code) ? goods.get(code) : new JsonArray());
        return o;
    }

    /** The message groups of one category (a copy), each message's status 1 once it was marked read. */
    private JsonArray messageGroups(String categoryId) throws IOException {
        JsonObject all = load("message.json").getAsJsonObject().getAsJsonObject("messages");
        JsonArray groups = all.has(categoryId) ? all.getAsJsonArray(categoryId).deepCopy() : new JsonArray();
        for (JsonElement g : groups) {
            for (JsonElement m : g.getAsJsonObject().getAsJsonArray("messages")) {
                JsonObject msg = m.getAsJsonObject();
                if (readMessages.contains(str(msg, "messageId"))) msg.addProperty("status", 1);
            }
        }
        return groups;
    }

    /** Unread (status 0) messages of one category, or of all when categoryId is null. */
    private int unreadCount(String categoryId) throws IOException {
        int n = 0;
        for (Map.Entry<String, JsonElement> e : load("message.json").getAsJsonObject().getAsJsonObject("messages").entrySet()) {
            if (categoryId != null && !categoryId.equals(e.getKey())) continue;
            for (JsonElement g : messageGroups(e.getKey())) {
                for (JsonElement m : g.getAsJsonObject().getAsJsonArray("messages")) {
                    if (m.getAsJsonObject().get("status").getAsInt() == 0) n++;
                }
            }
        }
        return n;
    }

    /** The categories, each with hasNewMessage (an unread message in it) and its newest message. */
    private JsonElement messageCategories() throws IOException {
        JsonArray out = new JsonArray();
        for (JsonElement e : load("message.json").getAsJsonObject().getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            String id = c.get("categoryId").getAsString();
            c.addProperty("hasNewMessage", unreadCount(id) > 0);
            JsonObject last = null;
            for (JsonElement g : messageGroups(id)) {
                for (JsonElement m : g.getAsJsonObject().getAsJsonArray("messages")) {
                    JsonObject msg = m.getAsJsonObject();
                    if (last == null || msg.get("createTime").getAsLong() > last.get("createTime").getAsLong()) last = msg;
                }
            }
            c.add("lastMessage", last == null ? JsonNull.INSTANCE : last);
            out.add(c);
        }
        return out;
    }

    /** One page of a category's message groups: all of them on page 1, none after. */
    private JsonElement categoryMessages(String categoryId, int page) throws IOException {
        return page > 1 ? new JsonArray() : messageGroups(categoryId);
    }

    /** Every message of every category, newest first. */
    private JsonElement allMessages() throws IOException {
        List<JsonObject> items = new ArrayList<>();
        for (String id : load("message.json").getAsJsonObject().getAsJsonObject("messages").keySet()) {
            for (JsonElement g : messageGroups(id)) {
                for (JsonElement m : g.getAsJsonObject().getAsJsonArray("messages")) items.add(m.getAsJsonObject());
            }
        }
        items.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    /** Saves the address of the request (a default one takes the default from the others) and answers it with its id. */
    private JsonElement addAddress(Map<String, String> p) {
        JsonObject a = new JsonObject();
        for (String k : new String[]{"firstName", "lastName", "phone", "provinceName", "cityName", "detail", "streetName", "postCode"}) {
            a.addProperty(k, p.getOrDefault(k, ""));
        }
        boolean isDefault = "1".equals(p.get("isDefault"));
        a.addProperty("isDefault", isDefault);
        synchronized (addresses) {
            if (isDefault) addresses.forEach(o -> o.addProperty("isDefault", false));
            a.addProperty("id", String.valueOf(addresses.size() + 1));
            addresses.add(a);
        }
        return a;
    }

    /**
     * A like or collect (userBehavior 1 or 3) given (behaviorStatus 1) or taken back (2) on a discover content;
     * answers the content's counts from discover.json with this run's changes.
     */
    private JsonElement behavior(Map<String, String> p) throws IOException {
        String code = p.getOrDefault("contentCode", "");
        int change = "1".equals(p.get("behaviorStatus")) ? 1 : -1;
        behaviors.merge(code + "/" + p.getOrDefault("userBehavior", ""), change, Integer::sum);
        JsonObject counts = new JsonObject();
        for (JsonElement e : load("discover.json").getAsJsonObject().getAsJsonArray("contents")) {
            if (code.equals(str(e.getAsJsonObject(), "contentCode"))) counts = e.getAsJsonObject().getAsJsonObject("contentBehavior");
        }
        JsonObject o = new JsonObject();
        for (String[] k : new String[][]{{"likeNumber", "1"}, {"collectNumber", "3"}}) {
            int base = counts.has(k[0]) ? counts.get(k[0]).getAsInt() : 0;
            o.addProperty(k[0], base + behaviors.getOrDefault(code + "/" + k[1], 0));
        }
        o.addProperty("unlikeNumber", 0);
        return o;
    }

    /**
     * The older discover page's modules: of topicId when given, the page of 10 after index lastIndex or after the module
     * whose id is lastModuleId (neither: from the first).
     */
    private JsonElement modules(Map<String, String> p) throws IOException {
        List<JsonElement> of = new ArrayList<>();
        for (JsonElement e : load("discover.json").getAsJsonObject().getAsJsonArray("modules")) {
            if (!p.containsKey("topicId") || p.get("topicId").equals(str(e.getAsJsonObject(), "topicId"))) of.add(e);
        }
        JsonArray page = new JsonArray();
        int first = intParam(p, "lastIndex", -1) + 1;
        for (int i = 0; i < of.size(); i++) {
            if (str(of.get(i).getAsJsonObject(), "moduleId").equals(p.get("lastModuleId"))) first = i + 1;
        }
        of.subList(Math.min(of.size(), first), Math.min(of.size(), first + 10)).forEach(page::add);
        return page;
    }

    /**
     * A view (change 1) or a thumb-up given (1) or taken back (-1) on the older discover page's post whose url
     * (article action, first picture or plain url) is topicContentUrl: the module's count with this run's changes.
     */
    private JsonElement moduleCount(Map<String, String> p, String key, int change) throws IOException {
        String url = p.getOrDefault("topicContentUrl", "");
        int base = 0;
        for (JsonElement e : load("discover.json").getAsJsonObject().getAsJsonArray("modules")) {
            JsonObject m = e.getAsJsonObject();
            String u = m.has("action") ? str(m.getAsJsonObject("action"), "uri")
                    : m.has("pictures") ? m.getAsJsonArray("pictures").get(0).getAsString() : str(m, "url");
            if (url.equals(u)) base = m.get(key).getAsInt();
        }
        int n = base + behaviors.merge(url + "/" + key, change, Integer::sum);
        JsonObject o = new JsonObject();
        if (key.equals("viewCount")) {
            o.addProperty("viewCount", n);
            o.addProperty("viewCountFormatted", String.valueOf(n));
        } else {
            o.addProperty("thumbsUpCount", n);
            o.addProperty("thumbUpCount", String.valueOf(n));
            o.addProperty("whetherThumbsUp", change > 0);
        }
        return o;
    }

    /** Discover feed page: filtered by hashtags / type, sorted by sort ("time" = newest first), paged by currentPage / pageSize. */
    private JsonElement feeds(Map<String, String> p) throws IOException {
        JsonObject d = load("discover.json").getAsJsonObject();
        List<String> tags = list(p.get("hashtags"));
        String type = p.getOrDefault("type", "");
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : d.getAsJsonArray("contents")) {
            JsonObject c = e.getAsJsonObject();
            if (!type.isEmpty() && !type.equalsIgnoreCase(str(c, "contentType"))) continue;
            if (!tags.isEmpty()) {
                boolean hit = false;
                for (JsonElement t : c.getAsJsonArray("hashtagCodeList")) hit |= tags.contains(t.getAsString());
                if (!hit) continue;
            }
            items.add(c);
        }
        if ("time".equalsIgnoreCase(p.get("sort"))) {
            items.sort((a, b) -> Long.compare(b.get("releaseTime").getAsLong(), a.get("releaseTime").getAsLong()));
        }
        int page = Math.max(1, intParam(p, "currentPage", 1));
        int size = Math.max(1, intParam(p, "pageSize", 10));
        int from = Math.min(items.size(), (page - 1) * size);
        int to = Math.min(items.size(), from + size);

        JsonArray contents = new JsonArray();
        JsonObject usedTags = new JsonObject();
        JsonObject allTags = d.getAsJsonObject("hashtags");
        for (JsonObject c : items.subList(from, to)) {
            contents.add(c);
            for (JsonElement t : c.getAsJsonArray("hashtagCodeList")) {
                if (allTags.has(t.getAsString())) usedTags.add(t.getAsString(), allTags.get(t.getAsString()));
            }
        }
        JsonObject data = new JsonObject();
        data.add("mallContents", contents);
        data.add("hashtags", usedTags);
        data.addProperty("offsetStart", to);
        data.addProperty("offsetPage", page);
        data.addProperty("currentPage", page);

        JsonObject pg = new JsonObject();
        pg.addProperty("totalRecord", items.size());
        pg.addProperty("totalPage", (items.size() + size - 1) / size);
        pg.addProperty("startRec", from);
        pg.addProperty("endRec", to);
        pg.addProperty("currentPage", page);
        pg.addProperty("pageSize", size);
        JsonObject r = ok(data);
        r.add("page", pg);
        return r;
    }

    // ---------------------------------------------------------------- request parsing

    /** Query, form (urlencoded or multipart) and JSON body fields; a biz_content JSON object has its fields merged in. */
    private static Map<String, String> readParams(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) urlencoded(q, p);
        byte[] body = ex.getRequestBody().readAllBytes();
        ex.setAttribute("body", body);
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        ct = ct == null ? "" : ct.toLowerCase(Locale.ROOT);
        if (body.length > 0) {
            if (ct.startsWith("multipart/")) {
                multipart(body, ex.getRequestHeaders().getFirst("Content-Type"), p);
            } else if (ct.startsWith("application/x-www-form-urlencoded")) {
                urlencoded(new String(body, StandardCharsets.UTF_8), p);
            } else {
                mergeJson(new String(body, StandardCharsets.UTF_8), p);
            }
        }
        String biz = p.get("biz_content");
        if (biz != null) mergeJson(biz, p);
        return p;
    }

    private static void urlencoded(String s, Map<String, String> p) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String contentType, Map<String, String> p) {
        String boundary = null;
        for (String part : contentType.split(";")) {
            part = part.trim();
            if (part.toLowerCase(Locale.ROOT).startsWith("boundary=")) boundary = part.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String chunk : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int sep = chunk.indexOf("\r\n\r\n");
            if (sep < 0) continue;
            String head = chunk.substring(0, sep);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!m.find()) continue;
            String value = chunk.substring(sep + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            p.put(m.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    /** Top-level fields of a JSON object text: primitives as their string, others as JSON text. Non-objects are ignored. */
    private static void mergeJson(String text, Map<String, String> p) {
        JsonElement e;
        try {
            e = JsonParser.parseString(text);
        } catch (RuntimeException notJson) {
            return;
        }
        if (!e.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
            JsonElement v = f.getValue();
            if (v.isJsonNull()) continue;
            p.put(f.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
    }

    /** Language asked: languageCode / language / lang / locale, else the store's language for storeViewCode, else Accept-Language, else "en". */
    private String language(Map<String, String> p, Headers h) throws IOException {
        for (String k : new String[]{"languageCode", "language", "lang", "locale"}) {
            String v = p.get(k);
            if (v != null && !v.isBlank()) return v.split("[-_]")[0].toLowerCase(Locale.ROOT);
        }
        String svc = p.get("storeViewCode");
        if (svc != null) {
            for (JsonElement r : load("regions.json").getAsJsonArray()) {
                for (JsonElement c : r.getAsJsonObject().getAsJsonArray("countries")) {
                    for (JsonElement s : c.getAsJsonObject().getAsJsonArray("store")) {
                        if (svc.equals(str(s.getAsJsonObject(), "storeViewCode"))) return str(s.getAsJsonObject(), "languageCode");
                    }
                }
            }
        }
        String al = h.getFirst("Accept-Language");
        if (al != null && !al.isBlank()) return al.split("[,;]")[0].trim().split("[-_]")[0].toLowerCase(Locale.ROOT);
        return "en";
    }

    // ---------------------------------------------------------------- data and responses

    private JsonElement load(String name) throws IOException {
        return JsonParser.parseString(Files.readString(dataDir.resolve(name), StandardCharsets.UTF_8));
    }

    private JsonElement main(String key) throws IOException {
        return load("main.json").getAsJsonObject().get(key);
    }

    /** configs/NAME, else NAME without "_developer" / "_pre", else the release app config for the test one. */
    private Path configFile(String name) {
        String[] tries = {name, name.replace("_developer", ""), name.replace("_pre", ""),
                name.replace("oneplus_app_mall_config", "oneplus_app_config")};
        for (String n : tries) {
            Path f = dataDir.resolve("configs").resolve(n);
            if (Files.isRegularFile(f)) return f;
        }
        return null;
    }

    /** The channel ("email", "whatsapp") whose eventCode in configs/oneplus_app_config.json is eventCode; null if none. */
    private String subscriptionChannel(String eventCode) throws IOException {
        JsonObject stores = JsonParser.parseString(Files.readString(configFile("oneplus_app_config.json"), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("_data");
        for (String store : stores.keySet()) {
            JsonObject channels = stores.getAsJsonObject(store).getAsJsonObject("messageNotification");
            for (String channel : channels.keySet()) {
                if (!eventCode.isEmpty() && eventCode.equals(channels.getAsJsonObject(channel).get("eventCode").getAsString())) return channel;
            }
        }
        return null;
    }

    /** HttpAmpResponse: success, errorMsg. */
    private static JsonObject amp(boolean success, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("success", success);
        r.add("data", JsonNull.INSTANCE);
        r.addProperty("errorCode", success ? "" : "10001");
        r.addProperty("errorMsg", msg);
        r.addProperty("responseId", "");
        return r;
    }

    /** HttpMallResponse: ret 1 = success. */
    private static JsonObject ok(JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("ret", 1);
        r.add("data", data == null ? JsonNull.INSTANCE : data);
        r.addProperty("errMsg", "");
        r.addProperty("errCode", "");
        r.add("page", JsonNull.INSTANCE);
        return r;
    }

    private static JsonObject fail(String code, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("ret", 0);
        r.add("data", JsonNull.INSTANCE);
        r.addProperty("errMsg", msg);
        r.addProperty("errCode", code);
        r.add("page", JsonNull.INSTANCE);
        return r;
    }

    private void json(HttpExchange ex, int status, JsonElement body) throws IOException {
        send(ex, status, "application/json;charset=UTF-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** The whole file, or the part a "Range: bytes=first-[last]" header asks for (206 with its Content-Range). */
    private static void sendRange(HttpExchange ex, byte[] file) throws IOException {
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        java.util.regex.Matcher range = java.util.regex.Pattern.compile("bytes=(\\d+)-(\\d*)")
                .matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
        if (!range.matches() || Long.parseLong(range.group(1)) >= file.length) {
            send(ex, 200, "application/octet-stream", file);
            return;
        }
        int first = Integer.parseInt(range.group(1));
        int last = range.group(2).isEmpty() ? file.length - 1
                : (int) Math.min(file.length - 1, Long.parseLong(range.group(2)));
        ex.getResponseHeaders().set("Content-Range", "bytes " + first + "-" + last + "/" + file.length);
        send(ex, 206, "application/octet-stream", java.util.Arrays.copyOfRange(file, first, last + 1));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int intParam(Map<String, String> p, String k, int def) {
        try {
            return (int) Double.parseDouble(p.getOrDefault(k, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A JSON array text or a comma list. */
    private static List<String> list(String v) {
        List<String> out = new ArrayList<>();
        if (v == null || v.isBlank()) return out;
        if (v.trim().startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(v).getAsJsonArray()) out.add(e.getAsString());
        } else {
            for (String s : v.split(",")) if (!s.isBlank()) out.add(s.trim());
        }
        return out;
    }

    // ---------------------------------------------------------------- NearX cloud config

    /**
     * Check-update of the NearX cloud config SDK: query "body" is base64url(gzip(CheckUpdateConfigRequest)), whose
     * repeated tag 1 items carry config_code (1) and version (2). The answer is gzip(CheckUpdateConfigResponse):
     * error_code 200 (1), per asked config an UpdateConfigItem (2: code 1, type 2 = database, version 3, url 4) for
     * its newest database (cloudConfigDb; version -2, unpublished, when there is none), product_max_version (4).
     */
    private void cloudCheckUpdate(HttpExchange ex, Map<String, String> p) throws IOException {
        byte[] request;
        try (java.util.zip.GZIPInputStream in = new java.util.zip.GZIPInputStream(
                new java.io.ByteArrayInputStream(Base64.getUrlDecoder().decode(p.getOrDefault("body", ""))))) {
            request = in.readAllBytes();
        }
        java.io.ByteArrayOutputStream reply = new java.io.ByteArrayOutputStream();
        protoVarint(reply, 1, 200);
        int maxVersion = 0;
        for (byte[] item : protoBytes(request, 1)) {
            List<byte[]> codes = protoBytes(item, 1);
            String code = codes.isEmpty() ? "" : new String(codes.get(0), StandardCharsets.UTF_8);
            Path db = cloudConfigDb(code);
            int version = db == null ? -2 : cloudConfigVersion(db);
            maxVersion = Math.max(maxVersion, version);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            protoString(out, 1, code);
            protoVarint(out, 2, 1);
            protoVarint(out, 3, version);
            if (db != null) protoString(out, 4, baseUrl() + "cloudconfig/download/" + code + "@" + version + ".cfg");
            protoBytes(reply, 2, out.toByteArray());
        }
        protoVarint(reply, 4, maxVersion);
        java.io.ByteArrayOutputStream gz = new java.io.ByteArrayOutputStream();
        try (java.util.zip.GZIPOutputStream out = new java.util.zip.GZIPOutputStream(gz)) {
            out.write(reply.toByteArray());
        }
        send(ex, 200, "application/x-protobuf", gz.toByteArray());
    }

    /**
     * The newest database of a config code, data/cloudconfig/NAME@VERSION.db (SQLite, table config_entity), where NAME
     * is the code or, for a code that ends in an app id ("compass_black_0"), the code without it: every app id that
     * asks gets the product's data. Null when there is none.
     */
    private Path cloudConfigDb(String code) {
        Path newest = null;
        for (String name : new String[] {code, code.replaceFirst("_\\d+$", "")}) {
            java.io.File[] files = dataDir.resolve("cloudconfig").toFile().listFiles();
            for (java.io.File f : files == null ? new java.io.File[0] : files) {
                String n = f.getName();
                if (n.startsWith(name + "@") && n.endsWith(".db")
                        && (newest == null || cloudConfigVersion(f.toPath()) > cloudConfigVersion(newest))) {
                    newest = f.toPath();
                }
            }
            if (newest != null) return newest;
        }
        return null;
    }

    private static int cloudConfigVersion(Path db) {
        String n = db.getFileName().toString();
        return Integer.parseInt(n.substring(n.lastIndexOf('@') + 1, n.length() - 3));
    }

    /**
     * The SDK's signed package of a config database: short magic 1, short version 1, int length of what follows it
     * up to the data, short sign size 0, int config version, byte flag 0, the SHA256withECDSA signature of the data
     * with the server's key (data/cloudconfig/sign.key, PKCS#8 in hex; TestEnv gives its public half), then the data:
     * the gzip of the database.
     */
    private byte[] cloudConfigPackage(Path db) throws IOException {
        java.io.ByteArrayOutputStream data = new java.io.ByteArrayOutputStream();
        try (java.util.zip.GZIPOutputStream out = new java.util.zip.GZIPOutputStream(data)) {
            out.write(Files.readAllBytes(db));
        }
        byte[] sign;
        try {
            byte[] key = java.util.HexFormat.of().parseHex(Files.readString(dataDir.resolve("cloudconfig/sign.key")).trim());
            java.security.Signature signer = java.security.Signature.getInstance("SHA256withECDSA");
            signer.initSign(java.security.KeyFactory.getInstance("EC")
                    .generatePrivate(new java.security.spec.PKCS8EncodedKeySpec(key)));
            signer.update(data.toByteArray());
            sign = signer.sign();
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        java.nio.ByteBuffer head = java.nio.ByteBuffer.allocate(15 + sign.length);
        head.putShort((short) 1).putShort((short) 1).putInt(2 + 4 + 1 + sign.length).putShort((short) 0)
                .putInt(cloudConfigVersion(db)).put((byte) 0).put(sign);
        java.io.ByteArrayOutputStream pack = new java.io.ByteArrayOutputStream();
        pack.write(head.array());
        data.writeTo(pack);
        return pack.toByteArray();
    }

    /** The length-delimited fields of a protobuf message with the given tag. */
    private static List<byte[]> protoBytes(byte[] msg, int tag) {
        List<byte[]> found = new ArrayList<>();
        int[] pos = {0};
        while (pos[0] < msg.length) {
            long key = readVarint(msg, pos);
            int wire = (int) (key & 7);
            if (wire == 0) {
                readVarint(msg, pos);
            } else if (wire == 2) {
                int len = (int) readVarint(msg, pos);
                if ((key >>> 3) == tag) found.add(java.util.Arrays.copyOfRange(msg, pos[0], pos[0] + len));
                pos[0] += len;
            } else {
                pos[0] += wire == 1 ? 8 : 4;
            }
        }
        return found;
    }

    private static long readVarint(byte[] b, int[] pos) {
        long v = 0;
        for (int shift = 0; ; shift += 7) {
            byte x = b[pos[0]++];
            v |= (long) (x & 0x7f) << shift;
            if (x >= 0) return v;
        }
    }

    private static void writeVarint(java.io.ByteArrayOutputStream out, long v) {
        while ((v & ~0x7fL) != 0) {
            out.write((int) ((v & 0x7f) | 0x80));
            v >>>= 7;
        }
        out.write((int) v);
    }

    private static void protoVarint(java.io.ByteArrayOutputStream out, int tag, long value) {
        writeVarint(out, (long) tag << 3);
        writeVarint(out, value);
    }

    private static void protoBytes(java.io.ByteArrayOutputStream out, int tag, byte[] value) {
        writeVarint(out, ((long) tag << 3) | 2);
        writeVarint(out, value.length);
        out.write(value, 0, value.length);
    }

    private static void protoString(java.io.ByteArrayOutputStream out, int tag, String value) {
        protoBytes(out, tag, value.getBytes(StandardCharsets.UTF_8));
    }
}
