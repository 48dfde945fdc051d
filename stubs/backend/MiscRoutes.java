/*
 * Routes of the backend stand-in for the open-screen ad setting, the ad server and the log and
 * crash uploads (part of the plain stand-in in Backend.java).
 */
package backend;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class MiscRoutes {

    /** The open-screen ad is on, except in these city codes (comma-separated, as the app reads it). */
    static final boolean OPEN_SCREEN_STATE = true;
    public static final String OPEN_SCREEN_OFF_CITIES = "0755,0571";

    /** Seeded ads: device type -> {ad_id, ad_url, dua, crc}. */
    static final Map<String, List<Map<String, Object>>> ADS = new LinkedHashMap<>();

    /** An upload the stand-in received: its folder (filePath part), file name and the zip's entries. */
    public static final class Upload {
        public final String filePath;
        public final String fileName;
        public final List<String> entries;

        Upload(String filePath, String fileName, List<String> entries) {
            this.filePath = filePath;
            this.fileName = fileName;
            this.entries = entries;
        }
    }

    /** Uploads received, oldest first. */
    public static final List<Upload> UPLOADS = Collections.synchronizedList(new ArrayList<>());

    static {
        List<Map<String, Object>> phone = new ArrayList<>();
        phone.add(ad("ad1001", "/ads/spring.mp4", 15));
        phone.add(ad("ad1002", "/ads/notice.jpeg", 5));
        phone.add(ad("ad1003", "/ads/old.jpg", 5));
        ADS.put("android", phone);
    }

    private static Map<String, Object> ad(String id, String path, int dua) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ad_id", id);
        m.put("ad_url", "http://mock-api.example" + path);
        m.put("dua", dua);
        m.put("crc", Integer.toHexString((id + path).hashCode()));
        return m;
    }

    private MiscRoutes() {
    }

    static void register() {
        // Open-screen ad setting. GET / (no body) -> {openScreenState: Boolean, openScreenCity: "code,code"}.
        Backend.route("GET", "/", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("openScreenState", OPEN_SCREEN_STATE);
            data.put("openScreenCity", OPEN_SCREEN_OFF_CITIES);
            return data;
        });

        // Ads of a device. GET /ad/list?deviceId=&deviceType= -> [{ad_id, ad_url, dua, crc}]; an unknown type has none.
        Backend.route("GET", "/ad/list", r -> {
            String deviceId = r.query.get("deviceId");
            if (deviceId == null || deviceId.isEmpty()) throw new Backend.ApiError(Backend.CODE_FAIL, "缺少参数 deviceId");
            List<Map<String, Object>> ads = ADS.get(r.query.get("deviceType"));
            return ads == null ? new ArrayList<>() : ads;
        });

        // Log or crash zip. Multipart {filePath: "log"|"crash", file: <name>.zip} -> the stored path (String).
        Backend.route("POST", "/encryptBack/ws/apptool/mpfile/upload", r -> {
            Map<String, byte[]> files = new LinkedHashMap<>();
            Map<String, String> fields = multipart(r, files);
            String filePath = fields.get("filePath");
            if (filePath == null || files.isEmpty()) throw new Backend.ApiError(Backend.CODE_FAIL, "缺少文件");
            String fileName = files.keySet().iterator().next();
            List<String> entries = new ArrayList<>();
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(files.get(fileName)))) {
                for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) entries.add(e.getName());
            } catch (IOException e) {
                throw new Backend.ApiError(Backend.CODE_FAIL, "不是zip文件");
            }
            UPLOADS.add(new Upload(filePath, fileName, entries));
            Backend.log("upload " + filePath + "/" + fileName + " " + entries);
            return "/" + filePath + "/" + fileName;
        });
    }

    /** Splits a multipart/form-data body: plain fields are returned, file parts go into files (name -> bytes). */
    private static Map<String, String> multipart(Backend.Request r, Map<String, byte[]> files) throws Backend.ApiError {
        String type = r.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) throw new Backend.ApiError(Backend.CODE_FAIL, "不是multipart请求");
        byte[] delimiter = ("--" + type.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = r.bytes;
        Map<String, String> fields = new LinkedHashMap<>();
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2; // past the boundary and its CRLF
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) break;
            String part = new String(body, partStart, next - partStart, StandardCharsets.ISO_8859_1);
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd >= 0) {
                String head = part.substring(0, headEnd);
                int contentStart = partStart + headEnd + 4;
                int contentEnd = next - 2; // before the CRLF ahead of the boundary
                String name = attribute(head, "name");
                String fileName = attribute(head, "filename");
                if (fileName != null) {
                    byte[] content = new byte[contentEnd - contentStart];
                    System.arraycopy(body, contentStart, content, 0, content.length);
                    files.put(fileName, content);
                } else if (name != null) {
                    fields.put(name, new String(body, contentStart, contentEnd - contentStart, StandardCharsets.UTF_8));
                }
            }
            start = next;
        }
        return fields;
    }

    private static String attribute(String head, String key) {
        int at = head.indexOf(" " + key + "=\"");
        if (at < 0) at = head.indexOf(";" + key + "=\"");
        if (at < 0) return null;
        int from = at + key.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
