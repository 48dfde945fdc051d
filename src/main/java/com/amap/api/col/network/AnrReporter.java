/*
 * Reports crashes, ANRs and info events raised from matching SDK code, and schedules periodic
 * upload jobs. runJob queues a task that, under a lock on the class, builds a ReportConfig from
 * configRef and attaches the given job and a packing pipeline. sendReport builds a message, picks
 * a cache key from the report type and writes an encoded entry through CacheHelper. findTarget and
 * readAnrTrace pick the ReportTarget that owns a stack by keyword matching. readAnrTrace fills the
 * static ring buffer and currentTarget, which reportAnr then reads; these are plain static fields
 * with no locking.
 */
package com.amap.api.col.network;

import android.content.Context;
import android.os.Build;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AnrReporter {
    /**
     * Size of the traceLines ring buffer; with the stop rule in readAnrTrace it keeps the last ten
     * main-thread lines around the first keyword match.
     */
    private static final int TRACE_LINE_CAPACITY = 10;
    /**
     * Only about the last 1,024,000 bytes of the trace file are read; earlier bytes are skipped.
     */
    private static final int MAX_TRACE_FILE_BYTES = 1024000;
    /**
     * Lines counted after the first keyword match before the scan stops.
     */
    private static final int MAX_MAIN_STACK_LINES = 5;
    /**
     * Entry and byte limits (1000 and 4,096,000) passed to applyConfig by both runJob and
     * sendReport.
     */
    private static final int PUL_MAX_ENTRIES = 1000;
    private static final int PUL_MAX_BYTES = 4096000;
    /**
     * 3,600,000 ms is one hour; used as the dz batch interval and as cfg.intervalMs.
     */
    private static final int BATCH_INTERVAL_MS = 3600000;
    /**
     * Held weakly so the stores can be collected; uploadHKey and uploadGKey rebuild them when the
     * reference is null or cleared.
     */
    public static WeakReference<ea> hKeyStore;
    public static WeakReference<ea> gKeyStore;
    /**
     * Read by reportOnce: the first call passes true, every later call false.
     */
    public static boolean firstReport = true;
    // Ring buffer of the last main-thread trace lines; traceIndex is the next write slot.
    public static int traceIndex;
    public static String[] traceLines = new String[TRACE_LINE_CAPACITY];
    /**
     * Counts main-thread lines read after the match; the scan stops once it reaches
     * MAX_MAIN_STACK_LINES.
     */
    public static int matchedCount;
    /**
     * Set by readAnrTrace when a line matches a target's keywords; currentTarget is then the
     * target reportAnr sends to.
     */
    public static boolean targetMatched;
    /**
     * May be null or cleared; both runJob and sendReport pass it to ReportBuilder.buildConfig.
     */
    public static WeakReference<ReportConfig> configRef;
    public static ReportTarget currentTarget;

    public static WeakReference getConfig() {
        return configRef;
    }

    public static void uploadHKey(Context context) {
        if (hKeyStore == null || hKeyStore.get() == null) {
            hKeyStore = new WeakReference<>(new dz(
                context, BATCH_INTERVAL_MS, "hKey", new eb(context)
            ));
        }
        // Queues the hKey store under key cj.OooO0O0, the same key sendReport uses for type 2
        // (ANR) entries.
        runJob(context, hKeyStore.get(), cj.OooO0O0);
    }

    public static void uploadGKey(Context context) {
        if (gKeyStore == null || gKeyStore.get() == null) {
            gKeyStore = new WeakReference<>(new dz(
                context, BATCH_INTERVAL_MS, "gKey", new eb(context)
            ));
        }
        // Uses key cj.OooO00o, shared with type 1 (info) reports in sendReport.
        runJob(context, gKeyStore.get(), cj.OooO00o);
    }

    public static void reportOnce(Context context) {
        // dy receives the flag before it is cleared, so only the first call in the process sees
        // true.
        dy once = new dy(firstReport);
        firstReport = false;
        // Key cj.OooO0OO is the one sendReport uses for type 0 reports.
        runJob(context, once, cj.OooO0OO);
    }

    /**
     * Wraps the job in a task handed to ed.a().b; the config work happens when that task's a()
     * runs, not during this call.
     */
    public static void runJob(final Context context, final ea job, final String key) {
        ee task = new ee() {
            @Override
            public void a() {
                try {
                    // Locking on the class serializes config building and cache syncing across all
                    // queued jobs.
                    synchronized (AnrReporter.class) {
                        ReportConfig cfg = ReportBuilder.buildConfig(getConfig());
                        ReportBuilder.applyConfig(context, cfg, key, PUL_MAX_ENTRIES, PUL_MAX_BYTES, "1");
                        cfg.strategy = job;
                        // The packing pipeline is built only when the config has none, so the
                        // device and app values are read only while building it, not on every job.
                        if (cfg.buffer == null) {
                            cfg.buffer = new LogBatchStage(new JsonPackStage(
                                context,
                                new ReportEncoder(),
                                new GzipStage(new EncryptStage(new RawStage())),
                                "QImtleSI6IiVzIiwicGxhdGZvcm0iOiJhbmRyb2lkIiwiZGl1IjoiJXMiLCJhZGl1IjoiJXMiLCJwa2ciOiIlcyIsIm1vZGVsIjoiJXMiLCJhcHBuYW1lIjoiJXMiLCJhcHB2ZXJzaW9uIjoiJXMiLCJzeXN2ZXJzaW9uIjoiJXMi",
                                DeviceInfo.getDeviceId(context),
                                NetworkInfo.getMacAddress(context),
                                NetworkInfo.getIpAddress(context),
                                DeviceInfo.getImsi(context),
                                Build.MODEL,
                                DeviceInfo.getAppName(context),
                                DeviceInfo.getAppVersion(context),
                                Build.VERSION.RELEASE
                            ));
                        }
                        // Set after the buffer check so every run stamps the one-hour interval
                        // before syncCache.
                        cfg.intervalMs = BATCH_INTERVAL_MS;
                        CacheHelper.syncCache(cfg);
                    }
                } catch (Throwable e) {
                    // Any failure, including in the device lookups, is logged and the job is
                    // dropped; nothing propagates to the queue.
                    ErrorLogger.log(e, "lg", "pul");
                }
            }
        };
        ed.a().b(task);
    }

    public static boolean isTargetActive(ReportTarget target) {
        return target != null && target.isActive();
    }

    /**
     * Returns the first registered callback whose keywords cj.OooO0O0 accepts for the text, else a
     * fixed target chosen by SDK package name in the text, else null.
     */
    public static ReportTarget findTarget(String text) {
        List<bv> callbacks = cj.OooO00o();
        // A null list is treated as empty so the package-name fallbacks below still run.
        if (callbacks == null) {
            callbacks = new ArrayList<>();
        }
        if (text == null || "".equals(text)) {
            return null;
        }
        for (ReportTarget callback : callbacks) {
            if (cj.OooO0O0(callback.getKeywords(), text)) {
                return callback;
            }
        }
        // Reached only when no callback matched; if creating the default target throws, the error
        // is printed and the next check runs.
        if (text.contains("com.amap.api.col")) {
            try {
                return CodecUtil.createDefaultTarget();
            } catch (TargetException e) {
                e.printStackTrace();
            }
        }
        // For example a stack containing com.amap.location.Foo gets the fallback target,
        // initialized before it is returned.
        if (text.contains("com.amap.co") || text.contains("com.amap.opensdk.co") || text.contains("com.amap.location")) {
            try {
                ReportTarget target = CodecUtil.createFallbackTarget();
                target.init();
                return target;
            } catch (TargetException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static void reportException(Context context, Throwable throwable, int type, String cls, String method) {
        String stack = CodecUtil.stackTraceOf(throwable);
        ReportTarget target = findTarget(stack);
        if (!isTargetActive(target)) {
            return;
        }
        // HTML line breaks replace newlines, so a two-line stack becomes one line with a <br/>
        // between.
        String content = stack.replaceAll("\n", "<br/>");
        String type2 = throwable.toString();
        // The throwable's toString() is the description; with cls "A" and method "run" the payload
        // starts "class:A method:run$<br/>" followed by the stack.
        if (type2 != null && !"".equals(type2)) {
            StringBuilder builder = new StringBuilder();
            if (cls != null) {
                builder.append("class:").append(cls);
            }
            if (method != null) {
                builder.append(" method:").append(method).append("$<br/>");
            }
            builder.append(content);
            // type passes through unchanged; sendReport drops any type other than 0, 1 or 2.
            sendReport(context, target, type, type2, builder.toString());
        }
    }

    /**
     * Sends the main-thread ANR trace as a type 2 report to currentTarget, which readAnrTrace sets
     * as a side effect.
     */
    public static void reportAnr(Context context) {
        List<bv> targets = cj.OooO00o();
        if (targets == null || targets.size() == 0) {
            return;
        }
        // Must run before the currentTarget check below; readAnrTrace resets currentTarget and
        // sets it only on a keyword match.
        String trace = readAnrTrace(targets);
        if (trace == null || "".equals(trace)) {
            return;
        }
        if (currentTarget != null) {
            sendReport(context, currentTarget, 2, "ANR", trace);
        }
    }

    /**
     * Rebuilds the ring buffer in write order: after a wrap, slots from traceIndex to the end hold
     * the oldest lines and slots 0 to traceIndex-1 the newest. With traceIndex 3 after wrapping
     * the order is 3..9 then 0..2; before any wrap the slots from traceIndex on are still null and
     * add nothing.
     */
    public static String joinTraceLines() {
        StringBuilder builder = new StringBuilder();
        try {
            for (int i = traceIndex; i < TRACE_LINE_CAPACITY && i <= TRACE_LINE_CAPACITY - 1; i++) {
                if (traceLines[i] != null) {
                    builder.append(traceLines[i]).append("\n");
                }
            }
            for (int i = 0; i < traceIndex; i++) {
                if (traceLines[i] != null) {
                    builder.append(traceLines[i]).append("\n");
                }
            }
        } catch (Throwable e) {
            ErrorLogger.log(e, "alg", "gLI");
        }
        return builder.toString();
    }

    public static String readAnrTrace(List<bv> targets) {
        // Resets all static scan state so a previous call's lines and target never carry into this
        // one.
        traceIndex = 0;
        traceLines = new String[TRACE_LINE_CAPACITY];
        matchedCount = 0;
        targetMatched = false;
        currentTarget = null;
        FileInputStream fileInputStream = null;
        TraceLineReader lineReader = null;
        try {
            File file = new File("/data/anr/traces.txt");
            if (!file.exists()) {
                return null;
            }
            fileInputStream = new FileInputStream(file);
            // available() serves as the file length; for 1,500,000 bytes the stream skips 476,000
            // and reads the tail.
            int length = fileInputStream.available();
            if (length > MAX_TRACE_FILE_BYTES) {
                fileInputStream.skip(length - MAX_TRACE_FILE_BYTES);
            }
            lineReader = new TraceLineReader(fileInputStream, TraceConstants.CHARSET);
            boolean inMainThread = false;
            while (true) {
                String line = lineReader.readLine().trim();
                // A line holding "pid" starts a process section; lines are then skipped,
                // untrimmed, until the main thread's header, which becomes the first stored line.
                if (line.contains("pid")) {
                    while (!line.startsWith("\"main\"")) {
                        line = lineReader.readLine();
                    }
                    inMainThread = true;
                }
                // A blank line after the main thread began ends its stack and the scan.
                if (line.equals("") && inMainThread) {
                    break;
                }
                if (inMainThread) {
                    try {
                        // Wraps the write slot after slot 9 so only the latest ten lines are kept.
                        if (traceIndex > TRACE_LINE_CAPACITY - 1) {
                            traceIndex = 0;
                        }
                        traceLines[traceIndex] = line;
                        traceIndex++;
                    } catch (Throwable e) {
                        ErrorLogger.log(e, "alg", "aDa");
                    }
                    // Checked after storing: with the match on line L0, lines L1 to L5 raise
                    // matchedCount to 5 and L6 is stored before the break, so the buffer ends with
                    // the match, six later lines and up to three earlier ones.
                    if (matchedCount == MAX_MAIN_STACK_LINES) {
                        break;
                    }
                    // Until a match, each line is tested against every target; the first target
                    // for which cj.OooO0OO(keywords, line) is true wins, and counting starts with
                    // the next line.
                    if (!targetMatched) {
                        for (ReportTarget target : targets) {
                            if (cj.OooO0OO(target.getKeywords(), line)) {
                                targetMatched = true;
                                currentTarget = target;
                                break;
                            }
                        }
                        continue;
                    }
                    matchedCount++;
                }
            }
        } catch (EOFException ignored) {
        } catch (FileNotFoundException ignored) {
        } catch (Throwable e) {
            ErrorLogger.log(e, "alg", "getA");
        } finally {
            // The reader is closed before the stream; each close has its own guard so one failing
            // close does not skip the other.
            if (lineReader != null) {
                try {
                    lineReader.close();
                } catch (Throwable e) {
                    ErrorLogger.log(e, "alg", "getA");
                }
            }
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Throwable e) {
                    ErrorLogger.log(e, "alg", "getA");
                }
            }
        }
        // The catches above return nothing, so a scan cut off by end of input still yields its
        // buffer when a target was matched; otherwise null.
        if (targetMatched) {
            return joinTraceLines();
        }
        return null;
    }

    /**
     * Builds a report message and writes it as an encoded cache entry; nothing is sent here, and
     * failures while encoding or writing are swallowed.
     */
    public static void sendReport(Context context, ReportTarget target, int type, String description, String payload) {
        String sessionId = ReportBuilder.newSessionId();
        String body = ReportBuilder.buildSessionInfo(context, target);
        DeviceInfo.init(context);
        String message = ReportBuilder.buildPayload(body, sessionId, type, description, payload);
        // An empty message stops the report before any key or config is touched.
        if (message == null || "".equals(message)) {
            return;
        }
        // The cache entry key comes from the raw payload, not the full message.
        String normalized = StringUtil.keyOf(payload);
        String key;
        // Type maps to the key of an upload job: 1 to the gKey job's, 2 to the hKey job's, 0 to
        // reportOnce's; any other type is dropped.
        if (type == 1) {
            key = cj.OooO00o;
        } else if (type == 2) {
            key = cj.OooO0O0;
        } else if (type == 0) {
            key = cj.OooO0OO;
        } else {
            return;
        }
        ReportConfig cfg = ReportBuilder.buildConfig(configRef);
        ReportBuilder.applyConfig(context, cfg, key, PUL_MAX_ENTRIES, PUL_MAX_BYTES, "1");
        // The encoding pipeline is attached only when the config has none and is reused after
        // that.
        if (cfg.encryptor == null) {
            cfg.encryptor = new EncodeStage(new GzipStage(new EncryptStage(new RawStage())));
        }
        try {
            // Newlines in the whole message, not only the payload, become <br/> before encoding.
            byte[] encoded = CodecUtil.toBytes(message.replaceAll("\n", "<br/>"));
            CacheHelper.writeCacheEntry(normalized, encoded, cfg);
        } catch (Throwable ignored) {
        }
    }

    /**
     * The type argument becomes sendReport's description and description becomes its payload; the
     * report type is always 1.
     */
    public static void reportInfo(ReportTarget target, Context context, String type, String description) {
        if (!isTargetActive(target)) {
            return;
        }
        if (type == null || "".equals(type)) {
            return;
        }
        sendReport(context, target, 1, type, description);
    }
}
