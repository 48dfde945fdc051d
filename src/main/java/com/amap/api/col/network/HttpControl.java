/*
 * Gates SDK network requests with rules that a server supplies. applyRules loads each key's rules
 * from encrypted preferences into apiRules on first use. It then throws when a time-window block
 * rule fires, and otherwise rewrites the url's host. updateRules persists new rules, or clears
 * them. Separately, cacheResponse remembers responses that carry an "nb" header, and
 * getCachedResponse returns them until they expire so callers can skip the request. Blocks and
 * host rewrites become JSON events: block events are batched in pendingLogs and uploaded in
 * groups, while other events upload at once. All state lives in static maps shared across threads,
 * and most methods catch their own failures and fall back to the unchanged url or null.
 */
package com.amap.api.col.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Applies server-provided HTTP control rules to SDK requests (time-window blocking and
 * domain rewriting), honours short-lived "nb" blocking responses and reports these events.
 */
public final class HttpControl {
    /**
     * Keyed either by "app" for a whole-app block or by a url path for a single-path block; each
     * entry carries an elapsedRealtime deadline.
     */
    public static volatile ConcurrentHashMap<String, CachedResponse> responseCache = new ConcurrentHashMap<String, CachedResponse>(8);
    /**
     * Parsed rule sets, keyed by the same key that applyRules receives as apiUrl and that
     * updateRules takes from config.name.
     */
    public static volatile ConcurrentHashMap<String, RuleSet> apiRules = new ConcurrentHashMap<String, RuleSet>(8);
    /**
     * Keys whose persisted rules have already been read. A key is added before the read, so a
     * failed or empty read is not retried for that key.
     */
    public static volatile List<String> loadedKeys = Collections.synchronizedList(new ArrayList<String>(8));
    /**
     * Hosts already reported as rewritten, mapped to their new host, so that reportDomainMapping
     * sends one event per host.
     */
    public static ConcurrentHashMap<String, String> reportedDomains = new ConcurrentHashMap<String, String>(8);
    /**
     * Shared generator; isPeriodBlocked reseeds it on every call.
     */
    public static Random random = new Random();
    /**
     * Block events waiting for a batch upload; reportBlock flushes it once it reaches 15 records.
     */
    public static List<LogRecord> pendingLogs = Collections.synchronizedList(new ArrayList<LogRecord>(16));

    /**
     * Returns a still valid blocking response stored for the whole app or for the path of the url.
     */
    public static dg getCachedResponse(String uri, String service) {
        try {
            if (responseCache == null) {
                return null;
            }
            // The app-wide entry takes precedence: while it exists, path entries are not
            // consulted. If it has expired it is removed, and this call returns null without
            // checking the path.
            if (responseCache.containsKey("app")) {
                CachedResponse cachedResponse = responseCache.get("app");
                // Expiry uses elapsedRealtime, matching how cacheResponse sets the deadline, so
                // wall-clock changes do not extend or shorten a block.
                if (SystemClock.elapsedRealtime() <= cachedResponse.expireTime) {
                    dg response = cachedResponse.response;
                    if (response != null) {
                        // The returned response is marked not cacheable before it is handed back.
                        response.cacheable = false;
                    }
                    reportBlock(true, service, uri, 1);
                    return response;
                }
                responseCache.remove("app");
            } else {
                // Path lookup needs a url; with none there is nothing to match.
                if (TextUtils.isEmpty(uri)) {
                    return null;
                }
                Uri parsed = Uri.parse(uri);
                if (parsed != null) {
                    String path = parsed.getPath();
                    // Matched by exact path, as stored by cacheResponse from URL.getPath(), e.g.
                    // "/v3/geo" for a url ending in "/v3/geo?key=1".
                    if (responseCache.containsKey(path)) {
                        CachedResponse cachedResponse = responseCache.get(path);
                        if (SystemClock.elapsedRealtime() <= cachedResponse.expireTime) {
                            dg response = cachedResponse.response;
                            if (response != null) {
                                response.cacheable = false;
                            }
                            reportBlock(true, service, uri, 2);
                            return response;
                        }
                        responseCache.remove(path);
                    }
                }
            }
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Stores the response when it carries an "nb" header of the form "level#seconds":
     * level 1 blocks the whole app, level 2 only the path of the url.
     */
    public static void cacheResponse(URL url, dg httpResponse) {
        try {
            if (responseCache == null) {
                responseCache = new ConcurrentHashMap<String, CachedResponse>(8);
            }
            // Only responses with an "nb" header are stored; all others leave the cache untouched.
            if (httpResponse.headers == null || !httpResponse.headers.containsKey("nb")) {
                return;
            }
            List<String> list = httpResponse.headers.get("nb");
            if (list == null || list.size() <= 0) {
                return;
            }
            // Only the first header value is read. For example, "1#60" gives level 1 and 60
            // seconds, while "2" alone has fewer than two parts and is ignored.
            String[] parts = list.get(0).split("#");
            if (parts.length < 2) {
                return;
            }
            // A non-numeric part throws NumberFormatException, which is caught below, so nothing
            // is cached.
            int level = Integer.parseInt(parts[0]);
            long seconds = Integer.parseInt(parts[1]);
            CachedResponse cachedResponse = new CachedResponse();
            cachedResponse.response = httpResponse;
            // Zero or negative seconds fall back to 30, so "2#0" blocks the path for 30 s.
            if (seconds <= 0) {
                seconds = 30;
            }
            cachedResponse.expireTime = SystemClock.elapsedRealtime() + (seconds * 1000L);
            // Other levels, or level 2 without a url, build the entry but never store it.
            if (level == 1) {
                responseCache.put("app", cachedResponse);
            } else if (level == 2 && url != null) {
                responseCache.put(url.getPath(), cachedResponse);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Loads the stored rules for the SDK once, throws when the request is blocked
     * and otherwise returns the url with its domain rewritten if a mapping exists.
     */
    public static synchronized String applyRules(String group, String apiUrl) throws NetException {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            // With a missing url or key, the url is returned untouched and no rules are loaded.
            if (TextUtils.isEmpty(apiUrl) || TextUtils.isEmpty(group)) {
                return group;
            }
            Context context = SdkContext.context;
            try {
                if (loadedKeys == null) {
                    loadedKeys = Collections.synchronizedList(new ArrayList<String>(8));
                }
                // Persisted rules are read at most once per key, so rules saved by updateRules in
                // an earlier process apply from the first request of this one.
                if (context != null && !loadedKeys.contains(apiUrl)) {
                    loadedKeys.add(apiUrl);
                    String storedRules = SecurePrefs.getEncryptedString(context, "Yb3Blbl9odHRwX2NvbnRyb2w", apiUrl);
                    if (!TextUtils.isEmpty(storedRules)) {
                        storeRules(apiUrl, new JSONObject(storedRules));
                    }
                }
            } catch (Throwable e) {
                SpErrorLogger.logError(e, "hlUtil", "llhl");
            }
            // Keys without rules pass the url through unchanged.
            if (apiRules == null || apiRules.size() <= 0) {
                return group;
            }
            if (!apiRules.containsKey(apiUrl)) {
                return group;
            }
            RuleSet ruleSet = apiRules.get(apiUrl);
            if (ruleSet == null) {
                return group;
            }
            // Blocking is checked before rewriting, so a blocked request never reaches
            // rewriteDomain and reports no domain event.
            if (isBlockedByRules(group, ruleSet, apiUrl)) {
                throw new NetException("服务QPS超限");
            }
            return rewriteDomain(group, ruleSet, apiUrl);
        } catch (NetException e) {
            throw e;
        } catch (Throwable e) {
            SpErrorLogger.logError(e, "hlUtil", "pcr");
            return group;
        }
    }

    /**
     * Replaces a key's rules. A null object, or one whose "able" is not true, clears both the
     * in-memory and the persisted rules. Otherwise the JSON is persisted first and then parsed
     * into apiRules.
     */
    public static synchronized void updateRules(bv config, JSONObject rules) {
        if (config == null) {
            return;
        }
        try {
            String apiPath = config.name;
            if (TextUtils.isEmpty(apiPath)) {
                return;
            }
            if (rules == null) {
                clearRules(apiPath);
                return;
            }
            // A missing "able" goes to parseBoolean with default false, so rules have to be
            // switched on explicitly.
            if (!SdkContext.parseBoolean(rules.optString("able", null), false)) {
                clearRules(apiPath);
                return;
            }
            Context context = SdkContext.context;
            // Persisting under the key lets applyRules restore these rules in a later process
            // through loadedKeys.
            SecurePrefs.putEncryptedString(context, "Yb3Blbl9odHRwX2NvbnRyb2w", apiPath, rules.toString());
            storeRules(apiPath, rules);
        } catch (Throwable e) {
            SpErrorLogger.logError(e, "hlUtil", "par");
        }
    }

    /**
     * Removes the key from both apiRules and the encrypted preference store, so it is neither
     * applied now nor reloaded later.
     */
    public static synchronized void clearRules(String key) {
        try {
            if (apiRules.containsKey(key)) {
                apiRules.remove(key);
            }
            Context context = SdkContext.context;
            SharedPreferences.Editor editor = SecurePrefs.getEditor(context, "Yb3Blbl9odHRwX2NvbnRyb2w");
            SecurePrefs.removePref(editor, key);
            SecurePrefs.applyEditor(editor);
        } catch (Throwable e) {
            SpErrorLogger.logError(e, "hlUtil", "rc");
        }
    }

    /**
     * Fills ruleSet.blockRules from the "block" array. Each entry maps a normalised api path to
     * its list of time periods. When "block" is absent, the rule set keeps its initial empty map.
     */
    public static void parseBlockRules(RuleSet ruleSet, JSONObject rules) {
        try {
            JSONArray blocks = rules.optJSONArray("block");
            if (blocks == null) {
                return;
            }
            HashMap hashMap = new HashMap(8);
            for (int i = 0; i < blocks.length(); i++) {
                JSONObject block = blocks.optJSONObject(i);
                if (block != null) {
                    String api = block.optString("api");
                    if (!TextUtils.isEmpty(api)) {
                        // Normalises to a leading slash and no trailing slash, so "v3/geo/"
                        // becomes "/v3/geo" and matches Uri.getPath() in isBlockedByRules.
                        if (!api.startsWith("/")) {
                            api = "/".concat(api);
                        }
                        if (api.endsWith("/")) {
                            api = api.substring(0, api.length() - 1);
                        }
                        JSONArray periods = block.optJSONArray("periods");
                        ArrayList arrayList = new ArrayList();
                        for (int j = 0; j < periods.length(); j++) {
                            JSONObject period = periods.optJSONObject(j);
                            if (period != null) {
                                PeriodRule periodRule = new PeriodRule();
                                periodRule.beginTime = period.optString("begin");
                                periodRule.durationSec = period.optInt("duration");
                                periodRule.percent = period.optDouble("percent");
                                arrayList.add(periodRule);
                            }
                        }
                        // A repeated api path overwrites the earlier entry's periods.
                        hashMap.put(api, arrayList);
                    }
                }
            }
            ruleSet.blockRules = hashMap;
        } catch (Throwable e) {
            SpErrorLogger.logError(e, "hlUtil", "pbr");
        }
    }

    /**
     * Copies the "domainMap" object into ruleSet.domainMap as old authority to new authority. When
     * the object is absent, the initial empty map stays.
     */
    public static void parseDomainMap(RuleSet ruleSet, JSONObject rules) {
        try {
            JSONObject domainMap = rules.optJSONObject("domainMap");
            if (domainMap == null) {
                return;
            }
            JSONArray names = domainMap.names();
            if (names == null) {
                return;
            }
            HashMap hashMap = new HashMap(8);
            int length = names.length();
            for (int i = 0; i < length; i++) {
                String name = names.optString(i);
                hashMap.put(name, domainMap.optString(name));
            }
            ruleSet.domainMap = hashMap;
        } catch (Throwable e) {
            SpErrorLogger.logError(e, "hlUtil", "pdr");
        }
    }

    /**
     * Recreates the map if it has been nulled, then stores or replaces the rule set for the key.
     */
    public static void putRules(String key, RuleSet ruleSet) {
        try {
            if (apiRules == null) {
                apiRules = new ConcurrentHashMap<String, RuleSet>(8);
            }
            apiRules.put(key, ruleSet);
        } catch (Throwable e) {
            SpErrorLogger.logError(e, "hlUtil", "ucr");
        }
    }

    /**
     * True when any period in the list is currently blocking; null or empty lists never block.
     */
    public static boolean isBlocked(List<PeriodRule> list) {
        if (list != null && list.size() > 0) {
            Iterator<PeriodRule> it = list.iterator();
            while (it.hasNext()) {
                if (isPeriodBlocked(it.next())) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * A "*" entry makes every period of every entry apply to all requests;
     * otherwise only the periods of the request path are checked.
     */
    public static boolean isBlockedByRules(String url, RuleSet ruleSet, String sdkName) {
        try {
            Map map = ruleSet.blockRules;
            if (map == null || map.size() <= 0) {
                return false;
            }
            // With a "*" key, periods listed under every key, specific paths included, are tested
            // against every request, and any hit is reported as level 1.
            if (map.containsKey("*")) {
                for (Map.Entry entry : (Iterable<Map.Entry>) map.entrySet()) {
                    if (isBlocked((List) entry.getValue())) {
                        reportBlock(false, sdkName, url, 1);
                        return true;
                    }
                }
                return false;
            }
            // Without "*", only an exact path match counts, and a hit is reported as level 2.
            String path = Uri.parse(url).getPath();
            if (!map.containsKey(path) || !isBlocked((List) map.get(path))) {
                return false;
            }
            reportBlock(false, sdkName, url, 2);
            return true;
        } catch (Throwable e) {
            SpErrorLogger.logError(e, "hlUtil", "inb");
            return false;
        }
    }

    /**
     * Inside the period a percent of 0 blocks every request, 1 blocks none,
     * and values between block a random share of requests.
     */
    public static boolean isPeriodBlocked(PeriodRule periodRule) {
        // percent is the share of requests that pass: nextDouble() > percent means blocked. So 0.7
        // blocks about 30%, any value above 1 blocks none, and a negative value blocks all.
        if (periodRule == null) {
            return false;
        }
        double percent = periodRule.percent;
        // A percent of exactly 1 passes everything, so the time window is not even evaluated.
        if (percent == 1.0d) {
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(periodRule.beginTime) || periodRule.durationSec <= 0) {
            return false;
        }
        // Elapsed time since the parsed begin time. With begin "08:00:00" and duration 3600, a
        // request at 08:30:00 gives 1,800,000 ms, which is inside the window.
        long timeInMillis = currentTimeMillis - CodecUtil.parseTime(periodRule.beginTime, "HH:mm:ss").getTimeInMillis();
        // Both ends are exclusive: exactly at the begin time or at begin plus duration, nothing is
        // blocked.
        if (timeInMillis <= 0 || timeInMillis >= periodRule.durationSec * 1000) {
            return false;
        }
        double passPercent = periodRule.percent;
        if (passPercent == 0.0d) {
            return true;
        }
        if (random == null) {
            random = new Random();
        }
        // Reseeding from a random UUID hash plus the current time makes each decision independent
        // of earlier calls on the shared generator.
        random.setSeed(UUID.randomUUID().hashCode() + currentTimeMillis);
        return random.nextDouble() > passPercent;
    }

    /**
     * Replaces the url's authority when domainMap has it as a key. Path, query and scheme are kept
     * by buildUpon. The authority includes any port, so "host-a:8080" matches only a key with that
     * port.
     */
    public static String rewriteDomain(String url, RuleSet ruleSet, String sdkName) {
        try {
            Map map = ruleSet.domainMap;
            if (map == null || map.size() <= 0) {
                return url;
            }
            Uri parse = Uri.parse(url);
            String authority = parse.getAuthority();
            if (!map.containsKey(authority)) {
                return url;
            }
            String newAuthority = (String) map.get(authority);
            Uri.Builder buildUpon = parse.buildUpon();
            buildUpon.authority(newAuthority);
            url = buildUpon.toString();
            reportDomainMapping(sdkName, authority, newAuthority);
            return url;
        } catch (Throwable e) {
            SpErrorLogger.logError(e, "hlUtil", "pdr");
            return url;
        }
    }

    /**
     * Builds a fresh RuleSet from the JSON and replaces the key's entry. Both maps start non-null,
     * so a JSON with neither section still stores a rule set whose empty maps block and rewrite
     * nothing.
     */
    public static void storeRules(String key, JSONObject rules) {
        try {
            RuleSet ruleSet = new RuleSet();
            parseBlockRules(ruleSet, rules);
            parseDomainMap(ruleSet, rules);
            if (ruleSet.domainMap != null || ruleSet.blockRules != null) {
                putRules(key, ruleSet);
            } else {
                clearRules(key);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Queues a block event and uploads the queue once it holds 15 records.
     */
    public static void reportBlock(boolean fromResponse, String sdkName, String url, int blockLevel) {
        try {
            Context context = SdkContext.context;
            if (context != null && !TextUtils.isEmpty(sdkName) && !TextUtils.isEmpty(url)) {
                JSONObject event = new JSONObject();
                event.put("timestamp", System.currentTimeMillis());
                String version = ResourceKeys.getSdkVersion(sdkName);
                // fromResponse distinguishes blocks served from the "nb" cache from blocks decided
                // by local period rules. blockLevel is 1 for app-wide or "*" blocks and 2 for path
                // blocks.
                if (fromResponse) {
                    event.put("type", ResourceKeys.eventTypeServerBlock);
                } else {
                    event.put("type", ResourceKeys.eventTypeLocalBlock);
                }
                event.put("name", sdkName);
                event.put("version", version);
                event.put("uri", Uri.parse(url).getPath());
                event.put("blockLevel", blockLevel);
                String payload = event.toString();
                if (TextUtils.isEmpty(payload)) {
                    return;
                }
                // Every record built here and in the two reporting methods below uses the same
                // four constructor arguments; only the JSON payload differs.
                LogRecord logRecord = new LogRecord(context, "core", "2.0", "O005");
                logRecord.setPayload(payload);
                if (pendingLogs == null) {
                    pendingLogs = Collections.synchronizedList(new ArrayList<LogRecord>(16));
                }
                // Adding and flushing under one lock keeps the size check and the drain together.
                // flushLogs then calls drainPendingLogs, which locks the same list again; Java
                // monitors are re-entrant, so this does not deadlock.
                synchronized (pendingLogs) {
                    pendingLogs.add(logRecord);
                    if (pendingLogs.size() >= 15) {
                        flushLogs();
                    }
                }
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Reports each rewritten host only once.
     */
    public static void reportDomainMapping(String sdkName, String host, String newHost) {
        try {
            Context context = SdkContext.context;
            if (context != null && !TextUtils.isEmpty(sdkName)) {
                if (reportedDomains == null) {
                    reportedDomains = new ConcurrentHashMap<String, String>(8);
                }
                // The check and the put share one lock, so two threads rewriting the same host
                // report it only once. A later mapping of that host to another target is not
                // reported.
                synchronized (reportedDomains) {
                    if (reportedDomains.containsKey(host)) {
                        return;
                    }
                    reportedDomains.put(host, newHost);
                }
                JSONObject event = new JSONObject();
                event.put("timestamp", System.currentTimeMillis());
                event.put("type", ResourceKeys.eventTypeDomainRewrite);
                event.put("name", sdkName);
                event.put("version", ResourceKeys.getSdkVersion(sdkName));
                event.put("hostname", host + "#" + newHost);
                String payload = event.toString();
                if (TextUtils.isEmpty(payload)) {
                    return;
                }
                LogRecord logRecord = new LogRecord(context, "core", "2.0", "O005");
                logRecord.setPayload(payload);
                // Uploaded right away rather than queued in pendingLogs.
                LogUploader.uploadRecord(logRecord, context);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Sends a single event that records whether the named SDK is enabled or disabled, and uploads
     * it at once.
     */
    public static void reportSdkEvent(boolean enabled, String sdkName) {
        try {
            Context context = SdkContext.context;
            if (context == null || TextUtils.isEmpty(sdkName)) {
                return;
            }
            JSONObject event = new JSONObject();
            event.put("timestamp", Long.valueOf(System.currentTimeMillis()));
            if (enabled) {
                event.put("type", ResourceKeys.eventTypeEnabled);
            } else {
                event.put("type", ResourceKeys.eventTypeDisabled);
            }
            event.put("name", sdkName);
            event.put("version", ResourceKeys.getSdkVersion(sdkName));
            String payload = event.toString();
            LogRecord logRecord = new LogRecord(context, "core", "2.0", "O005");
            logRecord.setPayload(payload);
            LogUploader.uploadRecord(logRecord, context);
        } catch (Throwable e) {
        }
    }

    /**
     * Returns a copy of the queued records and empties the queue, or null when nothing is queued.
     * The copy lets the upload run on a list that later reportBlock calls cannot change.
     */
    public static List<LogRecord> drainPendingLogs() {
        try {
            synchronized (pendingLogs) {
                if (pendingLogs != null && pendingLogs.size() > 0) {
                    ArrayList<LogRecord> arrayList = new ArrayList<LogRecord>();
                    arrayList.addAll(pendingLogs);
                    pendingLogs.clear();
                    return arrayList;
                }
                return null;
            }
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Uploads everything currently queued. Without a context the queue is kept and nothing is
     * drained.
     */
    public static void flushLogs() {
        try {
            Context context = SdkContext.context;
            if (context == null) {
                return;
            }
            LogUploader.uploadRecords(drainPendingLogs(), context);
        } catch (Throwable e) {
        }
    }

    /**
     * One blocking window: begin time as "HH:mm:ss", length in seconds, and the share of requests
     * allowed through.
     */
    public static final class PeriodRule {
        public String beginTime;
        public int durationSec;
        public double percent;
    }

    /**
     * Parsed rules for one key: block periods by normalised path, with "*" meaning all paths, and
     * host rewrites by authority.
     */
    public static final class RuleSet {
        public Map<String, List<PeriodRule>> blockRules = new HashMap<String, List<PeriodRule>>(8);
        public Map<String, String> domainMap = new HashMap<String, String>(8);

        /**
         * Two rule sets are equal when both maps are equal; PeriodRule does not override equals,
         * so period lists compare by identity of their elements.
         */
        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o != null && RuleSet.class == o.getClass()) {
                RuleSet other = (RuleSet) o;
                if (blockRules.equals(other.blockRules) && domainMap.equals(other.domainMap)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Adds the hash codes of both maps, counting a null map as 0.
         */
        @Override
        public final int hashCode() {
            Map<String, List<PeriodRule>> rules = blockRules;
            int hash = rules != null ? rules.hashCode() : 0;
            Map<String, String> domains = domainMap;
            return hash + (domains != null ? domains.hashCode() : 0);
        }
    }

    /**
     * A stored "nb" response and the elapsedRealtime millisecond time after which
     * getCachedResponse discards it.
     */
    public static final class CachedResponse {
        public dg response;
        public long expireTime;
    }
}
