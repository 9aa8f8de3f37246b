// Stands in for the app's backend (jaldebex-app-service) and file service; reached as the JVM's HTTP proxy.
package com.jaldebex.gasgateway.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer implements HttpHandler {

    static final String FILE_URL = "http://203.0.113.10:3003/jaldebex-app_file-service/files/";
    private static final String API = "/jaldebex-app-service/";
    private static final String[] FILE_SERVICES = {"/jaldebex-app_file-service/", "/app_file-service/"};
    /** GET path -> data file key; lists are filtered by the query, texts are returned as they are */
    private static final Map<String, String> CONTENT = Map.of("gong-neng", "gongNeng",
            "gong-gao/shou-ye-tong-zhi", "shouYeTongZhi", "gong-gao/ting-qi-tong-zhi", "tingQiTongZhi",
            "fu-wu-wang-dian", "fuWuWangDian", "xing-zheng-qu", "xingZhengQu",
            "gong-gao/jia-ge-gong-shi", "qiJiaShuoMing", "gong-gao/ran-qi-zhi-shi", "ranQiZhiShi");
    private static final Set<String> SMS_TYPES = Set.of("1001", "1002", "1003");

    private final HttpServer server;
    private final ExecutorService executor;
    private final JSONObject data;
    private final Path filesDir;
    private final Path uploadDir;
    private final Map<String, JSONObject> users = new LinkedHashMap<>();
    private final Map<String, JSONObject> tokens = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, String> sentSms = new HashMap<>();
    /** phone -> {yeWuDaiMa, code} of the last SMS code not yet used */
    private final Map<String, String[]> openCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private String lastCaptcha;

    private StubServer(int port, Path dataFile) throws IOException {
        data = JSON.parseObject(Files.readString(dataFile), Feature.OrderedField);
        for (Object o : data.getJSONArray("yongHu")) {
            JSONObject u = (JSONObject) o;
            users.put(u.getString("shouJiHao"), u);
        }
        filesDir = dataFile.toAbsolutePath().getParent().resolve("files");
        uploadDir = Files.createTempDirectory("stub-uploads");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
    }

    public static StubServer start(int port, Path dataFile) {
        System.setProperty("java.awt.headless", "true");
        try {
            return new StubServer(port, dataFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static Path defaultData() {
        return Path.of("stubs", "data.json");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void close() {
        server.stop(0);
        executor.shutdownNow();
    }

    public synchronized String lastSms(String phone) {
        return sentSms.get(phone);
    }

    public synchronized String lastCaptcha() {
        return lastCaptcha;
    }

    public synchronized JSONObject user(String phone) {
        JSONObject u = users.get(phone);
        return u == null ? null : u.clone();
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                args.length > 1 ? Path.of(args[1]) : defaultData());
        System.out.println(s.port());
    }

    /** An error reply: status and the {"des": ...} text. */
    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(int status, String des) {
            super(des);
            this.status = status;
        }
    }

    /** A non-JSON reply (files, pages). */
    record Raw(String type, byte[] bytes) {
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object reply;
        try {
            synchronized (this) {
                reply = route(ex, ex.getRequestURI().getPath());
            }
        } catch (Fail f) {
            status = f.status;
            reply = new JSONObject().fluentPut("des", f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            reply = new JSONObject().fluentPut("des", "服务器内部错误");
        }
        Raw raw = reply instanceof Raw ? (Raw) reply
                : new Raw("application/json;charset=utf-8", JSON.toJSONString(reply).getBytes(UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.type());
        ex.sendResponseHeaders(status, raw.bytes().length == 0 ? -1 : raw.bytes().length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw.bytes());
        }
    }

    private Object route(HttpExchange ex, String path) throws IOException {
        String method = ex.getRequestMethod();
        Map<String, String> query = query(ex);
        if (path.startsWith(API)) {
            return api(ex, method, trim(path.substring(API.length())), query);
        }
        for (String prefix : FILE_SERVICES) {
            if (path.startsWith(prefix)) {
                String p = trim(path.substring(prefix.length()));
                if (method.equals("GET") && p.equals("pic-vericode")) {
                    return captcha(query);
                } else if (method.equals("GET") && p.equals("home-img")) {
                    return content("homeImgList", query);
                } else if (method.equals("POST") && p.equals("updaload")) {
                    return Multipart.saveFile(ex, uploadDir);
                } else if (method.equals("GET") && p.startsWith("files/")) {
                    return file(p.substring(6));
                }
            }
        }
        String page = data.getJSONObject("pages").getString(path);
        if (page != null && method.equals("GET")) {
            return new Raw("text/html;charset=utf-8", page.getBytes(UTF_8));
        }
        throw new Fail(404, "接口不存在");
    }

    private JSONObject api(HttpExchange ex, String method, String p, Map<String, String> query) throws IOException {
        if (method.equals("GET") && CONTENT.containsKey(p)) {
            return content(CONTENT.get(p), query);
        }
        if (method.equals("POST") && p.startsWith("duan-xin/")) {
            return sendSms(p.substring(9), body(ex));
        }
        switch (method + " " + p) {
            case "POST deng-lu/mi-ma": {
                JSONObject b = body(ex);
                JSONObject u = existing(b.getString("zhangHao"));
                if (!u.getString("miMa").equalsIgnoreCase(b.getString("miMa"))) {
                    throw new Fail(400, "密码错误");
                }
                return login(u);
            }
            case "POST deng-lu/duan-xin": {
                JSONObject b = body(ex);
                JSONObject u = existing(b.getString("zhangHao"));
                useCode(u.getString("shouJiHao"), "1002", b.getString("yanZhengMa"));
                return login(u);
            }
            case "POST yong-hu/zhu-ce": {
                JSONObject b = body(ex);
                String phone = required(b, "shouJiHao", "手机号不能为空");
                String miMa = required(b, "miMa", "密码不能为空");
                if (users.containsKey(phone)) {
                    throw new Fail(400, "用户已存在");
                }
                useCode(phone, "1001", b.getString("yanZhengMa"));
                JSONObject u = new JSONObject(true).fluentPut("shouJiHao", phone).fluentPut("miMa", miMa.toLowerCase())
                        .fluentPut("xingMing", b.getString("xingMing")).fluentPut("youXiang", b.getString("youXiang"));
                users.put(phone, u);
                return login(u);
            }
            case "GET yong-hu/xin-xi": {
                JSONObject u = tokenUser(ex).clone();
                u.remove("miMa");
                return u;
            }
            case "PUT yong-hu/xin-xi": {
                JSONObject u = tokenUser(ex);
                JSONObject b = body(ex);
                for (String k : new String[]{"xingMing", "touXiangLianJie", "youXiang"}) {
                    if (b.getString(k) != null) {
                        u.put(k, b.getString(k));
                    }
                }
                return done();
            }
            case "PUT yong-hu/you-xiang": {
                JSONObject u = tokenUser(ex);
                u.put("youXiang", required(body(ex), "youXiang", "邮箱不能为空"));
                return done();
            }
            case "PUT yong-hu/shou-ji-hao": {
                JSONObject u = tokenUser(ex);
                JSONObject b = body(ex);
                String phone = required(b, "shouJiHao", "手机号不能为空");
                changePhone(u, phone, required(b, "yanZhengMa", "验证码不能为空"));
                return done();
            }
            case "PUT yong-hu/mi-ma": {
                JSONObject u = tokenUser(ex);
                JSONObject b = body(ex);
                String miMa = required(b, "miMa", "密码不能为空");
                useCode(u.getString("shouJiHao"), "1003", b.getString("yanZhengMa"));
                u.put("miMa", miMa.toLowerCase());
                return done();
            }
            case "POST yong-hu/hu-hao": {
                JSONObject u = tokenUser(ex);
                u.put("huHao", required(body(ex), "huHao", "户号不能为空"));
                return done();
            }
            default:
                throw new Fail(404, "接口不存在");
        }
    }

    private JSONObject sendSms(String phone, JSONObject b) {
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(400, "手机号格式不正确");
        }
        String type = b.getString("yeWuDaiMa");
        if (!SMS_TYPES.contains(type)) {
            throw new Fail(400, "业务代码错误");
        }
        String id = b.getString("tuXingYanZhengMaBianHao");
        String text = id == null ? null : captchas.remove(id);
        if (text == null || !text.equalsIgnoreCase(b.getString("tuXingYanZhengMa"))) {
            throw new Fail(400, "图形验证码错误");
        }
        if (type.equals("1001") && users.containsKey(phone)) {
            throw new Fail(400, "该手机号已注册");
        }
        if (!type.equals("1001") && !users.containsKey(phone)) {
            throw new Fail(400, "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        System.out.println("SMS to " + phone + ": " + code);
        sentSms.put(phone, code);
        openCodes.put(phone, new String[]{type, code});
        return new JSONObject().fluentPut("jieGuo", "1");
    }

    /** Checks and uses up the last code sent to phone (for the given yeWuDaiMa, or any when null). */
    private void useCode(String phone, String type, String code) {
        String[] open = openCodes.get(phone);
        if (open == null || code == null || !open[1].equals(code.trim()) || type != null && !type.equals(open[0])) {
            throw new Fail(400, "验证码错误");
        }
        openCodes.remove(phone);
    }

    /** Moves u to phone; the code must be the 1003 code last sent to the user's current phone. */
    private void changePhone(JSONObject u, String phone, String code) {
        String old = u.getString("shouJiHao");
        if (users.containsKey(phone) && !phone.equals(old)) {
            throw new Fail(400, "该手机号已注册");
        }
        useCode(old, "1003", code);
        users.remove(old);
        u.put("shouJiHao", phone);
        users.put(phone, u);
    }

    private JSONObject login(JSONObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return done().fluentPut("token", token);
    }

    private JSONObject done() {
        return new JSONObject(true).fluentPut("jieGuo", 1).fluentPut("transactionId", UUID.randomUUID().toString());
    }

    private JSONObject existing(String phone) {
        JSONObject u = phone == null ? null : users.get(phone);
        if (u == null) {
            throw new Fail(400, "用户不存在");
        }
        return u;
    }

    private JSONObject tokenUser(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("token");
        JSONObject u = token == null ? null : tokens.get(token);
        if (u == null || users.get(u.getString("shouJiHao")) != u) {
            throw new Fail(401, "未登录或登录已过期");
        }
        return u;
    }

    /** The data entry under key; list items must match every query parameter they have a field for. */
    private JSONObject content(String key, Map<String, String> query) {
        Object value = data.get(key);
        if (value instanceof JSONArray) {
            JSONArray items = new JSONArray();
            for (Object o : (JSONArray) value) {
                if (matches((JSONObject) o, query)) {
                    items.add(o);
                }
            }
            value = items;
        }
        return new JSONObject().fluentPut(key, value);
    }

    private static boolean matches(JSONObject item, Map<String, String> query) {
        for (Map.Entry<String, String> e : query.entrySet()) {
            String field = item.getString(e.getKey());
            if (!e.getValue().isEmpty() && item.containsKey(e.getKey()) && !(e.getKey().equals("mingCheng")
                    ? field != null && field.contains(e.getValue()) : e.getValue().equals(field))) {
                return false;
            }
        }
        return true;
    }

    private JSONObject captcha(Map<String, String> query) throws IOException {
        String code = Captcha.randomText(random, size(query, "codelength", 4, 1, 12));
        String image = Captcha.png(random, code, size(query, "imagewidth", 200, 20, 1000),
                size(query, "imageheight", 100, 10, 1000));
        String id = UUID.randomUUID().toString();
        captchas.put(id, code);
        lastCaptcha = code;
        return new JSONObject(true).fluentPut("id", id).fluentPut("image", image);
    }

    private Raw file(String name) throws IOException {
        if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.startsWith(".")) {
            throw new Fail(404, "文件不存在");
        }
        for (Path dir : new Path[]{uploadDir, filesDir}) {
            Path f = dir.resolve(name);
            if (Files.isRegularFile(f)) {
                String type = URLConnection.guessContentTypeFromName(name);
                return new Raw(type == null ? "application/octet-stream" : type, Files.readAllBytes(f));
            }
        }
        throw new Fail(404, "文件不存在");
    }

    private static int size(Map<String, String> query, String key, int def, int min, int max) {
        try {
            return Math.max(min, Math.min(max, Integer.parseInt(query.getOrDefault(key, String.valueOf(def)))));
        } catch (NumberFormatException e) {
            throw new Fail(400, key + "参数错误");
        }
    }

    private static String required(JSONObject b, String key, String des) {
        String v = b.getString(key);
        if (v == null || v.trim().isEmpty()) {
            throw new Fail(400, des);
        }
        return v.trim();
    }

    private static JSONObject body(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), UTF_8);
        try {
            JSONObject b = text.isBlank() ? new JSONObject() : JSON.parseObject(text);
            return b == null ? new JSONObject() : b;
        } catch (JSONException | ClassCastException e) {
            throw new Fail(400, "请求格式错误");
        }
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    q.put(URLDecoder.decode(pair.substring(0, i), UTF_8), URLDecoder.decode(pair.substring(i + 1), UTF_8));
                }
            }
        }
        return q;
    }

    private static String trim(String p) {
        return p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }
}
