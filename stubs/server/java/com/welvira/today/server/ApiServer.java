/*
 * Answers the app's API on the JDK's HttpServer from data.json, with each "{base}" in it replaced
 * by the base URL, and from files under media. A request goes to the Recognizer, then to media
 * files, then to route, which runs with the login check under the server's lock. Route's answers
 * are {code, errMsg, data}, code 0 meaning success, and an uncaught RuntimeException becomes a 500
 * of that shape. WeChat and Alipay are never contacted: orders are paid only by markPaid or
 * /pay/free.
 */
package com.welvira.today.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Local stand-in for the app's backend: serves the endpoints of com.bellelin.arch.Api from
 * stubs/server/data.json and the files of stubs/server/media. It listens on the address of
 * base_url in com/bellelin/arch/api.properties, the same setting the app reads as Api.BASE_URL.
 * State (users, orders, recognition tasks) lives in memory. Orders are paid only by markPaid.
 */
public class ApiServer {
    private static final int PAGE_SIZE = 20;
    private static final int MORE_PAGE_SIZE = 2;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final File root;
    private final String base;
    private final JsonObject data;
    private final HttpServer http;
    private final Recognizer recognizer;

    private final Map<String, String> openIdToUser = new HashMap<>();
    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final Set<String> usedCodes = new HashSet<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, JsonObject> tasks = new LinkedHashMap<>();
    private int nextUserId = 10001;
    private int nextId = 1;

    /** Starts on the address of api.properties' base_url, serving stubs/server under the working directory. */
    public static ApiServer start() throws IOException {
        return start(URI.create(baseUrlSetting()), new File("stubs/server"));
    }

    public static ApiServer start(URI baseUrl, File root) throws IOException {
        ApiServer server = new ApiServer(baseUrl, root);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = args.length > 0 ? start(URI.create(baseUrlSetting()), new File(args[0])) : start();
        System.out.println("ApiServer listening on " + server.base);
    }

    static String baseUrlSetting() throws IOException {
        Properties p = new Properties();
        try (InputStream in = ApiServer.class.getResourceAsStream("/com/bellelin/arch/api.properties")) {
            p.load(in);
        }
        return p.getProperty("base_url");
    }

    private ApiServer(URI baseUrl, File root) throws IOException {
        this.root = root;
        this.base = baseUrl.toString().endsWith("/") ? baseUrl.toString() : baseUrl + "/";
        String text = new String(Files.readAllBytes(new File(root, "data.json").toPath()), StandardCharsets.UTF_8);
        this.data = JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
        this.recognizer = new Recognizer(gson, this, base, this::mediaFile);
        this.http = HttpServer.create(new InetSocketAddress(baseUrl.getHost(), baseUrl.getPort()), 0);
        http.createContext("/", this::handle);
    }

    public String getBaseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
        recognizer.stop();
    }

    /** Test-only: marks an order (its tradeNo) paid, as the payment provider's notification would. */
    public synchronized boolean markPaid(String orderId) {
        JsonObject order = orders.get(orderId);
        if (order == null) return false;
        order.addProperty("paid", true);
        order.addProperty("payTime", now());
        return true;
    }

    /** The orders recorded so far (tradeNo, userId, kind, goodsId, courseId, amount, payType, paid). */
    public synchronized List<JsonObject> orders() {
        return new ArrayList<>(orders.values());
    }

    /** The recognition tasks submitted so far (taskId, taskType, media, mediaAddress, status, textAddress). */
    public synchronized List<JsonObject> tasks() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : tasks.values()) list.add(t.deepCopy());
        return list;
    }

    // ---- dispatch ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (recognizer.handle(ex, path)) return;
            if (path.startsWith("/media/")) {
                serveFile(ex, path.substring("/media/".length()));
                return;
            }
            Map<String, String> p = params(ex);
            JsonObject body;
            synchronized (this) {
                body = route(path, p, user(ex));
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "application/json; charset=utf-8",
                    gson.toJson(fail(500, "服务器错误")).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject route(String path, Map<String, String> p, JsonObject user) {
        switch (path) {
            case "/user/login/wechat": return login(p.get("code"), p.get("sign"));
            case "/user/info": return user == null ? notLoggedIn() : ok(userBean(user));
            case "/material/videos": return videos(intParam(p, "categoryId"), intParam(p, "page"));
            case "/material/courses": return courses(intParam(p, "categoryId"), intParam(p, "courseType"), intParam(p, "page"), user);
            case "/goods/detail": return goodsDetail(intParam(p, "courseId"), user);
            case "/material/unify": return unify(p.get("link"));
            case "/material/single": return moreVideos(p.get("url"), "0", 1);
            case "/material/more": return moreVideos(p.get("url"), p.get("page"), MORE_PAGE_SIZE);
            case "/vip/packages": return vipPackages();
            case "/pay/wechat": return pay("wechat", p.get("goodsId"), p.get("courseId"), user);
            case "/pay/alipay": return pay("alipay", p.get("goodsId"), p.get("courseId"), user);
            case "/pay/free": return freePay(p.get("goodsId"), p.get("courseId"), user);
            case "/user/orders": return userOrders(intParam(p, "type"), user);
            case "/user/vipPurchases": return vipPurchases(p.get("userId"), user);
            case "/recognition/submit": return submitTask(p.get("url"), p.get("media"), p.get("taskType"));
            case "/recognition/query": return queryTask(p.get("taskId"));
            case "/apk/recommend": return ok(data.get("recommendApks"));
            case "/material/category": return ok(data.get("materialCategory"));
            case "/categories": return ok(data.get("categories"));
            case "/test/page": return page(data.getAsJsonArray("testData"), intParam(p, "page"), PAGE_SIZE);
            default: return fail(404, "接口不存在");
        }
    }

    // ---- users ----

    private JsonObject login(String code, String sign) {
        if (code == null || code.isEmpty()) return fail(1001, "缺少code");
        // A code is used up only after its sign checks out, so a wrong sign may be retried with
        // the same code, while a second valid login with one code gets 1003.
        if (sign == null || !sign.equals(md5(md5("code=" + code + "ipm") + "ipm"))) return fail(1002, "签名错误");
        if (!usedCodes.add(code)) return fail(1003, "code已使用");
        JsonObject codes = data.getAsJsonObject("wechatCodes");
        // Nothing is exchanged with WeChat: wechatCodes maps a code to an openId, an unmapped code
        // is itself the openId, and codes mapped to one openId log in the same user.
        String openId = codes.has(code) ? codes.get(code).getAsString() : code;
        String userKey = openIdToUser.get(openId);
        JsonObject user;
        if (userKey == null) {
            user = new JsonObject();
            int userId = nextUserId++;
            user.addProperty("userId", userId);
            JsonObject account = data.getAsJsonObject("wechatAccounts").getAsJsonObject(openId);
            user.addProperty("nickName", account != null ? account.get("nickName").getAsString() : "微信用户" + userId);
            user.addProperty("headUrl", account != null ? account.get("headUrl").getAsString() : base + "media/avatar.png");
            users.put(userId, user);
            openIdToUser.put(openId, String.valueOf(userId));
        } else {
            user = users.get(Integer.parseInt(userKey));
        }
        user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        return ok(userBean(user));
    }

    private JsonObject user(HttpExchange ex) {
        String userId = ex.getRequestHeaders().getFirst("userId");
        String token = ex.getRequestHeaders().getFirst("token");
        if (userId == null || token == null || !userId.matches("\\d+")) return null;
        synchronized (this) {
            JsonObject user = users.get(Integer.parseInt(userId));
            return user != null && token.equals(user.get("token").getAsString()) ? user : null;
        }
    }

    /** The user as the app's UserBean, with the VIP state its paid VIP orders give. */
    private JsonObject userBean(JsonObject user) {
        int userId = user.get("userId").getAsInt();
        int grade = 0;
        long due = 0;
        for (JsonObject o : orders.values()) {
            if (o.get("userId").getAsInt() != userId || !o.get("paid").getAsBoolean() || !"vip".equals(o.get("kind").getAsString())) continue;
            JsonObject pack = find(data.getAsJsonArray("vipPackages"), "id", o.get("goodsId").getAsString());
            // A paid grade-8 package gives grade 8 with no end; any other stretches a due time in
            // order of creation, its duration in days added to the later of the running due time
            // and its pay time, so 30-day packages paid at t and t+10 days end at t+60 days.
            if (pack.get("grade").getAsInt() == 8) {
                grade = 8;
            } else {
                due = Math.max(due, o.get("payTime").getAsLong()) + pack.get("duration").getAsLong() * 86400;
            }
        }
        if (grade != 8 && due > now()) grade = 1;
        JsonObject bean = new JsonObject();
        bean.addProperty("userId", userId);
        bean.add("token", user.get("token"));
        bean.add("nickName", user.get("nickName"));
        bean.add("headUrl", user.get("headUrl"));
        bean.addProperty("vipGrade", grade);
        bean.addProperty("rank", grade == 8 ? 8 : 0);
        bean.addProperty("vipDueTime", grade == 1 ? due : 0);
        return bean;
    }

    private boolean isSeniorVip(JsonObject user) {
        return user != null && userBean(user).get("vipGrade").getAsInt() == 8;
    }

    // ---- lists and goods ----

    private JsonObject videos(int categoryId, int page) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("videos")) {
            if (categoryId == 0 || e.getAsJsonObject().get("categoryId").getAsInt() == categoryId) list.add(e);
        }
        return page(list, page, PAGE_SIZE);
    }

    private JsonObject courses(int categoryId, int courseType, int page, JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("courses")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("courseType").getAsInt() != courseType) continue;
            if (categoryId != 0 && c.get("categoryId").getAsInt() != categoryId) continue;
            list.add(withIsPay(c, user));
        }
        return page(list, page, PAGE_SIZE);
    }

    private JsonObject goodsDetail(int courseId, JsonObject user) {
        JsonObject c = find(data.getAsJsonArray("courses"), "id", String.valueOf(courseId));
        return c == null ? fail(404, "商品不存在") : ok(withIsPay(c, user));
    }

    private JsonObject withIsPay(JsonObject course, JsonObject user) {
        JsonObject c = course.deepCopy();
        c.addProperty("isPay", user != null && hasPaidCourse(user.get("userId").getAsInt(), c.get("id").getAsString()));
        return c;
    }

    private boolean hasPaidCourse(int userId, String courseId) {
        for (JsonObject o : orders.values()) {
            if (o.get("userId").getAsInt() == userId && o.get("paid").getAsBoolean()
                    && "course".equals(o.get("kind").getAsString()) && courseId.equals(o.get("courseId").getAsString())) return true;
        }
        return false;
    }

    /** One 1-based page of list, as ApiPagerResponse. */
    private JsonObject page(JsonArray list, int page, int size) {
        int pageIdx = Math.max(page, 1);
        JsonArray items = new JsonArray();
        // Example: 45 items, size 20, page 3 gives indexes 40 to 44, dataCount 5 and pageCount 3;
        // a page of 0 or less is page 1, and one past the end is empty.
        for (int i = (pageIdx - 1) * size; i < Math.min(list.size(), pageIdx * size); i++) items.add(list.get(i));
        JsonObject r = new JsonObject();
        r.addProperty("dataCount", items.size());
        r.addProperty("dataSum", list.size());
        r.addProperty("pageCount", (list.size() + size - 1) / size);
        r.addProperty("pageIdx", pageIdx);
        r.addProperty("pageSize", size);
        r.add("videos", items);
        return ok(r);
    }

    // ---- share links ----

    private JsonObject link(String text) {
        if (text == null) return null;
        Matcher m = Pattern.compile("https?://[^\\s\"'<>]+").matcher(text);
        if (!m.find()) return null;
        return find(data.getAsJsonArray("links"), "url", m.group().replaceAll("/+$", ""));
    }

    private JsonObject unify(String text) {
        JsonObject link = link(text);
        return link == null ? fail(2001, "暂不支持该链接") : ok(link.get("analysis"));
    }

    private JsonObject moreVideos(String url, String cursor, int size) {
        JsonObject link = link(url);
        if (link == null) return fail(2001, "暂不支持该链接");
        // The cursor is the index of the next video: 5 videos, cursor 2 and size 2 give videos 2
        // and 3, cursor 4 and hasMore true; with size 1 hasMore is always false.
        int from = cursor == null || cursor.isEmpty() ? 0 : Integer.parseInt(cursor);
        JsonArray all = link.getAsJsonArray("videos");
        JsonArray items = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) items.add(all.get(i));
        int next = from + items.size();
        JsonObject r = new JsonObject();
        r.add("author", link.get("author"));
        r.addProperty("cursor", next);
        r.addProperty("hasMore", size > 1 && next < all.size());
        r.add("video", items);
        return ok(r);
    }

    // ---- payment ----

    private JsonObject vipPackages() {
        JsonObject r = new JsonObject();
        r.add("goods", data.get("vipPackages"));
        return ok(r);
    }

    private JsonObject pay(String payType, String goodsId, String courseId, JsonObject user) {
        if (user == null) return notLoggedIn();
        JsonObject order = newOrder(user, goodsId, courseId, payType);
        if (order == null) return fail(404, "商品不存在");
        String tradeNo = order.get("tradeNo").getAsString();
        JsonObject r = new JsonObject();
        if ("wechat".equals(payType)) {
            JsonObject wx = data.getAsJsonObject("wechat");
            TreeMap<String, String> s = new TreeMap<>();
            s.put("appid", wx.get("appid").getAsString());
            s.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            s.put("package", "Sign=WXPay");
            s.put("partnerid", wx.get("partnerid").getAsString());
            // The prepay id is made from the trade number rather than got from WeChat Pay; the
            // sign is the uppercase MD5 of the keys in name order as key=value joined by &, plus
            // "&key=" and data.json's key.
            s.put("prepayid", "wx" + tradeNo);
            s.put("timestamp", String.valueOf(now()));
            JsonObject sig = new JsonObject();
            for (Map.Entry<String, String> e : s.entrySet()) sig.addProperty(e.getKey(), e.getValue());
            sig.addProperty("timestamp", now());
            sig.addProperty("sign", md5(join(s) + "&key=" + wx.get("key").getAsString()).toUpperCase());
            r.add("signature", sig);
        } else {
            JsonObject ali = data.getAsJsonObject("alipay");
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", tradeNo);
            biz.addProperty("total_amount", String.format("%.2f", order.get("amount").getAsInt() / 100.0));
            biz.addProperty("subject", order.get("subject").getAsString());
            biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
            TreeMap<String, String> s = new TreeMap<>();
            s.put("app_id", ali.get("app_id").getAsString());
            s.put("biz_content", gson.toJson(biz));
            s.put("charset", "utf-8");
            s.put("method", "alipay.trade.app.pay");
            s.put("sign_type", "MD5");
            s.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            s.put("version", "1.0");
            // This sign covers the same sorted pairs unencoded with the key appended directly;
            // payUrl then repeats them URL-encoded with the sign last, and amounts held in
            // hundredths print as 1990 giving "19.90".
            String sign = md5(join(s) + ali.get("key").getAsString());
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> e : s.entrySet()) sb.append(e.getKey()).append('=').append(encode(e.getValue())).append('&');
            r.addProperty("payUrl", sb.append("sign=").append(sign).toString());
            r.addProperty("tradeNo", tradeNo);
        }
        return ok(r);
    }

    private JsonObject freePay(String goodsId, String courseId, JsonObject user) {
        if (user == null) return notLoggedIn();
        JsonObject course = courseId == null ? null : find(data.getAsJsonArray("courses"), "id", courseId);
        if (course == null || !course.get("goodId").getAsString().equals(goodsId)) return fail(404, "商品不存在");
        // Courses of feeType 0 are free to any logged-in user, others only to grade-8 VIPs;
        // claiming an owned course again adds no order but still succeeds.
        if (course.get("feeType").getAsInt() != 0 && !isSeniorVip(user)) return fail(1101, "该商品需要付费购买");
        if (!hasPaidCourse(user.get("userId").getAsInt(), courseId)) {
            JsonObject order = newOrder(user, goodsId, courseId, "free");
            order.addProperty("amount", 0);
            order.addProperty("paid", true);
            order.addProperty("payTime", now());
        }
        return ok(JsonNull.INSTANCE);
    }

    /** An unpaid order for a course (courseId given) or a VIP package; null when the good is unknown. */
    private JsonObject newOrder(JsonObject user, String goodsId, String courseId, String payType) {
        JsonObject order = new JsonObject();
        if (courseId != null) {
            JsonObject course = find(data.getAsJsonArray("courses"), "id", courseId);
            if (course == null || !course.get("goodId").getAsString().equals(goodsId)) return null;
            order.addProperty("kind", "course");
            order.addProperty("courseId", courseId);
            order.addProperty("amount", course.getAsJsonObject("good").get("actualPrice").getAsInt());
            order.addProperty("subject", course.get("title").getAsString());
        } else {
            JsonObject pack = find(data.getAsJsonArray("vipPackages"), "id", goodsId);
            if (pack == null) return null;
            order.addProperty("kind", "vip");
            order.addProperty("amount", pack.get("actualPrice").getAsInt());
            order.addProperty("subject", pack.get("desc").getAsString());
        }
        // nextId is shared with recognition tasks; the trade number is the creation time to the
        // second plus the id in six digits, and orders are keyed by it.
        int id = nextId++;
        String tradeNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%06d", id);
        order.addProperty("id", id);
        order.addProperty("tradeNo", tradeNo);
        order.addProperty("userId", user.get("userId").getAsInt());
        order.addProperty("goodsId", goodsId);
        order.addProperty("payType", payType);
        order.addProperty("paid", false);
        order.addProperty("createTime", now());
        orders.put(tradeNo, order);
        return order;
    }

    private JsonObject userOrders(int type, JsonObject user) {
        if (user == null) return notLoggedIn();
        JsonArray list = new JsonArray();
        for (JsonObject o : orders.values()) {
            if (o.get("userId").getAsInt() != user.get("userId").getAsInt() || !o.get("paid").getAsBoolean()
                    || !"course".equals(o.get("kind").getAsString())) continue;
            JsonObject course = find(data.getAsJsonArray("courses"), "id", o.get("courseId").getAsString());
            if (course.get("courseType").getAsInt() != type) continue;
            JsonObject order = new JsonObject();
            order.add("payAmount", o.get("amount"));
            order.add("payTime", o.get("payTime"));
            order.add("tradeNo", o.get("tradeNo"));
            JsonObject item = new JsonObject();
            item.add("order", order);
            item.add("course", withIsPay(course, user));
            list.add(item);
        }
        return ok(list);
    }

    private JsonObject vipPurchases(String userId, JsonObject user) {
        if (user == null) return notLoggedIn();
        if (!user.get("userId").getAsString().equals(userId)) return fail(403, "无权查看");
        JsonArray list = new JsonArray();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (JsonObject o : orders.values()) {
            if (o.get("userId").getAsInt() != user.get("userId").getAsInt() || !"vip".equals(o.get("kind").getAsString())) continue;
            boolean paid = o.get("paid").getAsBoolean();
            JsonObject p = new JsonObject();
            p.add("amount", o.get("amount"));
            p.addProperty("createTime", f.format(new Date(o.get("createTime").getAsLong() * 1000)));
            p.add("good", o.get("subject"));
            p.add("id", o.get("id"));
            p.addProperty("ip", "127.0.0.1");
            p.addProperty("merchantNo", "wechat".equals(o.get("payType").getAsString())
                    ? data.getAsJsonObject("wechat").get("partnerid").getAsString() : data.getAsJsonObject("alipay").get("app_id").getAsString());
            p.add("originTransactionId", JsonNull.INSTANCE);
            p.addProperty("payCode", paid ? "SUCCESS" : "NOTPAY");
            p.add("payType", o.get("payType"));
            p.addProperty("prepayId", "wx" + o.get("tradeNo").getAsString());
            p.add("tradeNo", o.get("tradeNo"));
            p.addProperty("tradeType", "APP");
            if (paid) p.addProperty("transactionId", "T" + o.get("tradeNo").getAsString());
            else p.add("transactionId", JsonNull.INSTANCE);
            list.add(p);
        }
        return ok(list);
    }

    // ---- recognition ----

    private JsonObject submitTask(String url, String media, String taskType) {
        if (url == null || url.isEmpty() || taskType == null) return fail(3001, "缺少参数");
        String taskId = UUID.randomUUID().toString().replace("-", "");
        JsonObject task = new JsonObject();
        task.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        task.addProperty("id", nextId++);
        task.addProperty("mediaAddress", url);
        task.addProperty("taskId", taskId);
        task.addProperty("taskType", taskType);
        task.addProperty("textAddress", "");
        task.addProperty("media", media);
        tasks.put(taskId, task);
        // A file this server cannot find fails at once (-1); a found one is queued (0) for the recognizer.
        recognizer.submit(task, url, taskType);
        JsonObject r = new JsonObject();
        r.addProperty("success", true);
        r.addProperty("errorMsg", "");
        r.addProperty("taskId", taskId);
        r.addProperty("mFormat", media);
        r.addProperty("mLinkOperation", "");
        return ok(r);
    }

    private JsonObject queryTask(String taskId) {
        JsonObject task = taskId == null ? null : tasks.get(taskId);
        return task == null ? fail(404, "任务不存在") : ok(task.deepCopy());
    }

    /** The local media file a URL of this server names, or null. */
    private File mediaFile(String url) {
        if (!url.startsWith(base + "media/")) return null;
        File dir = new File(root, "media");
        File f = new File(dir, url.substring((base + "media/").length()));
        try {
            // Canonical paths keep names such as "../data.json" from reaching files outside media;
            // only regular files are served.
            return f.isFile() && f.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator) ? f : null;
        } catch (IOException e) {
            return null;
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        File f = mediaFile(base + "media/" + name);
        if (f == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4"
                : name.endsWith(".apk") ? "application/vnd.android.package-archive"
                : name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
        byte[] bytes = Files.readAllBytes(f.toPath());
        // A ranged request (downloaders ask "bytes=0-" to learn whether they may resume) gets the part asked for.
        Matcher range = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
        // No Range header gives "null", which does not match; for a 1000-byte file "bytes=100-"
        // gives 206 with bytes 100 to 999, and a start at or past the length gets the whole file
        // with 200.
        if (range.matches() && Long.parseLong(range.group(1)) < bytes.length) {
            int from = Integer.parseInt(range.group(1));
            int to = range.group(2).isEmpty() ? bytes.length - 1 : Math.min(Integer.parseInt(range.group(2)), bytes.length - 1);
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
            send(ex, 206, type, Arrays.copyOfRange(bytes, from, to + 1));
            return;
        }
        send(ex, 200, type, bytes);
    }

    // ---- helpers ----

    private JsonObject ok(JsonElement body) {
        JsonObject r = new JsonObject();
        r.addProperty("code", 0);
        r.addProperty("errMsg", "success");
        r.add("data", body);
        return r;
    }

    private JsonObject fail(int code, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("errMsg", msg);
        r.add("data", JsonNull.INSTANCE);
        return r;
    }

    private JsonObject notLoggedIn() {
        return fail(401, "请先登录");
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    private static int intParam(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null || !v.matches("-?\\d+") ? 0 : Integer.parseInt(v);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String join(TreeMap<String, String> s) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : s.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }

    private static String encode(String v) {
        try {
            return java.net.URLEncoder.encode(v, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        if ("POST".equals(ex.getRequestMethod())) {
            try (InputStream in = ex.getRequestBody()) {
                parse(new String(in.readAllBytes(), StandardCharsets.UTF_8), p);
            }
        }
        return p;
    }

    private static void parse(String query, Map<String, String> p) throws IOException {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            if (i < 0) continue;
            p.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
