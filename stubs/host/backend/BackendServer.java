/*
 * Stand-in for the app's backend (not reachable here): a small working HTTP server on 127.0.0.1
 * (a free port) with in-memory state seeded from seed.json. It answers the envelope the app's
 * HttpData expects ({code, msg, data}; code 0 and msg "success" on success, 1001 for an invalid
 * token), checks the signature header with the app's SignatureUtil rule, and does the real work of
 * each API the app posts: paging, search, chasing lists, play records and history, unlock ranges,
 * feedback with image upload, catalogue upload, verify codes and account cancellation.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import security.SignatureUtil;

public final class BackendServer {

    /** Episodes one unlock report opens. */
    public static final int UNLOCK_RANGE = 5;

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final JsonObject seed;
    private final Map<String, Function<JsonObject, Object>> apis = new LinkedHashMap<>();
    private final Random random = new Random();

    /** Every request the app made: path and parameters, in order. */
    public final List<String[]> requests = new ArrayList<>();
    /** Verify codes sent, by phone number. */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Sessions: token to user id. */
    public final Map<String, Long> tokens = new ConcurrentHashMap<>();
    /** Accounts (phone or third-party open id) to user ids. */
    public final Map<String, Long> accounts = new ConcurrentHashMap<>();
    /** Chasing (favourite) drama ids per user, in the order added. */
    public final Map<Long, List<String>> chasing = new ConcurrentHashMap<>();
    /** Play records per user: drama id to last episode. */
    public final Map<Long, Map<String, Integer>> history = new ConcurrentHashMap<>();
    /** Episodes a user may watch per drama (beyond the free ones after unlocks). */
    public final Map<String, Integer> allowWatch = new ConcurrentHashMap<>();
    public final List<JsonObject> feedback = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Users who liked each drama. */
    public final Map<String, Set<Long>> likes = new ConcurrentHashMap<>();
    public final Map<Integer, List<JsonElement>> uploadedDramas = new ConcurrentHashMap<>();
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();

    public static BackendServer start() throws IOException {
        return new BackendServer();
    }

    private BackendServer() throws IOException {
        seed = JsonParser.parseReader(new InputStreamReader(
                BackendServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        register();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The app version the server announces. */
    public JsonObject version() {
        return seed.getAsJsonObject("version");
    }

    public JsonObject drama(String id) {
        for (JsonElement e : seed.getAsJsonArray("dramas")) {
            if (e.getAsJsonObject().get("dramaId").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(404, "no such drama " + id);
    }

    private void register() {
        apis.put("api/theater/banner", p -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("dramas")) {
                JsonObject d = e.getAsJsonObject();
                if (d.get("banner").getAsBoolean() && inCategory(d, str(p, "code"))) {
                    JsonObject b = book(d, 0);
                    b.addProperty("bannerImage", url() + "files/cover-" + d.get("dramaId").getAsString() + ".png");
                    b.addProperty("labelName", categoryName(d));
                    b.addProperty("sort", list.size());
                    list.add(b);
                }
            }
            return list;
        });
        apis.put("api/theater/categories", p -> seed.getAsJsonArray("categories"));
        apis.put("api/chasing/update", p -> {
            List<String> mine = chasing.computeIfAbsent(user(p), k -> new ArrayList<>());
            String id = str(p, "dramaId");
            drama(id);
            mine.remove(id);
            if (num(p, "status") == 1) {
                mine.add(id);
            }
            return null;
        });
        apis.put("api/app/version", p -> seed.getAsJsonObject("version"));
        apis.put("api/drama/like", p -> {
            Set<Long> fans = likes.computeIfAbsent(str(p, "dramaId"), k -> ConcurrentHashMap.newKeySet());
            if (num(p, "status") == 1) {
                fans.add(user(p));
            } else {
                fans.remove(user(p));
            }
            return null;
        });
        apis.put("api/drama/state", p -> state(p, str(p, "dramaId")));
        apis.put("api/drama/episode", p -> {
            String id = str(p, "dramaId");
            JsonObject d = drama(id);
            JsonObject e = state(p, id);
            e.addProperty("dramaId", id);
            e.addProperty("title", d.get("title").getAsString());
            e.addProperty("total", d.get("total").getAsInt());
            e.addProperty("currentIndex", Math.max(num(p, "index"), 1));
            e.addProperty("partIndex", num(p, "index") > 0 ? num(p, "index")
                    : history.getOrDefault(viewer(p), Map.of()).getOrDefault(id, 1));
            e.addProperty("freeNum", d.get("freeNum").getAsInt());
            e.addProperty("unlockNumber", UNLOCK_RANGE);
            e.addProperty("allowWatchNum", allowWatch.getOrDefault(viewer(p) + "/" + id, d.get("freeNum").getAsInt()));
            e.addProperty("updateStatus", d.get("status") == null ? 0 : d.get("status").getAsInt());
            return e;
        });
        apis.put("api/theater/dramas", p -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("dramas")) {
                JsonObject d = e.getAsJsonObject();
                if (inCategory(d, str(p, "code"))) {
                    JsonObject b = book(d, 0);
                    b.addProperty("itemType", d.has("itemType") ? d.get("itemType").getAsInt() : 0);
                    all.add(b);
                }
            }
            return page(all, num(p, "page"), num(p, "size"));
        });
        apis.put("api/search/hot", p -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement id : seed.getAsJsonArray("hot")) {
                list.add(book(drama(id.getAsString()), 1));
            }
            return list;
        });
        apis.put("api/search/result", p -> {
            String keyword = str(p, "keyword");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("dramas")) {
                JsonObject d = e.getAsJsonObject();
                if (!keyword.isEmpty() && d.get("title").getAsString().contains(keyword)) {
                    JsonObject b = book(d, 0);
                    b.addProperty("keyWord", keyword);
                    found.add(b);
                }
            }
            return page(found, num(p, "pageIndex"), num(p, "pageSize"));
        });
        apis.put("api/chasing/list", p -> {
            List<JsonObject> list = new ArrayList<>();
            for (String id : chasing.getOrDefault(user(p), List.of())) {
                JsonObject b = book(drama(id), 0);
                b.addProperty("favoriteId", Long.parseLong(id));
                b.addProperty("favoriteFlag", true);
                list.add(b);
            }
            return page(list, num(p, "page"), num(p, "pageSize"));
        });
        apis.put("api/chasing/delete", p -> {
            List<String> mine = chasing.getOrDefault(user(p), new ArrayList<>());
            for (JsonElement id : p.getAsJsonArray("favoriteIds")) {
                mine.remove(String.valueOf(id.getAsLong()));
            }
            return null;
        });
        apis.put("api/trace/play", p -> {
            String drama = p.has("dramaId") ? str(p, "dramaId") : str(p, "tubeId");
            int index = Math.max(num(p, "index"), Math.max(num(p, "episodeNumber"), num(p, "episodeNo")));
            history.computeIfAbsent(user(p), k -> new LinkedHashMap<>()).put(drama, index);
            return null;
        });
        apis.put("api/trace/unlock", p -> {
            String key = viewer(p) + "/" + str(p, "dramaId");
            int free = drama(str(p, "dramaId")).get("freeNum").getAsInt();
            return allowWatch.merge(key, free + UNLOCK_RANGE, (old, add) -> old + UNLOCK_RANGE);
        });
        apis.put("api/history/list", p -> {
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<String, Integer> e : history.getOrDefault(user(p), Map.of()).entrySet()) {
                JsonObject b = book(drama(e.getKey()), 0);
                b.addProperty("watchEpisodeNum", e.getValue());
                b.addProperty("partIndex", e.getValue());
                b.addProperty("favoriteFlag", chasing.getOrDefault(user(p), List.of()).contains(e.getKey()));
                list.add(0, b);
            }
            return page(list, num(p, "page"), num(p, "pageSize"));
        });
        apis.put("api/drama/upload", p -> {
            JsonArray items = JsonParser.parseString(str(p, "data")).getAsJsonArray();
            List<JsonElement> stored = uploadedDramas.computeIfAbsent(num(p, "source"), k -> new ArrayList<>());
            items.forEach(stored::add);
            return String.valueOf(stored.size());
        });
        apis.put("api/feedback/submit", p -> {
            if (str(p, "content").isEmpty()) {
                throw new ApiError(400, "反馈内容不能为空");
            }
            feedback.add(p);
            return "success";
        });
        apis.put("api/login/code", p -> {
            String phone = str(p, "phone");
            if (!phone.matches("1\\d{10}")) {
                throw new ApiError(400, "手机号格式不正确");
            }
            codes.put(phone, String.format("%06d", random.nextInt(1000000)));
            return null;
        });
        apis.put("api/login/phone", p -> {
            String phone = str(p, "phone");
            if (!str(p, "code").equals(codes.get(phone))) {
                throw new ApiError(400, "验证码错误");
            }
            codes.remove(phone);
            return session("phone:" + phone, phone.substring(0, 3) + "****" + phone.substring(7));
        });
        apis.put("api/login/oneclick", p -> {
            // the carrier's answer to the token: the stand-in's token carries the SIM number
            String phone;
            try {
                phone = new String(Base64.getDecoder().decode(str(p, "token")), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                phone = "";
            }
            if (!phone.matches("1\\d{10}")) {
                throw new ApiError(400, "一键登录失败");
            }
            return session("phone:" + phone, phone.substring(0, 3) + "****" + phone.substring(7));
        });
        apis.put("api/login/third", p -> {
            if (str(p, "openId").isEmpty()) {
                throw new ApiError(400, "授权信息缺失");
            }
            return session(num(p, "type") + ":" + str(p, "openId"), str(p, "nickname"));
        });
        apis.put("api/user/cancel", p -> {
            Long id = tokens.remove(str(p, "token"));
            if (id == null) {
                throw new ApiError(1001, "登录失效");
            }
            chasing.remove(id);
            history.remove(id);
            return "success";
        });
    }

    /** Like and chase counts of a drama and whether the caller (if signed in) did either. */
    private JsonObject state(JsonObject p, String id) {
        drama(id);
        long me = viewer(p);
        Set<Long> fans = likes.getOrDefault(id, Set.of());
        int chasers = 0;
        for (List<String> list : chasing.values()) {
            chasers += list.contains(id) ? 1 : 0;
        }
        JsonObject r = new JsonObject();
        r.addProperty("heartNum", fans.size());
        r.addProperty("heartFlag", fans.contains(me));
        r.addProperty("favoriteNum", chasers);
        r.addProperty("favoriteFlag", chasing.getOrDefault(me, List.of()).contains(id));
        return r;
    }

    /** Signs an account in (made on its first sign-in) under a new token. */
    private JsonObject session(String account, String nickname) {
        long id = accounts.computeIfAbsent(account, k -> 1000L + accounts.size() + 1);
        String token = UUID.randomUUID().toString();
        tokens.put(token, id);
        JsonObject r = new JsonObject();
        r.addProperty("customerId", id);
        r.addProperty("token", token);
        r.addProperty("nickname", nickname);
        r.addProperty("avatar", "");
        return r;
    }

    /** The caller: by token when signed in, else by the user id sent, else 0 for a guest. */
    private long viewer(JsonObject p) {
        Long id = tokens.get(str(p, "token"));
        return id != null ? id : p.has("userId") ? p.get("userId").getAsLong() : 0;
    }

    private static boolean inCategory(JsonObject drama, String code) {
        return code.isEmpty() || "recommend".equals(code) || code.equals(drama.get("category").getAsString());
    }

    private String categoryName(JsonObject drama) {
        String code = drama.get("category").getAsString();
        for (JsonElement c : seed.getAsJsonArray("categories")) {
            if (code.equals(c.getAsJsonObject().get("code").getAsString())) {
                return c.getAsJsonObject().get("name").getAsString();
            }
        }
        return code;
    }

    private JsonObject book(JsonObject d, int source) {
        JsonObject b = new JsonObject();
        b.addProperty("dramaId", d.get("dramaId").getAsString());
        b.addProperty("title", d.get("title").getAsString());
        b.addProperty("desc", d.get("desc").getAsString());
        b.addProperty("total", d.get("total").getAsInt());
        b.addProperty("lastEpisodeNum", d.get("total").getAsInt());
        b.addProperty("coverImage", url() + "files/cover-" + d.get("dramaId").getAsString() + ".png");
        b.addProperty("categoryName", categoryName(d));
        b.addProperty("source", d.has("source") ? d.get("source").getAsInt() : source);
        return b;
    }

    /** Pages are 1-based; a page past the end is empty. */
    private static List<JsonObject> page(List<JsonObject> all, int page, int size) {
        int from = Math.max(page - 1, 0) * Math.max(size, 1);
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + Math.max(size, 1)));
    }

    private long user(JsonObject p) {
        if (p.has("token")) {
            Long id = tokens.get(str(p, "token"));
            if (id == null) {
                throw new ApiError(1001, "登录失效");
            }
            return id;
        }
        return p.has("userId") ? p.get("userId").getAsLong() : 0;
    }

    private static String str(JsonObject p, String key) {
        return p.has(key) && !p.get(key).isJsonNull() ? p.get(key).getAsString() : "";
    }

    private static int num(JsonObject p, String key) {
        return p.has(key) ? p.get(key).getAsInt() : 0;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (path.startsWith("files/")) {
            byte[] file = files.getOrDefault(path.substring(6), new byte[0]);
            exchange.sendResponseHeaders(200, file.length);
            exchange.getResponseBody().write(file);
            exchange.close();
            return;
        }
        JsonObject envelope = new JsonObject();
        try {
            Object data;
            if ("api/feedback/upload".equals(path)) {
                if (!SignatureUtil.sign(exchange.getRequestHeaders().getFirst("timestamp"))
                        .equals(exchange.getRequestHeaders().getFirst("signature"))) {
                    throw new ApiError(401, "签名错误");
                }
                data = Multipart.save(exchange, body, files, url() + "files/");
                synchronized (requests) {
                    requests.add(new String[]{path, gson.toJson(data)});
                }
            } else {
                String json = new String(body, StandardCharsets.UTF_8);
                if (!SignatureUtil.sign(json).equals(exchange.getRequestHeaders().getFirst("signature"))) {
                    throw new ApiError(401, "签名错误");
                }
                Function<JsonObject, Object> api = apis.get(path);
                if (api == null) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                synchronized (requests) {
                    requests.add(new String[]{path, json});
                }
                data = api.apply(JsonParser.parseString(json).getAsJsonObject());
            }
            envelope.addProperty("code", 0);
            envelope.addProperty("msg", "success");
            envelope.add("data", gson.toJsonTree(data));
        } catch (ApiError e) {
            envelope.addProperty("code", e.code);
            envelope.addProperty("msg", e.getMessage());
        }
        byte[] out = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** A failure the API answers with its own code and message. */
    public static final class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
