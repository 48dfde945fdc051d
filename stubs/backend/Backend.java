/*
 * A plain stand-in of the community server (the server that commands the door machines and that
 * the app signs in to). It is not that server: it is a small in-memory program on 127.0.0.1 that
 * speaks the app's REST paths with plain JSON in the shape the app parses
 * (com.un.base.network.http.BaseResult: {"code":200,"msg":"...","data":...}; 200 = success), and
 * computes each answer from the request and its state. Only the paths the app's jobs call are
 * served; it grows with them.
 *
 * Seeded state: one resident account (RESIDENT_PHONE / RESIDENT_PASSWORD). SMS codes it "sends"
 * are printed to its log (stdout).
 *
 * Run:   java -cp target/test-classes backend.Backend [port [file]]   (default port 18080; built by mvn test-compile with the route files;
 *        with a file, the sessions and SMS codes issued are kept in it and read back on the next run)
 * Tests: Backend.start(port) / Backend.stop()
 * The app reaches it with -Dapi.url=http://mock-api.example:<port> and a hosts file mapping
 * mock-api.example to 127.0.0.1 (stubs/hosts); that host name gets plain (unencrypted) requests.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Backend {

    /** 18080, or the system property backend.port (the tests' port, see pom.xml). */
    public static final int DEFAULT_PORT = Integer.getInteger("backend.port", 18080);
    /** The seeded resident account. */
    public static final String RESIDENT_PHONE = "13800000001";
    public static final String RESIDENT_PASSWORD = "Resident2024";

    /** Lifetimes of the issued tokens (ms). */
    static final long ACCESS_LIFETIME = 2L * 60 * 60 * 1000;
    static final long REFRESH_LIFETIME = 30L * 24 * 60 * 60 * 1000;
    /** An SMS code is valid for 5 minutes. */
    static final long SMS_LIFETIME = 5L * 60 * 1000;

    /** Answer codes other than 200 (the app shows msg; "401" makes it log out). */
    static final int CODE_FAIL = 500;
    static final int CODE_UNAUTHORIZED = 401;
    /** A third-party (QQ) account with no phone bound yet. */
    static final int CODE_UNBOUND = 1001;

    private static HttpServer server;
    /** The port it listens on; the websocket is served on the next one. */
    static int port;
    static State state;
    /** The file the sessions are kept in between runs (main's second argument), or null. */
    private static File kept;

    // ------------------------------------------------------------------ state

    static final class Account {
        final String userId;
        final String mobile;
        String password;
        String nickName;
        String avatar = "";

        Account(String userId, String mobile, String password, String nickName) {
            this.userId = userId;
            this.mobile = mobile;
            this.password = password;
            this.nickName = nickName;
        }
    }

    static final class SmsSession {
        final String mobile;
        final String code;
        final int actionType;
        final long expires;

        SmsSession(String mobile, String code, int actionType, long expires) {
            this.mobile = mobile;
            this.code = code;
            this.actionType = actionType;
            this.expires = expires;
        }
    }

    static final class Session {
        final String userId;
        final long expires;

        Session(String userId, long expires) {
            this.userId = userId;
            this.expires = expires;
        }
    }

    static final class State {
        final Map<String, Account> accountsByMobile = new ConcurrentHashMap<>();
        final Map<String, SmsSession> smsSessions = new ConcurrentHashMap<>();
        final Map<String, Session> accessTokens = new ConcurrentHashMap<>();
        final Map<String, Session> refreshTokens = new ConcurrentHashMap<>();
        final Map<String, String> lastCodes = new ConcurrentHashMap<>();
        final SecureRandom random = new SecureRandom();

        State() {
            Account resident = new Account("u10001", RESIDENT_PHONE, RESIDENT_PASSWORD, "Resident");
            accountsByMobile.put(resident.mobile, resident);
        }

        Account accountById(String userId) {
            for (Account a : accountsByMobile.values()) {
                if (a.userId.equals(userId)) return a;
            }
            return null;
        }

        String newToken() {
            return UUID.randomUUID().toString().replace("-", "");
        }

        /** Issues a fresh token pair for the account and answers the login shape. */
        Map<String, Object> issueLogin(Account a) {
            Map<String, Object> data = issueTokens(a.userId);
            data.put("userId", a.userId);
            data.put("mobile", a.mobile);
            data.put("nickName", a.nickName);
            data.put("userAvatar", a.avatar);
            data.put("hasPwd", a.password != null && !a.password.isEmpty());
            return data;
        }

        Map<String, Object> issueTokens(String userId) {
            long now = System.currentTimeMillis();
            String access = newToken();
            String refresh = newToken();
            accessTokens.put(access, new Session(userId, now + ACCESS_LIFETIME));
            refreshTokens.put(refresh, new Session(userId, now + REFRESH_LIFETIME));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("token", access);
            data.put("accessToken", access);
            data.put("refreshToken", refresh);
            data.put("accessExpires", now + ACCESS_LIFETIME);
            data.put("refreshExpires", now + REFRESH_LIFETIME);
            data.put("threeOfFourExpires", now + ACCESS_LIFETIME * 3 / 4);
            return data;
        }

        /** The account of a valid access token, or null. */
        Account byAccessToken(String token) {
            if (token == null) return null;
            if (token.startsWith("Bearer ")) token = token.substring(7);
            Session s = accessTokens.get(token);
            if (s == null || s.expires < System.currentTimeMillis()) return null;
            return accountById(s.userId);
        }

        void revokeUser(String userId) {
            accessTokens.values().removeIf(s -> s.userId.equals(userId));
            refreshTokens.values().removeIf(s -> s.userId.equals(userId));
        }

        String sendSms(String mobile, int actionType) {
            String code = String.format("%06d", random.nextInt(1_000_000));
            String sessionId = "sms-" + newToken().substring(0, 16);
            smsSessions.put(sessionId, new SmsSession(mobile, code, actionType, System.currentTimeMillis() + SMS_LIFETIME));
            lastCodes.put(mobile, code);
            log("SMS to " + mobile + " (actionType " + actionType + "): code " + code + " session " + sessionId);
            return sessionId;
        }

        /** Checks a code against its session and uses it up; returns an error text or null. */
        String useSms(String sessionId, String mobile, String code) {
            SmsSession s = sessionId == null ? null : smsSessions.get(sessionId);
            if (s == null || s.expires < System.currentTimeMillis()) return "验证码已失效，请重新获取";
            if (!s.mobile.equals(mobile)) return "手机号与验证码不匹配";
            if (!s.code.equals(code)) return "验证码错误";
            smsSessions.remove(sessionId);
            return null;
        }
    }

    // ------------------------------------------------------------------ routes

    interface Handler {
        Object handle(Request r) throws ApiError;
    }

    static final class Request {
        final String method;
        final String path;
        final Map<String, String> query;
        final Map<String, Object> body;
        final HttpExchange exchange;
        /** The body as sent (uploads and other non-JSON bodies). */
        byte[] bytes = new byte[0];

        Request(HttpExchange ex, Map<String, Object> body) {
            this.exchange = ex;
            this.method = ex.getRequestMethod();
            this.path = ex.getRequestURI().getPath();
            this.query = parseQuery(ex.getRequestURI().getRawQuery());
            this.body = body;
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String str(String key) {
            Object v = body.get(key);
            return v == null ? null : String.valueOf(v);
        }

        String required(String key) throws ApiError {
            String v = str(key);
            if (v == null || v.isEmpty()) throw new ApiError(CODE_FAIL, "缺少参数 " + key);
            return v;
        }

        int integer(String key, int def) {
            Object v = body.get(key);
            if (v instanceof Number) return ((Number) v).intValue();
            if (v instanceof String) {
                try {
                    return Integer.parseInt((String) v);
                } catch (NumberFormatException ignored) {
                }
            }
            return def;
        }

        /** The caller's account from the token header (or Authorization); 401 without one. */
        Account account() throws ApiError {
            Account a = state.byAccessToken(header("token"));
            if (a == null) a = state.byAccessToken(header("Authorization"));
            if (a == null) throw new ApiError(CODE_UNAUTHORIZED, "登录已失效，请重新登录");
            return a;
        }
    }

    static final class ApiError extends Exception {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final Map<String, Handler> ROUTES = new LinkedHashMap<>();

    static void route(String method, String path, Handler h) {
        ROUTES.put(method + " " + path, h);
    }

    /** An answer sent as it is (a page, a picture) instead of the JSON result. */
    static final class Raw {
        final String contentType;
        final byte[] bytes;

        Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    static {
        // Password login. Body {commonLoginFormData, mobile, password} -> login data.
        route("POST", "/encrypt/ws/pwds/login", r -> {
            String mobile = r.required("mobile");
            String password = r.str("password");
            Account a = state.accountsByMobile.get(mobile);
            if (a == null) throw new ApiError(CODE_FAIL, "该手机号未注册");
            if (password == null || !password.equals(a.password)) throw new ApiError(CODE_FAIL, "账号或密码错误");
            return state.issueLogin(a);
        });

        // SMS code. Body {commonLoginFormData, mobile, actionType} -> sms session id (String).
        // actionType: 1 login, 2 change password, 3 register, 4 forgotten password, 5/6 change phone.
        route("POST", "/encrypt/ws/sms/send/verifyCode", r -> {
            String mobile = r.required("mobile");
            if (!mobile.matches("1\\d{10}")) throw new ApiError(CODE_FAIL, "手机号格式不正确");
            int actionType = r.integer("actionType", 1);
            if (actionType != 3 && !state.accountsByMobile.containsKey(mobile)) {
                throw new ApiError(CODE_FAIL, "该手机号未注册");
            }
            return state.sendSms(mobile, actionType);
        });

        // SMS login. Body {commonLoginFormData, mobile, smsCode, smsSessionId} -> login data.
        route("POST", "/ws/sms/login", r -> {
            String mobile = r.required("mobile");
            Account a = state.accountsByMobile.get(mobile);
            if (a == null) throw new ApiError(CODE_FAIL, "该手机号未注册");
            String err = state.useSms(r.str("smsSessionId"), mobile, r.str("smsCode"));
            if (err != null) throw new ApiError(CODE_FAIL, err);
            return state.issueLogin(a);
        });

        // QQ login. Body {commonLoginFormData, token}. No QQ account is bound to a phone here, so
        // every QQ token is answered CODE_UNBOUND (the app then asks for a phone and SMS code).
        route("POST", "/encrypt/ws/qq/login", r -> {
            r.required("token");
            throw new ApiError(CODE_UNBOUND, "该QQ账号未绑定手机号");
        });

        // Forgotten password. Body {commonLoginFormData, mobile, password, smsCode, smsSessionId}.
        route("POST", "/encrypt/user/forgetPassword", r -> {
            String mobile = r.required("mobile");
            String password = r.required("password");
            Account a = state.accountsByMobile.get(mobile);
            if (a == null) throw new ApiError(CODE_FAIL, "该手机号未注册");
            String err = state.useSms(r.str("smsSessionId"), mobile, r.str("smsCode"));
            if (err != null) throw new ApiError(CODE_FAIL, err);
            if (!password.matches("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(.{8,16})$")) {
                throw new ApiError(CODE_FAIL, "密码需为8-16位，包含数字、大写与小写字母");
            }
            a.password = password;
            state.revokeUser(a.userId);
            log("password of " + mobile + " reset");
            return "密码修改成功";
        });

        // Token refresh. Header token: <refreshToken>, body {commonLoginFormData} -> new tokens.
        route("POST", "/encrypt/ws/refresh/refreshLogin", r -> {
            String refresh = r.header("token");
            Session s = refresh == null ? null : state.refreshTokens.remove(refresh);
            if (s == null || s.expires < System.currentTimeMillis()) {
                throw new ApiError(CODE_UNAUTHORIZED, "登录已失效，请重新登录");
            }
            return state.issueTokens(s.userId);
        });

        // Logout. Header token (and Authorization) -> the session's tokens are revoked.
        route("POST", "/encrypt/user/logout", r -> {
            Account a = state.byAccessToken(r.header("Authorization"));
            if (a == null) a = state.byAccessToken(r.header("token"));
            if (a != null) {
                state.revokeUser(a.userId);
                log("logout of " + a.mobile);
            }
            return "退出成功";
        });
        HomeRoutes.register();
        RoomSettingRoutes.register();
        AddRoomRoutes.register();
        FaceRoutes.register();
        CallRoutes.register();
        MiscRoutes.register();
        WebRoutes.register();
        AccountRoutes.register();
        SdkRoutes.register();
        SdkNetRoutes.register();
    }

    // ------------------------------------------------------------------ server

    public static synchronized void start(int port) throws IOException {
        if (server != null) return;
        Backend.port = port;
        state = new State();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", Backend::serve);
        server.start();
        WsRoutes.start(port + 1);
        CallRoutes.start(port + 2);
        log("community server stand-in on http://127.0.0.1:" + port
                + " (resident " + RESIDENT_PHONE + " / " + RESIDENT_PASSWORD + ")");
    }

    public static void start() throws IOException {
        start(DEFAULT_PORT);
    }

    public static synchronized void stop() {
        if (server != null) {
            CallRoutes.stop();
            WsRoutes.stop();
            server.stop(0);
            server = null;
            state = null;
        }
    }

    /** The websocket address the house detail hands the app (its wsUrl; the app puts ws:// before it). */
    static String wsUrl() {
        return "mock-api.example:" + (port + 1) + "/ws";
    }

    /** Ends every session of the account, as the server does when it signs the user out. */
    public static synchronized void endSessions(String phone) {
        state.revokeUser(state.accountsByMobile.get(phone).userId);
    }

    /** The last SMS code sent to the phone, as its log shows it (for tests). */
    public static String lastSmsCode(String phone) {
        return state.lastCodes.get(phone);
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        if (args.length > 1) keep(new File(args[1]));
    }

    /**
     * Keeps the sessions and SMS codes issued in the file, as a server that keeps running does: those
     * of an earlier run are read back, and the file is rewritten after each request.
     */
    static synchronized void keep(File file) throws IOException {
        kept = file;
        if (!file.exists()) return;
        @SuppressWarnings("unchecked") Map<String, Map<String, List<Object>>> m = (Map<String, Map<String, List<Object>>>) Json.parse(Files.readString(file.toPath()));
        m.get("access").forEach((t, v) -> state.accessTokens.put(t, new Session((String) v.get(0), (Long) v.get(1))));
        m.get("refresh").forEach((t, v) -> state.refreshTokens.put(t, new Session((String) v.get(0), (Long) v.get(1))));
        m.get("sms").forEach((id, v) -> state.smsSessions.put(id, new SmsSession((String) v.get(0), (String) v.get(1), ((Long) v.get(2)).intValue(), (Long) v.get(3))));
        log("sessions and SMS codes read back from " + file);
    }

    private static void saveKept() throws IOException {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("access", rows(state.accessTokens, s -> List.of(s.userId, s.expires)));
        m.put("refresh", rows(state.refreshTokens, s -> List.of(s.userId, s.expires)));
        m.put("sms", rows(state.smsSessions, s -> List.of(s.mobile, s.code, s.actionType, s.expires)));
        Files.writeString(kept.toPath(), Json.write(m));
    }

    private static <T> Map<String, Object> rows(Map<String, T> items, java.util.function.Function<T, Object> row) {
        Map<String, Object> m = new LinkedHashMap<>();
        items.forEach((k, v) -> m.put(k, row.apply(v)));
        return m;
    }

    /**
     * Puts the items in the order of ids, a JSON list that names each item once by its id (a number
     * as its digits); a list of another length or one naming an item wrongly fails with its message.
     */
    static <T> void reorder(List<T> items, Object ids, java.util.function.Function<T, String> idOf, String incomplete, String wrong) throws ApiError {
        if (!(ids instanceof List) || ((List<?>) ids).size() != items.size()) throw new ApiError(CODE_FAIL, incomplete);
        List<T> sorted = new ArrayList<>();
        for (Object id : (List<?>) ids) {
            String key = id instanceof Number ? String.valueOf(((Number) id).longValue()) : String.valueOf(id);
            T item = items.stream().filter(x -> idOf.apply(x).equals(key)).findFirst().orElse(null);
            if (item == null || sorted.contains(item)) throw new ApiError(CODE_FAIL, wrong);
            sorted.add(item);
        }
        items.clear();
        items.addAll(sorted);
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
        System.out.flush();
    }

    private static void serve(HttpExchange ex) throws IOException {
        Map<String, Object> answer;
        try {
            byte[] bytes = readAll(ex.getRequestBody());
            String raw = new String(bytes, StandardCharsets.UTF_8);
            Map<String, Object> body = new LinkedHashMap<>();
            if (raw.trim().startsWith("{") || raw.trim().startsWith("[")) {
                Object parsed = Json.parse(raw);
                if (parsed instanceof Map) {
                    @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) parsed;
                    body = m;
                }
            }
            Request r = new Request(ex, body);
            r.bytes = bytes;
            log(r.method + " " + r.path + (raw.isEmpty() || body.isEmpty() ? "" : " " + raw.replaceAll("(\"password\"\\s*:\\s*\")[^\"]*", "$1***")));
            Handler h = ROUTES.get(r.method + " " + r.path);
            // A path registered as "/prefix/*" serves every path under it.
            for (Map.Entry<String, Handler> e : ROUTES.entrySet()) {
                String k = e.getKey();
                if (h == null && k.endsWith("/*") && (r.method + " " + r.path).startsWith(k.substring(0, k.length() - 1))) h = e.getValue();
            }
            if (h == null) {
                send(ex, 404, result(404, "no such path: " + r.method + " " + r.path, null));
                return;
            }
            Object data;
            synchronized (Backend.class) {
                try {
                    data = h.handle(r);
                } finally {
                    if (kept != null) saveKept();
                }
            }
            if (data instanceof Raw) {
                Raw rawData = (Raw) data;
                log("  -> " + rawData.contentType + ", " + rawData.bytes.length + " bytes");
                ex.getResponseHeaders().set("Content-Type", rawData.contentType);
                ex.sendResponseHeaders(200, rawData.bytes.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(rawData.bytes);
                }
                return;
            }
            answer = result(200, "success", data);
        } catch (ApiError e) {
            answer = result(e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            answer = result(CODE_FAIL, "bad request: " + e.getMessage(), null);
        }
        log("  -> " + Json.write(answer));
        send(ex, 200, answer);
    }

    static Map<String, Object> result(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    private static void send(HttpExchange ex, int status, Object json) throws IOException {
        byte[] bytes = Json.write(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            q.put(java.net.URLDecoder.decode(k, StandardCharsets.UTF_8), java.net.URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    // ------------------------------------------------------------------ JSON

    /** A small JSON reader/writer: objects as LinkedHashMap, arrays as ArrayList, numbers as Long/Double. */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        static Object parse(String text) {
            Json p = new Json(text);
            p.ws();
            Object v = p.value();
            p.ws();
            if (p.i != p.s.length()) throw new IllegalArgumentException("trailing text at " + p.i);
            return v;
        }

        private void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        private Object value() {
            if (i >= s.length()) throw new IllegalArgumentException("unexpected end");
            char c = s.charAt(i);
            switch (c) {
                case '{': return object();
                case '[': return array();
                case '"': return string();
                case 't': return literal("true", Boolean.TRUE);
                case 'f': return literal("false", Boolean.FALSE);
                case 'n': return literal("null", null);
                default: return number();
            }
        }

        private Object literal(String word, Object v) {
            if (!s.startsWith(word, i)) throw new IllegalArgumentException("bad literal at " + i);
            i += word.length();
            return v;
        }

        private Map<String, Object> object() {
            Map<String, Object> m = new LinkedHashMap<>();
            i++;
            ws();
            if (s.charAt(i) == '}') {
                i++;
                return m;
            }
            while (true) {
                ws();
                String k = string();
                ws();
                if (s.charAt(i++) != ':') throw new IllegalArgumentException("':' expected at " + (i - 1));
                ws();
                m.put(k, value());
                ws();
                char c = s.charAt(i++);
                if (c == '}') return m;
                if (c != ',') throw new IllegalArgumentException("',' expected at " + (i - 1));
            }
        }

        private List<Object> array() {
            List<Object> l = new ArrayList<>();
            i++;
            ws();
            if (s.charAt(i) == ']') {
                i++;
                return l;
            }
            while (true) {
                ws();
                l.add(value());
                ws();
                char c = s.charAt(i++);
                if (c == ']') return l;
                if (c != ',') throw new IllegalArgumentException("',' expected at " + (i - 1));
            }
        }

        private String string() {
            if (s.charAt(i) != '"') throw new IllegalArgumentException("string expected at " + i);
            i++;
            StringBuilder b = new StringBuilder();
            while (true) {
                char c = s.charAt(i++);
                if (c == '"') return b.toString();
                if (c != '\\') {
                    b.append(c);
                    continue;
                }
                char e = s.charAt(i++);
                switch (e) {
                    case 'b': b.append('\b'); break;
                    case 'f': b.append('\f'); break;
                    case 'n': b.append('\n'); break;
                    case 'r': b.append('\r'); break;
                    case 't': b.append('\t'); break;
                    case 'u':
                        b.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
                        i += 4;
                        break;
                    default: b.append(e);
                }
            }
        }

        private Object number() {
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(start, i);
            if (n.isEmpty()) throw new IllegalArgumentException("value expected at " + start);
            if (n.contains(".") || n.contains("e") || n.contains("E")) return Double.parseDouble(n);
            return Long.parseLong(n);
        }

        static String write(Object v) {
            StringBuilder b = new StringBuilder();
            write(b, v);
            return b.toString();
        }

        private static void write(StringBuilder b, Object v) {
            if (v == null) {
                b.append("null");
            } else if (v instanceof String) {
                quote(b, (String) v);
            } else if (v instanceof Number || v instanceof Boolean) {
                b.append(v);
            } else if (v instanceof Map) {
                b.append('{');
                Iterator<? extends Map.Entry<?, ?>> it = ((Map<?, ?>) v).entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<?, ?> e = it.next();
                    quote(b, String.valueOf(e.getKey()));
                    b.append(':');
                    write(b, e.getValue());
                    if (it.hasNext()) b.append(',');
                }
                b.append('}');
            } else if (v instanceof Iterable) {
                b.append('[');
                Iterator<?> it = ((Iterable<?>) v).iterator();
                while (it.hasNext()) {
                    write(b, it.next());
                    if (it.hasNext()) b.append(',');
                }
                b.append(']');
            } else {
                quote(b, v.toString());
            }
        }

        private static void quote(StringBuilder b, String s) {
            b.append('"');
            for (int k = 0; k < s.length(); k++) {
                char c = s.charAt(k);
                switch (c) {
                    case '"': b.append("\\\""); break;
                    case '\\': b.append("\\\\"); break;
                    case '\n': b.append("\\n"); break;
                    case '\r': b.append("\\r"); break;
                    case '\t': b.append("\\t"); break;
                    default:
                        if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                        else b.append(c);
                }
            }
            b.append('"');
        }
    }
}
