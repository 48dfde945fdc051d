package backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

/**
 * Web pages, pictures and uploads: the H5 page the app's web container loads (its script calls each
 * native bridge handler), the pictures it saves or previews, the STS token for uploads, and the
 * object store the app uploads to (Aliyun OSS as the SDK speaks it to a domain bound to the bucket:
 * PUT of the object, answering with what the upload callback answers).
 */
final class WebRoutes {
    /** The bucket the app uploads to. */
    static final String BUCKET = "un-wulian";

    /** Stored files of the current Backend state, by "<bucket>/<object>". */
    private static final Map<Backend.State, Map<String, byte[]>> FILES = new ConcurrentHashMap<>();

    private WebRoutes() {
    }

    static Map<String, byte[]> files() {
        return FILES.computeIfAbsent(Backend.state, s -> {
            FILES.keySet().removeIf(old -> old != Backend.state);
            Map<String, byte[]> m = new ConcurrentHashMap<>();
            m.put("pics/community.png", png(96, 64, new Color(0x2E7D32)));
            return m;
        });
    }

    /** The address the app downloads a stored file from. */
    static String fileUrl(String key) {
        return "http://mock-api.example:" + Backend.port + "/oss/" + key;
    }

    /** The H5 page's address (a home banner links to it). */
    static String pageUrl() {
        return "http://mock-api.example:" + Backend.port + "/h5/bridge.html";
    }

    static void register() {
        // GET /h5/bridge.html -> text/html: the H5 page; once the bridge is ready it calls each native handler and lists the answers.
        Backend.route("GET", "/h5/bridge.html", r -> new Backend.Raw("text/html; charset=utf-8", page().getBytes(StandardCharsets.UTF_8)));

        // GET /oss/<bucket>/<object> -> the stored file's bytes (image/png, image/jpeg or octet-stream); 404 result when absent.
        Backend.route("GET", "/oss/*", r -> {
            String key = r.path.substring("/oss/".length());
            byte[] b = files().get(key);
            if (b == null) throw new Backend.ApiError(404, "no such file: " + key);
            return new Backend.Raw(contentType(key), b);
        });

        // GET /encryptBack/thirdService/v1/common/sts/<userId> (logged in) -> {accessKeyId, accessKeySecret, securityToken, expiration (ISO 8601, one hour on), bucketName, endpoint}.
        Backend.route("GET", "/encryptBack/thirdService/v1/common/sts/*", r -> {
            Backend.Account a = r.account();
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            iso.setTimeZone(TimeZone.getTimeZone("UTC"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("accessKeyId", "STS." + a.userId);
            d.put("accessKeySecret", Backend.state.newToken());
            d.put("securityToken", Backend.state.newToken());
            d.put("expiration", iso.format(new Date(System.currentTimeMillis() + 60L * 60 * 1000)));
            d.put("bucketName", BUCKET);
            d.put("endpoint", "mock-api.example:" + Backend.port);
            return d;
        });

        // POST /thirdService/v1/common/upload/callback, form body "<bucket>&object=<name>&size=<n>&mimeType=<type>" -> {url} of the stored object.
        Backend.route("POST", "/thirdService/v1/common/upload/callback", r -> uploaded(new String(r.bytes, StandardCharsets.UTF_8)));

        // PUT /<object> (this host stands for a domain bound to the bucket), body = the file, header x-oss-callback
        //   (base64 JSON with callbackBody) -> stores the file, then answers as the upload callback does: {code:200, msg, data:{url}}.
        Backend.route("PUT", "/*", r -> {
            String object = r.path.replaceFirst("^/+", "");
            files().put(BUCKET + "/" + object, r.bytes);
            Backend.log("  stored " + object + " (" + r.bytes.length + " bytes)");
            String callback = r.header("x-oss-callback");
            if (callback == null) return null;
            @SuppressWarnings("unchecked")
            Map<String, Object> cb = (Map<String, Object>) Backend.Json.parse(new String(Base64.getDecoder().decode(callback), StandardCharsets.UTF_8));
            String body = String.valueOf(cb.get("callbackBody"))
                    .replace("${bucket}", BUCKET)
                    .replace("${object}", object)
                    .replace("${size}", String.valueOf(r.bytes.length))
                    .replace("${mimeType}", String.valueOf(r.header("Content-Type")));
            return new Backend.Raw("application/json; charset=utf-8",
                    Backend.Json.write(Backend.result(200, "success", uploaded(body))).getBytes(StandardCharsets.UTF_8));
        });
    }

    /** The upload callback's answer for a callback body: the stored object's address. */
    private static Map<String, Object> uploaded(String callbackBody) throws Backend.ApiError {
        Map<String, String> q = Backend.parseQuery(callbackBody);
        String object = q.get("object");
        if (object == null || !files().containsKey(BUCKET + "/" + object)) throw new Backend.ApiError(Backend.CODE_FAIL, "文件未上传");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("url", fileUrl(BUCKET + "/" + object));
        return d;
    }

    private static String contentType(String key) {
        String k = key.toLowerCase();
        if (k.endsWith(".png")) return "image/png";
        if (k.endsWith(".jpg") || k.endsWith(".jpeg")) return "image/jpeg";
        if (k.endsWith(".gif")) return "image/gif";
        return "application/octet-stream";
    }

    /** A plain picture: a coloured field with a lighter band. */
    static byte[] png(int w, int h, Color c) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, w, h);
        g.setColor(c.brighter());
        g.fillRect(0, h / 3, w, h / 3);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The H5 page: the calls a page makes to the app's bridge, each answer written below it. */
    static String page() {
        String pic = fileUrl("pics/community.png");
        String web = "/web?url=" + java.net.URLEncoder.encode(pageUrl(), StandardCharsets.UTF_8);
        String[][] calls = {
                {"jsCall_getAppDeviceInfo", "null"},
                {"jsCall_getAppAuthStatus", "null"},
                {"jsCall_setNavigationBar", "{navTitle:'社区服务',rightText:'帮助'}"},
                {"jsCall_loadingPage", "{loadingState:1}"},
                {"jsCall_shake", "{start:true,callbackFunctionName:'onShake'}"},
                {"jsCall_saveToSystemPhoto", "{contentType:1,contentUrl:'" + pic + "'}"},
                {"jsCall_selectFile", "{fileType:'1',fileSize:1}"},
                {"callShare", "{type:2,title:'社区服务',description:'邻里通知',webpageUrl:location.href,imageUrl:'" + pic + "'}"},
                {"jsCall_startMapMarker", "{lat:'30.27',lng:'120.15',title:'小区南门'}"},
                {"jsCall_showDialog", "{routePath:'" + web + "'}"},
                {"jsCall_startPageRoute", "{routePath:'" + web + "',callbackFunctionName:'onRouteBack'}"},
                {"jsCall_setResult", "'done'"},
                {"callDial", "'95000100'"},
        };
        StringBuilder js = new StringBuilder();
        for (String[] c : calls) {
            js.append("  b.callHandler('").append(c[0]).append("',").append(c[1])
                    .append(",function(a){show('").append(c[0]).append("',a);});\n");
        }
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>社区服务</title></head>\n<body>\n"
                + "<h3>社区服务</h3><ul id=\"answers\"></ul>\n<script>\n"
                + "function show(n,a){var li=document.createElement('li');li.textContent=n+': '+a;document.getElementById('answers').appendChild(li);}\n"
                + "function run(b){\n" + js + "}\n"
                + "if(window.WebViewJavascriptBridge){run(window.WebViewJavascriptBridge);}"
                + "else{document.addEventListener('WebViewJavascriptBridgeReady',function(e){run(e.bridge);});}\n"
                + "</script>\n</body></html>\n";
    }
}
