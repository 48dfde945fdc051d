/*
 * Routes of the backend stand-in for the map SDK's log server, part of the plain stand-in in
 * Backend.java: the batch upload the SDK's network pieces (NetworkExecutor, CacheHelper) send.
 * The real upload address is not in the tree; this path is the stand-in's own. It answers in the
 * log server's own form ({code, ...}, 1 = taken), not as BaseResult.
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
import java.util.zip.GZIPInputStream;

public final class SdkNetRoutes {

    /** The batches taken, as sent. */
    static final List<byte[]> BATCHES = Collections.synchronizedList(new ArrayList<>());

    /** The batches the log server has taken so far. */
    public static List<byte[]> batches() {
        return new ArrayList<>(BATCHES);
    }

    static boolean unpacks(byte[] body) {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(body))) {
            while (in.read() != -1) {
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    static void register() {
        // Log batch upload. Body: the gzip-packed batch, Content-Type application/zip -> {code: 1,
        // size: bytes taken} and the batch is kept; another content type or a body that does not
        // unpack -> {code: 0, msg} and nothing is kept.
        Backend.route("POST", "/sdk/log/upload", r -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            String type = r.header("Content-Type");
            if (type == null || !type.startsWith("application/zip") || !unpacks(r.bytes)) {
                answer.put("code", 0);
                answer.put("msg", "not a zip batch");
            } else {
                BATCHES.add(r.bytes);
                answer.put("code", 1);
                answer.put("size", r.bytes.length);
            }
            return new Backend.Raw("application/json;charset=UTF-8", Backend.Json.write(answer).getBytes(StandardCharsets.UTF_8));
        });
    }
}
