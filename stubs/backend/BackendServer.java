// Stands in for the app's backend server, which cannot be had. Listens on 127.0.0.1 at the port of the app's
// base URL setting yuerfm.base_url (default http://127.0.0.1:8086/) and answers the app's form POSTs under
// /api/... in the envelope {"code":200,"msg":"ok","data":...} from the content of stubs/backend/data.json (read
// from the project directory). It filters by the request's ids, category, age group, tags, search text and
// status, pages by page/page_size, and keeps in memory for the run what the app changes: per token the
// subscriptions (and pin to top), browse records, VIP purchase records and child, the orders and their status,
// play counts. Calls without a token act for the last token seen. It also serves placeholder images
// (img/NAME.png), a short WAV for every medium (media/NAME.wav) and the plain web pages (web/...).
// Orders are created unpaid and stay unpaid: the app's billing stand-in answers unpaid. Only a test's own call
// (markPaid, addVipRecord) records a payment; reset() forgets what the run changed.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class BackendServer {

    /** The app's base URL setting; the server listens on its port (8086 unless the setting names another). */
    static final String BASE = System.getProperty("yuerfm.base_url", "http://127.0.0.1:8086/");
    static final String DATA_FILE = "stubs/backend/data.json";
    static final String RUNNING = "yuerfm.backend.running";
    static final Set<String> PAID = new HashSet<>(Arrays.asList("1", "11"));
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private static HttpServer server;
    private static JsonObject data;
    private static final Map<String, User> users = new HashMap<>();
    private static final Map<Integer, JsonObject> orders = new LinkedHashMap<>();
    private static final Map<String, Integer> plays = new HashMap<>();
    private static String lastToken = "";
    private static int nextOrderId = 1001;
    private static long seq;

    /** What one token changed: subscriptions (album id to [order, pin order or 0, time]), browsed albums, newest last, VIP purchase records and the child. */
    static class User {
        final Map<String, long[]> subs = new LinkedHashMap<>();
        final List<String> browsed = new ArrayList<>();
        final List<JsonObject> vipRecords = new ArrayList<>();
        JsonObject child;
    }

    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("backend on " + BASE);
        Thread.currentThread().join();
    }

    /**
     * Starts the server once per JVM; later calls do nothing. Robolectric loads this class anew in each
     * of its sandboxes, so the JVM-wide mark is a system property, and the test controls below reach
     * the one running server over HTTP.
     */
    public static synchronized void start() {
        if (server != null || BASE.equals(System.getProperty(RUNNING))) {
            return;
        }
        try (Reader reader = Files.newBufferedReader(Paths.get(DATA_FILE), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(BASE).getPort()), 0);
            s.createContext("/", BackendServer::handle);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }));
            // Started from a daemon thread, so the server's dispatcher thread is a daemon too and never
            // keeps the JVM of a test run alive.
            Thread starter = new Thread(s::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            server = s;
            System.setProperty(RUNNING, BASE);
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("backend: cannot start on " + BASE + " with " + DATA_FILE, e);
        }
    }

    /** For tests: marks the order paid, as the payment service's callback would (group buy: "11" waiting for the group). */
    public static void markPaid(int appPayId) {
        control("backend/mark-paid?app_pay_id=" + appPayId);
    }

    /** For tests: a paid VIP purchase of the token's user, as the payment service's callback would record it. */
    public static void addVipRecord(String token, String title, String money) {
        control("backend/add-vip-record?token=" + token + "&pay_title=" + URLEncoder.encode(title, StandardCharsets.UTF_8) + "&pay_money=" + money);
    }

    /** For tests: forgets subscriptions, browse records, VIP records, children, orders and play counts of the run. */
    public static void reset() {
        control("backend/reset");
    }

    private static void control(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) URI.create(BASE + path).toURL().openConnection();
            c.setRequestMethod("POST");
            JsonObject answer = JsonParser.parseString(new String(readAll(c.getInputStream()), StandardCharsets.UTF_8)).getAsJsonObject();
            if (answer.get("code").getAsInt() != 200) {
                throw new IllegalArgumentException(answer.get("msg").getAsString());
            }
        } catch (IOException e) {
            throw new IllegalStateException("backend: not running on " + BASE, e);
        }
    }

    // ------------------------------------------------------------------ HTTP

    private static void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, List<String>> params = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(path));
            } else if (path.startsWith("/media/")) {
                send(ex, 200, "audio/wav", wav());
            } else if (path.startsWith("/web/")) {
                String html;
                synchronized (BackendServer.class) {
                    try {
                        html = webPage(path.substring(5), new Req(params));
                    } catch (ApiError e) {
                        html = null;
                    }
                }
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8",
                        (html == null ? "<html><body>404</body></html>" : html).getBytes(StandardCharsets.UTF_8));
            } else {
                JsonObject body = new JsonObject();
                int status = 200;
                try {
                    JsonElement result;
                    synchronized (BackendServer.class) {
                        result = api(path, new Req(params));
                    }
                    body.addProperty("code", 200);
                    body.addProperty("msg", "ok");
                    body.add("data", absolute(result));
                } catch (ApiError e) {
                    status = e.code == 404 ? 404 : 200;
                    body.addProperty("code", e.code);
                    body.addProperty("msg", e.getMessage());
                    body.add("data", JsonNull.INSTANCE);
                }
                send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String form, Map<String, List<String>> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    /** The request's fields; "", "null" and (for ids) "0" count as absent. */
    static class Req {
        final Map<String, List<String>> p;

        Req(Map<String, List<String>> p) {
            this.p = p;
        }

        String v(String key) {
            List<String> values = p.get(key);
            String value = values == null ? null : values.get(0);
            return value == null || value.isEmpty() || value.equals("null") ? null : value;
        }

        String id(String key) {
            String value = v(key);
            return "0".equals(value) ? null : value;
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(v(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        List<String> all(String key) {
            return p.getOrDefault(key, Collections.emptyList());
        }
    }

    // ------------------------------------------------------------------ API

    private static JsonElement api(String path, Req r) {
        String gen = r.v("app_generation_id");
        switch (path) {
            case "/api/home/home/guess-you-will-listen": {
                List<JsonObject> list = top(albums(null, "audio", null));
                return array(list.subList(0, Math.min(6, list.size())), a -> album(a, user(r)));
            }
            case "/api/home/home/home-layout": {
                String sec = orDefault(section(r), "audio");
                JsonObject o = new JsonObject();
                o.add("image_banner", banners(sec, null, "image", gen));
                o.add("icon_banner", banners(sec, null, "icon", gen));
                o.add("common_search_keys", array(filter("search_keys", e -> sec.equals(str(e, "section"))), e -> e));
                o.add("cate", array(filter("cates", c -> sec.equals(str(c, "section")) && !c.has("parent_id")), e -> e));
                o.add("generation", data.get("generations"));
                return o;
            }
            case "/api/home/home/video-home-layout-new":
            case "/api/home/home/audio-home-layout": {
                JsonObject o = new JsonObject();
                o.add("recommend_blocks_list", blocks(path.contains("video") ? "video" : "audio", null, gen, user(r)));
                return o;
            }
            case "/api/home/home/video-home-layout":
                return pageOf(media("videos", albums(null, "video", gen)), r, v -> video(v, user(r)));
            case "/api/cate/cate/recommend-list":
                return pageOf(albums(r.id("cate_id"), section(r), gen), r, a -> album(a, user(r)));
            case "/api/home/home/recommend-albums-for-you":
                return noEmptyList(pageOf(top(albums(r.id("cate_id"), section(r), gen)), r, a -> album(a, user(r))));
            case "/api/cate/cate/video-cate":
                return pageOf(media("videos", albums(r.id("cate_id"), "video", gen)), r, v -> video(v, user(r)));
            case "/api/cate/layout/icon-banner-list": {
                String cate = r.id("cate_id");
                List<JsonObject> list = albums(cate, section(r), gen);
                JsonObject o = new JsonObject();
                o.add("banner_list", banners(section(r), cate, null, gen));
                o.add("icon_list", array(list.subList(0, Math.min(8, list.size())), a -> album(a, user(r))));
                return o;
            }
            case "/api/cate/cate/list":
                return r.v("cate_page") != null ? cateDouble(r, gen) : pageOf(albums(r.id("cate_id"), section(r), gen), r, a -> album(a, user(r)));
            case "/api/cate/layout/list": {
                // app_recommend_id: the albums of that recommend block (its "更多"), else of the category
                String block = r.v("app_recommend_id");
                List<JsonObject> list = block == null ? albums(r.id("cate_id"), section(r), gen)
                        : byIds(strings(find("blocks", "app_recommend_id", block), "album_ids"));
                list.removeIf(a -> !genOk(a, gen));
                return r.i("list_type", 1) == 3 ? pageOf(media("videos", list), r, v -> video(v, user(r)))
                        : pageOf(list, r, a -> album(a, user(r)));
            }
            case "/api/cate/cate/cate-view":
            case "/api/cate/layout/recommend-list": {
                String cate = r.id("cate_id");
                JsonObject o = new JsonObject();
                o.add("image_banner_list", banners(section(r), cate, "image", gen));
                o.add("banner_list", banners(section(r), cate, "image", gen));
                o.add("recommend_list", blocks(section(r), cate, gen, user(r)));
                return o;
            }
            case "/api/cate/layout/tag-list": {
                Set<String> used = new HashSet<>();
                for (JsonObject a : albums(r.id("cate_id"), "school", gen)) {
                    used.addAll(strings(a, "tag_ids"));
                }
                return listOf(array(filter("tags", t -> used.contains(str(t, "tag_id"))), t -> t));
            }
            case "/api/tag/tag/album-list": {
                Set<String> tags = new HashSet<>(r.all("tag_ids[]"));
                List<JsonObject> list = albums(null, "school", gen);
                list.removeIf(a -> !tags.isEmpty() && Collections.disjoint(tags, strings(a, "tag_ids")));
                switch (r.i("sort_type", 1)) {
                    case 2:
                        list.sort(Comparator.comparing((JsonObject a) -> str(a, "create_time")).reversed());
                        break;
                    case 3:
                        list.sort(Comparator.comparingInt((JsonObject a) -> num(a, "sales")).reversed());
                        break;
                    case 4:
                        list = top(list);
                        break;
                }
                return noEmptyList(pageOf(list, r, a -> album(a, user(r))));
            }
            case "/api/init/config/global-config-info":
                return data.get("config");
            case "/api/init/config/ad-list":
                return listOf(data.getAsJsonArray("ads"));
            case "/api/channel/channel/list":
                return listOf(array(filter("channels", c -> genOk(c, gen)), c -> c));
            case "/api/channel/channel/album-list": {
                JsonObject channel = find("channels", "channel_id", r.v("channel_id"));
                return listOf(array(byIds(strings(channel, "album_ids")), a -> album(a, user(r))));
            }
            case "/api/user/user/album-browse-record": {
                User u = user(r);
                List<String> ids = new ArrayList<>(u == null ? Collections.emptyList() : u.browsed);
                Collections.reverse(ids);
                return pageOf(byIds(ids), r, a -> album(a, u));
            }
            case "/api/user/user/my-subscription": {
                User u = user(r);
                String sec = section(r);
                List<Map.Entry<String, long[]>> subs = new ArrayList<>(u == null ? Collections.emptyList() : u.subs.entrySet());
                subs.sort(Comparator.comparingLong((Map.Entry<String, long[]> e) -> e.getValue()[1])
                        .thenComparingLong(e -> e.getValue()[0]).reversed());
                List<JsonObject> list = new ArrayList<>();
                for (Map.Entry<String, long[]> e : subs) {
                    JsonObject a = find("albums", "album_id", e.getKey());
                    if (sec == null || sec.equals(sectionOf(a))) {
                        JsonObject o = album(a, u);
                        o.addProperty("subscription_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(e.getValue()[2])));
                        o.addProperty("is_top", e.getValue()[1] > 0 ? 1 : 0);
                        list.add(o);
                    }
                }
                return pageOf(list, r, o -> o);
            }
            case "/api/album/album/album-recommend-list": {
                User u = user(r);
                List<JsonObject> list = top(albums(null, section(r), null));
                list.removeIf(a -> u != null && u.subs.containsKey(str(a, "album_id")));
                return pageOf(list, r, a -> album(a, u));
            }
            case "/api/album/album/album-search": {
                String key = orDefault(r.v("search_key"), "");
                return pageOf(filter("albums", a -> str(a, "album_name").contains(key)), r, a -> album(a, user(r)));
            }
            case "/api/subscription/subscription/album-subscription": {
                User u = needUser(r);
                String id = str(find("albums", "album_id", r.v("album_id")), "album_id");
                String flag = orDefault(r.v("subscription"), "");
                if (flag.equals("1") || flag.equals("y")) {
                    u.subs.putIfAbsent(id, new long[]{++seq, 0, System.currentTimeMillis()});
                } else if (flag.equals("0") || flag.equals("n")) {
                    u.subs.remove(id);
                } else {
                    throw new ApiError(400, "subscription 参数错误");
                }
                return new JsonObject();
            }
            case "/api/subscription/subscription/album-subscription-top": {
                long[] sub = needUser(r).subs.get(r.v("album_id"));
                if (sub == null) {
                    throw new ApiError(400, "未订阅该专辑");
                }
                sub[1] = "1".equals(r.v("is_top")) ? ++seq : 0;
                return new JsonObject();
            }
            case "/api/vip/vip/pay-for-open-vip-record":
                return pageOf(needUser(r).vipRecords, r, e -> e);
            case "/api/user/user/user-info": {
                User u = needUser(r);
                JsonObject o = find("users", "token", r.v("token")).deepCopy();
                o.remove("token");
                o.addProperty("is_vip", 0);
                o.add("children", u.child);
                JsonArray bought = new JsonArray();
                for (JsonObject order : orders.values()) {
                    if (PAID.contains(str(order, "app_pay_status")) && str(o, "app_user_id").equals(str(order, "app_user_id"))
                            && !bought.contains(order.get("album_id"))) {
                        bought.add(order.get("album_id"));
                    }
                }
                o.add("buy_album_id_list", bought);
                return o;
            }
            case "/api/user/user/save-child": {
                User u = needUser(r);
                if (r.v("app_user_child_nickname") == null) {
                    throw new ApiError(400, "请输入宝宝昵称");
                }
                u.child = new JsonObject();
                u.child.addProperty("app_user_child_id", "1");
                for (String key : new String[]{"app_user_child_nickname", "app_user_child_gender", "app_user_child_age"}) {
                    u.child.addProperty(key, r.v(key));
                }
                u.child.addProperty("app_user_child_avatar_url", "img/child-avatar.png");
                return new JsonObject();
            }
            case "/api/album/album/album-info": {
                JsonObject a = find("albums", "album_id", r.v("album_id"));
                User u = user(r);
                browse(u, str(a, "album_id"));
                List<JsonObject> similar = albums(str(a, "cate_id"), null, null);
                similar.remove(a);
                JsonObject o = new JsonObject();
                o.add("album", album(a, u));
                o.add("user", o.getAsJsonObject("album").get("user"));
                o.add("children", array(similar.subList(0, Math.min(6, similar.size())), s -> album(s, u)));
                return o;
            }
            case "/api/audio/audio/list": {
                List<JsonObject> list = media("audios", Collections.singletonList(find("albums", "album_id", r.v("album_id"))));
                if (r.i("order_type", 0) == 1) {
                    Collections.reverse(list);
                }
                return pageOf(list, r, BackendServer::audio);
            }
            case "/api/audio/audio/info": {
                JsonObject media = find("audios", "audio_id", r.v("audio_id"));
                JsonObject o = new JsonObject();
                o.add("media", audio(media));
                o.add("albumBean", album(find("albums", "album_id", str(media, "album_id")), user(r)));
                return o;
            }
            case "/api/video/video/album-video-list":
                return pageOf(media("videos", Collections.singletonList(find("albums", "album_id", r.v("album_id")))), r, v -> video(v, user(r)));
            case "/api/video/video/info":
                return video(find("videos", "video_id", r.v("video_id")), user(r));
            case "/api/video/video/play-report": {
                JsonObject v = find("videos", "video_id", r.v("video_id"));
                plays.merge(str(v, "video_id"), 1, Integer::sum);
                plays.merge(str(v, "album_id"), 1, Integer::sum);
                browse(user(r), str(v, "album_id"));
                return new JsonObject();
            }
            case "/api/pay/pay/album-pre-buy": {
                JsonObject a = find("albums", "album_id", r.v("album_id"));
                String type = orDefault(r.v("price_type"), "");
                String price = type.equals("1") ? str(a, "album_price") : type.equals("2") ? str(a, "album_group_price") : null;
                if (price == null) {
                    throw new ApiError(400, "price_type 参数错误");
                }
                if (Double.parseDouble(price) <= 0) {
                    throw new ApiError(400, "免费专辑无需购买");
                }
                JsonObject order = new JsonObject();
                int id = nextOrderId++;
                order.addProperty("app_pay_id", String.valueOf(id));
                order.addProperty("app_id", "1");
                order.addProperty("app_user_id", orDefault(r.v("app_user_id"), ""));
                order.addProperty("app_pay_target", str(a, "album_id"));
                order.addProperty("album_id", str(a, "album_id"));
                order.addProperty("price_type", type);
                order.addProperty("app_pay_channel", "");
                order.addProperty("app_pay_plan_money", str(a, "album_price"));
                order.addProperty("app_pay_money", price);
                order.addProperty("app_pay_status", "0");
                order.addProperty("app_pay_description", str(a, "album_name"));
                order.addProperty("status", "1");
                order.addProperty("create_time", now());
                order.addProperty("update_time", now());
                orders.put(id, order);
                JsonObject o = new JsonObject();
                o.addProperty("app_pay_id", id);
                o.addProperty("real_price", price);
                return o;
            }
            case "/api/pay/pay/pre-pay": {
                JsonObject order = order(r);
                if (PAID.contains(str(order, "app_pay_status"))) {
                    throw new ApiError(400, "订单已支付");
                }
                order.addProperty("app_pay_channel", orDefault(r.v("app_pay_channel"), "1"));
                order.addProperty("update_time", now());
                return payAnswer(order);
            }
            case "/api/pay/pay/query-status": {
                JsonObject order = order(r);
                if (!PAID.contains(str(order, "app_pay_status"))) {
                    throw new ApiError(402, "订单未支付");
                }
                return payAnswer(order);
            }
            case "/api/pay/pay/random-avatar": {
                JsonArray avatars = data.getAsJsonArray("avatars");
                JsonObject o = new JsonObject();
                o.add("avatar_url", avatars.get(new Random().nextInt(avatars.size())));
                return o;
            }
            case "/backend/mark-paid": {
                JsonObject order = order(r);
                order.addProperty("app_pay_status", "2".equals(str(order, "price_type")) ? "11" : "1");
                order.addProperty("update_time", now());
                return new JsonObject();
            }
            case "/backend/add-vip-record": {
                JsonObject record = new JsonObject();
                record.addProperty("pay_money", r.v("pay_money"));
                record.addProperty("pay_time", now());
                record.addProperty("pay_title", r.v("pay_title"));
                record.addProperty("pay_type", "微信支付");
                record.addProperty("app_pay_status", "1");
                needUser(r).vipRecords.add(record);
                return new JsonObject();
            }
            case "/backend/reset":
                users.clear();
                orders.clear();
                plays.clear();
                lastToken = "";
                return new JsonObject();
            case "/api/user/user/buy-album-list": {
                String status = r.v("pay_status");
                String key = r.v("search_key");
                List<JsonObject> list = new ArrayList<>(orders.values());
                Collections.reverse(list);
                list.removeIf(o -> status != null && !status.equals(str(o, "app_pay_status"))
                        || key != null && !str(o, "app_pay_description").contains(key));
                return pageOf(list, r, order -> {
                    JsonObject o = new JsonObject();
                    o.add("app_pay_id", order.get("app_pay_id"));
                    o.add("album", album(find("albums", "album_id", str(order, "album_id")), null));
                    o.add("pay", order);
                    return o;
                });
            }
            default:
                throw new ApiError(404, "no such path " + path);
        }
    }

    private static JsonObject cateDouble(Req r, String gen) {
        String cate = r.id("cate_id");
        List<JsonObject> subs = filter("cates", c -> cate != null && cate.equals(str(c, "parent_id")));
        int page = Math.max(1, r.i("album_page", 1));
        int size = Math.max(1, r.i("album_page_size", 10));
        JsonObject o = new JsonObject();
        o.add("list", page(subs, r.i("cate_page", 1), r.i("cate_page_size", 6), c -> {
            JsonObject row = c.deepCopy();
            row.add("list", page(albums(str(c, "cate_id"), null, gen), page, size, a -> album(a, user(r))));
            return row;
        }));
        return o;
    }

    private static JsonObject payAnswer(JsonObject order) {
        JsonObject o = new JsonObject();
        o.addProperty("app_pay_id", Integer.parseInt(str(order, "app_pay_id")));
        o.addProperty("order_info", "yuerfm:" + str(order, "app_pay_id") + ":" + str(order, "app_pay_channel") + ":" + str(order, "app_pay_money"));
        o.add("app_pay_status", order.get("app_pay_status"));
        return o;
    }

    private static JsonObject order(Req r) {
        JsonObject order = orders.get(r.i("app_pay_id", -1));
        if (order == null) {
            throw new ApiError(400, "订单不存在");
        }
        return order;
    }

    // ------------------------------------------------------------------ users

    private static User user(Req r) {
        String token = r.v("token");
        if (token != null) {
            lastToken = token;
            return users.computeIfAbsent(token, t -> new User());
        }
        return users.get(lastToken);
    }

    private static User needUser(Req r) {
        if (r.v("token") == null) {
            throw new ApiError(401, "请先登录");
        }
        return user(r);
    }

    private static void browse(User u, String albumId) {
        if (u != null) {
            u.browsed.remove(albumId);
            u.browsed.add(albumId);
        }
    }

    // ------------------------------------------------------------------ content

    /** frame_id 3 = school, app_type 2 (or frame_id 2) = audio, app_type 1 = video; null when the request names none. */
    private static String section(Req r) {
        String frame = r.v("frame_id");
        String type = r.v("app_type");
        if ("3".equals(frame)) {
            return "school";
        }
        if ("2".equals(frame) || frame == null && "2".equals(type)) {
            return "audio";
        }
        return "1".equals(frame) || "1".equals(type) ? "video" : null;
    }

    private static String sectionOf(JsonObject album) {
        return str(find("cates", "cate_id", str(album, "cate_id")), "section");
    }

    /** Albums of the category (and its sub-categories; all of its section when the category has "all"), else of the section. */
    private static List<JsonObject> albums(String cate, String section, String gen) {
        Set<String> cates = new HashSet<>();
        if (cate != null) {
            JsonObject c = find("cates", "cate_id", cate);
            boolean all = c.has("all") && c.get("all").getAsBoolean();
            for (JsonObject o : filter("cates", o -> all ? str(c, "section").equals(str(o, "section"))
                    : cate.equals(str(o, "cate_id")) || cate.equals(str(o, "parent_id")))) {
                cates.add(str(o, "cate_id"));
            }
        }
        return filter("albums", a -> (cate != null ? cates.contains(str(a, "cate_id")) : section == null || section.equals(sectionOf(a)))
                && genOk(a, gen));
    }

    private static List<JsonObject> top(List<JsonObject> albums) {
        List<JsonObject> list = new ArrayList<>(albums);
        list.sort(Comparator.comparingInt(BackendServer::volume).reversed());
        return list;
    }

    private static int volume(JsonObject album) {
        return num(album, "album_play_volume") + plays.getOrDefault(str(album, "album_id"), 0);
    }

    /** The rows of table ("audios" or "videos") that belong to the albums. */
    private static List<JsonObject> media(String table, List<JsonObject> albums) {
        Set<String> ids = new HashSet<>();
        albums.forEach(a -> ids.add(str(a, "album_id")));
        return filter(table, m -> ids.contains(str(m, "album_id")));
    }

    private static List<JsonObject> byIds(List<String> ids) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : ids) {
            list.add(find("albums", "album_id", id));
        }
        return list;
    }

    private static JsonArray banners(String section, String cate, String kind, String gen) {
        return array(filter("banners", b -> (section == null || cate != null || section.equals(str(b, "section")))
                && (cate == null ? !b.has("cate_id") : cate.equals(str(b, "cate_id")))
                && (kind == null || kind.equals(str(b, "kind"))) && genOk(b, gen)), b -> b);
    }

    private static JsonArray blocks(String section, String cate, String gen, User u) {
        return array(filter("blocks", b -> (cate == null ? !b.has("cate_id") && section != null && section.equals(str(b, "section"))
                : cate.equals(str(b, "cate_id"))) && genOk(b, gen)), b -> {
            JsonObject o = b.deepCopy();
            List<JsonObject> list = byIds(strings(b, "album_ids"));
            list.removeIf(a -> !genOk(a, gen));
            o.add("list", array(list, a -> album(a, u)));
            return o;
        });
    }

    private static JsonObject album(JsonObject a, User u) {
        JsonObject o = a.deepCopy();
        String id = str(a, "album_id");
        String section = sectionOf(a);
        o.addProperty("album_media_count", String.valueOf(media("audio".equals(section) ? "audios" : "videos", List.of(a)).size()));
        o.addProperty("album_play_volume", String.valueOf(volume(a)));
        o.addProperty("album_download_count", String.valueOf(num(a, "sales")));
        o.add("label", a.get("labels"));
        o.addProperty("album_is_subscription", u != null && u.subs.containsKey(id) ? 1 : 0);
        o.addProperty("app_type", "audio".equals(section) ? "2" : "1");
        o.addProperty("frame_id", "school".equals(section) ? "3" : "audio".equals(section) ? "2" : "1");
        o.addProperty("album_generation_id", String.join(",", strings(a, "generation_ids")));
        o.addProperty("share_url", "web/share/album?from=app&app_id=1&album_id=" + id);
        if (a.has("app_user_id")) {
            o.add("user", find("authors", "app_user_id", str(a, "app_user_id")));
        }
        return o;
    }

    private static JsonObject audio(JsonObject m) {
        JsonObject o = m.deepCopy();
        o.addProperty("audio_origin_url", "media/audio-" + str(m, "audio_id") + ".wav");
        o.addProperty("audio_cover_origin_url", str(find("albums", "album_id", str(m, "album_id")), "album_cover_origin_url"));
        o.addProperty("share_url", "web/share/audio?from=app&app_id=1&audio_id=" + str(m, "audio_id"));
        return o;
    }

    private static JsonObject video(JsonObject v, User u) {
        JsonObject o = v.deepCopy();
        JsonObject album = find("albums", "album_id", str(v, "album_id"));
        String id = str(v, "video_id");
        o.addProperty("video_origin_url", "media/video-" + id + ".wav");
        o.addProperty("video_cover_origin_url", str(album, "album_cover_origin_url"));
        o.addProperty("video_play_count", String.valueOf(num(v, "video_play_count") + plays.getOrDefault(id, 0)));
        o.addProperty("video_description", "web/video-description?video_id=" + id);
        o.add("album", album(album, u));
        return o;
    }

    // ------------------------------------------------------------------ web pages

    private static String webPage(String name, Req r) {
        String title;
        String body;
        switch (name) {
            case "share/album": {
                JsonObject a = find("albums", "album_id", r.v("album_id"));
                title = str(a, "album_name");
                body = str(a, "album_description");
                break;
            }
            case "share/audio": {
                JsonObject m = find("audios", "audio_id", r.v("audio_id"));
                title = str(m, "audio_name");
                body = str(m, "audio_description");
                break;
            }
            case "video-description": {
                JsonObject v = find("videos", "video_id", r.v("video_id"));
                title = str(v, "video_name");
                body = str(v, "about");
                break;
            }
            default: {
                JsonObject p = data.getAsJsonObject("pages").getAsJsonObject(name);
                if (p == null) {
                    return null;
                }
                title = str(p, "title");
                body = str(p, "body");
            }
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + body + "</p></body></html>";
    }

    /** A 16x16 PNG of one colour taken from the name. */
    private static byte[] png(String name) {
        int rgb = name.hashCode() & 0x7f7f7f | 0x404040;
        byte[] raw = new byte[16 * (1 + 16 * 3)];
        for (int y = 0; y < 16; y++) {
            for (int x = 0; x < 16; x++) {
                int at = y * 49 + 1 + x * 3;
                raw[at] = (byte) (rgb >> 16);
                raw[at + 1] = (byte) (rgb >> 8);
                raw[at + 2] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buf = new byte[1024];
        byte[] idat = Arrays.copyOf(buf, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(16).putInt(16).put((byte) 8).put((byte) 2).put(new byte[3]).array());
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) {
        byte[] typed = (type + new String(body, StandardCharsets.ISO_8859_1)).getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(typed);
        out.writeBytes(ByteBuffer.allocate(4).putInt(body.length).array());
        out.writeBytes(typed);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** One second of a quiet 440 Hz tone, 8 kHz 8-bit mono. */
    private static byte[] wav() {
        int n = 8000;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        for (int i = 0; i < n; i++) {
            b.put((byte) (128 + 16 * Math.sin(2 * Math.PI * 440 * i / 8000)));
        }
        return b.array();
    }

    // ------------------------------------------------------------------ JSON helpers

    private static List<JsonObject> filter(String table, Predicate<JsonObject> keep) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray rows = data.getAsJsonArray(table);
        if (rows != null) {
            for (JsonElement e : rows) {
                if (keep.test(e.getAsJsonObject())) {
                    list.add(e.getAsJsonObject());
                }
            }
        }
        return list;
    }

    private static JsonObject find(String table, String key, String id) {
        List<JsonObject> found = filter(table, o -> id != null && id.equals(str(o, key)));
        if (found.isEmpty()) {
            throw new ApiError(400, key + " 不存在: " + id);
        }
        return found.get(0);
    }

    private static boolean genOk(JsonObject o, String gen) {
        List<String> gens = strings(o, "generation_ids");
        return gen == null || gens.isEmpty() || gens.contains(gen);
    }

    private static JsonArray array(List<JsonObject> rows, Function<JsonObject, JsonElement> map) {
        JsonArray out = new JsonArray();
        rows.forEach(o -> out.add(map.apply(o)));
        return out;
    }

    private static JsonArray page(List<JsonObject> rows, int page, int size, Function<JsonObject, JsonElement> map) {
        int from = Math.min(rows.size(), (Math.max(page, 1) - 1) * Math.max(size, 1));
        return array(rows.subList(from, Math.min(rows.size(), from + Math.max(size, 1))), map);
    }

    private static JsonObject pageOf(List<JsonObject> rows, Req r, Function<JsonObject, JsonElement> map) {
        int page = Math.max(1, r.i("page", 1));
        int size = Math.max(1, r.i("page_size", 20));
        JsonObject o = listOf(page(rows, page, size, map));
        o.addProperty("count", String.valueOf(rows.size()));
        o.addProperty("page", page);
        o.addProperty("page_size", size);
        o.addProperty("page_count", (rows.size() + size - 1) / size);
        return o;
    }

    /** An empty page of the "for you" feed and of the tag list carries a null list, which the app reads as "no more". */
    private static JsonObject noEmptyList(JsonObject page) {
        if (page.getAsJsonArray("list").isEmpty()) {
            page.add("list", JsonNull.INSTANCE);
        }
        return page;
    }

    private static JsonObject listOf(JsonArray list) {
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("count", String.valueOf(list.size()));
        return o;
    }

    private static List<String> strings(JsonObject o, String key) {
        List<String> list = new ArrayList<>();
        if (o.has(key)) {
            o.getAsJsonArray(key).forEach(e -> list.add(e.getAsString()));
        }
        return list;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static String orDefault(String value, String def) {
        return value == null ? def : value;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Makes the relative addresses of data.json (img/, media/, web/) absolute under this server. */
    private static JsonElement absolute(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return new JsonObject();
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            e.getAsJsonArray().forEach(x -> out.add(absolute(x)));
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(x -> out.add(x.getKey(), x.getValue().isJsonNull() ? x.getValue() : absolute(x.getValue())));
            return out;
        }
        String s = e.getAsJsonPrimitive().isString() ? e.getAsString() : null;
        return s != null && (s.startsWith("img/") || s.startsWith("media/") || s.startsWith("web/")) ? new JsonPrimitive(BASE + s) : e;
    }
}
