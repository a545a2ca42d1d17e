// Stands in for the app's backend (the server behind app/net/ApiService): an HTTP server on the
// JDK's com.sun.net.httpserver with an in-memory store loaded from stubs/server/seed.json.
// Every answer is {code, msg, data...} with HTTP 200; a call that needs a token and lacks a valid
// one gets code 401. Handlers: account, profile, texts, uploads, fans and circle posts here;
// Clinic.java (consultations, stores, attendance, appointments); Money.java (wallet, coins, gifts,
// membership, orders).
package doctor.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class DoctorServer {
    interface Handler { Object handle(Req r) throws Exception; }

    /** One request: query and form fields in params, the raw body, the Authorization token, an uploaded file. */
    static class Req {
        String path, token, host, body = "", fileName;
        byte[] file;
        final Map<String, String> params = new HashMap<>();
        String param(String k) { String v = params.get(k); return v == null ? "" : v.trim(); }
        int intParam(String k, int def) { try { return Integer.parseInt(param(k)); } catch (NumberFormatException e) { return def; } }
        double number(String k) { try { return Double.parseDouble(param(k)); } catch (NumberFormatException e) { return 0; } }
    }

    static final Object LOCK = new Object();
    static final Map<String, Handler> routes = new HashMap<>();
    /** Paths served without a token (an empty Authorization header counts as none). */
    static final Set<String> open = Set.of("api/login/loginPhoneAndCode", "api/homePage/guidePageList",
            "api/homePage/medicalSettlementCategoryList", "api/text/config/detail", "access_token");
    static final Set<String> tokens = new HashSet<>();
    static final Map<String, String> smsCodes = new HashMap<>();
    static final Map<String, byte[]> files = new HashMap<>();
    static final Random random = new Random();
    static JSONObject db;
    static int seq;
    static HttpServer http;

    static {
        account();
        Clinic.routes();
        Money.routes();
    }

    /** Starts serving on the port (0: any free one) and returns it; loads the seed first if needed. */
    public static synchronized int start(int p) throws IOException {
        if (db == null) reset();
        http = HttpServer.create(new InetSocketAddress(p), 0);
        http.createContext("/", DoctorServer::serve);
        http.start();
        return http.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    /** Reloads the seed; tokens, SMS codes and uploads are forgotten. */
    public static void reset() {
        synchronized (LOCK) {
            try {
                String seed = Files.readString(Path.of("stubs/server/seed.json"));
                db = JSON.parseObject(seed.replace("TODAY", LocalDate.now().toString()), Feature.OrderedField);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            tokens.clear();
            smsCodes.clear();
            files.clear();
            seq = 100;
        }
    }

    /** The code last texted to the phone (what the user reads off the SMS), or null. */
    public static String smsCode(String phone) {
        synchronized (LOCK) { return smsCodes.get(phone); }
    }

    /** Test-only: the payment platform confirms the newest unpaid order; its membership and an invitation code apply. */
    public static boolean paid() {
        synchronized (LOCK) {
            JSONObject o = null;
            for (JSONObject m : rows("mealOrders")) if (m.getIntValue("status") == 1) o = m;
            if (o == null) return false;
            o.put("status", 2);
            o.put("payTime", now());
            JSONObject meal = find("meals", "id", o.get("joinId"));
            acc().put("vipMemberId", meal.getString("id"));
            acc().put("vipOverTime", LocalDate.now().plusYears(meal.getIntValue("limitationPeriod")).toString());
            acc().putIfAbsent("invitationCode", "YS" + acc().get("userId"));
            return true;
        }
    }

    public static void main(String[] args) throws Exception {
        int p = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("DoctorServer serving http://localhost:" + p + "/");
        Thread.currentThread().join();
    }

    static void serve(HttpExchange x) throws IOException {
        byte[] out;
        int status = 200;
        String type = "application/json;charset=utf-8";
        try {
            synchronized (LOCK) {
                Req r = read(x);
                Handler h = routes.get(r.path);
                if (r.path.startsWith("files/")) {
                    out = files.get(r.path.substring(6));
                    type = "application/octet-stream";
                    if (out == null) { status = 404; out = new byte[0]; }
                } else if (h == null) {
                    status = 404;
                    out = JSON.toJSONString(err(404, "接口不存在")).getBytes(UTF_8);
                } else if ((!open.contains(r.path) || !r.token.isEmpty()) && !tokens.contains(r.token)) {
                    out = JSON.toJSONString(err(401, "登录已失效,请重新登录")).getBytes(UTF_8);
                } else {
                    out = JSON.toJSONString(h.handle(r)).getBytes(UTF_8);
                }
            }
        } catch (Exception e) {
            out = JSON.toJSONString(err(400, "参数错误")).getBytes(UTF_8);
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream o = x.getResponseBody()) { o.write(out); }
    }

    static Req read(HttpExchange x) throws IOException {
        Req r = new Req();
        r.path = x.getRequestURI().getPath().substring(1);
        String t = x.getRequestHeaders().getFirst("Authorization");
        r.token = t == null ? "" : t.trim();
        r.host = x.getRequestHeaders().getFirst("Host");
        byte[] body = x.getRequestBody().readAllBytes();
        fields(x.getRequestURI().getRawQuery(), r.params);
        String ct = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        if (ct.startsWith("application/x-www-form-urlencoded")) fields(new String(body, UTF_8), r.params);
        else if (ct.startsWith("multipart/")) multipart(new String(body, ISO_8859_1), ct.substring(ct.indexOf("boundary=") + 9), r);
        else r.body = new String(body, UTF_8);
        return r;
    }

    static void fields(String s, Map<String, String> q) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            q.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    /** Keeps the part named "file": its file name and bytes. */
    static void multipart(String body, String boundary, Req r) {
        for (String part : body.split("--" + Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0 || !part.substring(0, h).contains("name=\"file\"")) continue;
            Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, h));
            r.fileName = m.find() ? new String(m.group(1).getBytes(ISO_8859_1), UTF_8) : "file";
            r.file = part.substring(h + 4, part.length() - 2).getBytes(ISO_8859_1);
        }
    }

    // ---- helpers for the handlers ----

    static void on(String path, Handler h) { routes.put(path, h); }

    static JSONObject err(int code, String msg) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        return o;
    }

    static JSONObject msg(String msg) { return err(200, msg); }

    static JSONObject ok(Object data) {
        JSONObject o = msg("操作成功");
        o.put("data", data);
        return o;
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    public static JSONObject acc() { return db.getJSONObject("account"); }

    static List<JSONObject> rows(String table) { return db.getJSONArray(table).toJavaList(JSONObject.class); }

    public static JSONArray table(String table) { return db.getJSONArray(table); }

    static JSONObject find(String table, String field, Object value) {
        for (JSONObject o : rows(table)) if (String.valueOf(o.get(field)).equals(String.valueOf(value))) return o;
        return null;
    }

    /**
     * Keeps the rows that match each sent parameter: "p" compares field p, "p:f" field f, "p^f"
     * keeps rows whose f starts with the value. A parameter not sent, empty or "0" (all) filters nothing.
     */
    static List<JSONObject> where(List<JSONObject> rows, Req r, String... specs) {
        List<JSONObject> out = new ArrayList<>(rows);
        for (String spec : specs) {
            String[] pf = spec.split("[:^]");
            String v = r.param(pf[0]), f = pf[pf.length - 1];
            if (v.isEmpty() || v.equals("0")) continue;
            boolean prefix = spec.contains("^");
            out.removeIf(o -> prefix ? !String.valueOf(o.get(f)).startsWith(v) : !String.valueOf(o.get(f)).equals(v));
        }
        return out;
    }

    /** One page by pageNum (or page) and pageSize (10 if not sent), pages counting from 1. */
    static JSONArray page(List<JSONObject> rows, Req r) {
        int size = Math.max(1, r.intParam("pageSize", 10)), from = (Math.max(1, r.intParam("pageNum", r.intParam("page", 1))) - 1) * size;
        return new JSONArray(new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()))));
    }

    /** A "rows" list reply: one page of the rows and their total. */
    static JSONObject rowsPage(List<JSONObject> rows, Req r) {
        JSONObject o = msg("查询成功");
        o.put("total", rows.size());
        o.put("rows", page(rows, r));
        return o;
    }

    static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    static int next() { return ++seq; }

    // ---- account, profile, texts, uploads, fans, circle posts ----

    /** The user info the screens read: the account (no password) with its membership worked out. */
    static JSONObject user() {
        JSONObject u = new JSONObject(new LinkedHashMap<>(acc()));
        u.remove("password");
        JSONObject meal = find("meals", "id", u.getString("vipMemberId"));
        u.put("memberVipName", meal == null ? null : meal.getString("mealName"));
        u.put("isOver", meal != null && u.getString("vipOverTime").compareTo(LocalDate.now().toString()) < 0 ? 1 : 0);
        u.put("appointCount", where(rows("orders"), request("assign", "1"), "assign").size());
        return u;
    }

    /** A request holding just these fields, for reusing where() inside the server. */
    static Req request(String... kv) {
        Req r = new Req();
        for (int i = 0; i < kv.length; i += 2) r.params.put(kv[i], kv[i + 1]);
        return r;
    }

    static Object upload(Req r) {
        if (r.file == null || r.file.length == 0) return err(0, "请选择要上传的文件");
        String name = next() + "-" + r.fileName.replaceAll("[^\\w.]", "_");
        files.put(name, r.file);
        return ok(obj("url", "http://" + r.host + "/files/" + name, "fileName", name));
    }

    static void account() {
        on("api/login/loginPhoneAndCode", r -> {
            JSONObject a = acc();
            if (r.param("phoneNumber").isEmpty() || r.param("password").isEmpty()) return err(105, "手机号和密码不能为空");
            if (!r.param("type").equals("3")) return err(105, "请使用医生账号登录");
            if (!r.param("phoneNumber").equals(a.getString("phoneNumber")) || !r.param("password").equals(a.getString("password")))
                return err(105, "账号或密码错误");
            if (a.getBooleanValue("cancelled")) return err(105, "账号已注销");
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.add(token);
            return ok(obj("token", token, "userId", a.get("userId")));
        });
        on("api/person/userInfo", r -> ok(user()));
        on("api/person/updateUserSig", r -> ok(obj("userImId", "doctor_" + acc().get("userId"), "userSig", Integer.toHexString(r.token.hashCode()))));
        on("api/login/authCode", r -> {
            String phone = r.param("phoneNumber");
            if (!phone.matches("1\\d{10}")) return err(400, "手机号码格式不正确");
            if (!phone.equals(acc().getString("phoneNumber"))) return err(400, "手机号与当前账号不符");
            smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
            return msg("验证码已发送");
        });
        on("api/person/editPassword", r -> {
            if (!r.param("phone").equals(acc().getString("phoneNumber"))) return err(400, "手机号与当前账号不符");
            if (r.param("code").isEmpty() || !r.param("code").equals(smsCodes.get(r.param("phone")))) return err(400, "验证码错误");
            if (r.param("password").length() < 6) return err(400, "密码不能少于6位");
            acc().put("password", r.param("password"));
            smsCodes.remove(r.param("phone"));
            return msg("修改密码成功");
        });
        on("api/person/bindAlipay", r -> {
            if (r.param("alipayAccount").isEmpty() || r.param("alipayRealName").isEmpty()) return err(400, "请输入支付宝账号和姓名");
            acc().put("alipayAccount", r.param("alipayAccount"));
            acc().put("alipayRealName", r.param("alipayRealName"));
            return msg("绑定成功");
        });
        on("api/person/bindWx", r -> {
            if (r.param("wxUid").isEmpty()) return err(400, "微信授权失败");
            acc().put("wxUid", r.param("wxUid"));
            return msg("绑定成功");
        });
        on("api/person/bindSuperior", r -> {
            String code = r.param("invitationCode");
            JSONObject inviter = find("inviters", "invitationCode", code);
            if (code.isEmpty()) return err(400, "请输入邀请码");
            if (!acc().getString("superiorId").isEmpty()) return err(400, "您已绑定上级");
            if (code.equals(acc().getString("invitationCode"))) return err(400, "不能绑定自己的邀请码");
            if (inviter == null) return err(400, "邀请码不存在");
            acc().put("superiorId", inviter.getString("userId"));
            acc().put("isSuperiorId", 1);
            return msg("绑定成功");
        });
        on("api/person/cancellation", r -> {
            acc().put("cancelled", true);
            tokens.clear();
            return msg("注销成功等待后端审核");
        });
        on("api/feedback/submitFeedback", r -> {
            if (r.param("feedbackContent").isEmpty()) return err(400, "反馈内容不能为空");
            table("feedback").add(obj("id", next(), "content", r.param("feedbackContent"), "createTime", now()));
            return msg("意见提交成功");
        });
        on("api/text/config/detail", r -> {
            JSONObject t = find("texts", "type", r.param("type"));
            return t == null ? err(400, "文本不存在") : ok(t);
        });
        on("api/homePage/guidePageList", r -> ok(where(rows("guides"), r, "status")));
        on("common/upload", DoctorServer::upload);
        on("api/qiNiu/upload", DoctorServer::upload);
        // WeChat's OAuth token call (no "api/" prefix): answers in WeChat's own field names.
        on("access_token", r -> r.param("code").isEmpty() ? obj("errcode", 40029, "errmsg", "invalid code")
                : obj("access_token", UUID.randomUUID().toString(), "expires_in", 7200, "openid", "o" + Integer.toHexString(r.param("code").hashCode()), "scope", "snsapi_userinfo"));

        on("api/person/myFans", r -> ok(page(rows("fans"), r)));
        on("api/circle/follow", r -> {
            JSONObject fan = find("fans", "userId", r.param("followUserId"));
            if (fan == null) return err(400, "用户不存在");
            if (!r.param("type").matches("[12]")) return err(400, "参数错误");
            fan.put("type", r.intParam("type", 2));
            return msg(r.param("type").equals("1") ? "关注成功" : "已取消关注");
        });
        on("api/circle/releaseCircle", r -> {
            if (r.param("content").isEmpty()) return err(400, "请填写你要发布的内容");
            String picVoid = r.param("picVoid").isEmpty() ? "[]" : JSON.parseArray(r.param("picVoid")).toJSONString();
            // An id edits that post (a rejected one goes back to review); the address is optional.
            JSONObject post = r.param("id").isEmpty() ? null : find("circles", "id", r.param("id"));
            if (!r.param("id").isEmpty() && post == null) return err(400, "内容不存在");
            if (post == null) table("circles").add(0, post = obj("id", next(), "userId", acc().get("userId"), "createTime", now()));
            post.putAll(obj("content", r.param("content"), "picVoid", picVoid, "addressDetail", r.param("addressDetail"),
                    "latitude", r.number("latitude"), "longitude", r.number("longitude"), "status", 1, "reason", ""));
            return msg("发布成功,等待审核");
        });
        on("api/circle/myCircleList", r -> ok(page(where(rows("circles"), r, "status"), r)));
        on("api/circle/delCircle", r -> {
            Set<String> ids = Arrays.stream(r.param("ids").split(",")).map(String::trim).collect(Collectors.toSet());
            return table("circles").removeIf(o -> ids.contains(((JSONObject) o).getString("id"))) ? msg("删除成功") : err(400, "内容不存在");
        });
    }
}
