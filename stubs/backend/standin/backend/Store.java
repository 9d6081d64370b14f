// Stand-in for the app's backend: the in-memory stores, loaded from seed.json and written by the calls.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

/**
 * One list of JSON objects per entity ("tables"), named as the arrays of seed.json: terms, partners, users, contacts,
 * amcs, schemes, holdings, holdingTxns, orders, sips, iins, uccs, mandates, codes, assetTypes, shares,
 * insuranceCompanies, insurancePolicies, assets, liabilities, insurances, goals, goalFolioMap, inbox,
 * pushNotifications, chat, knowledgeBox, recommendations. Written by the calls only: otps, pins, termsAccepted,
 * kbHits, referrals, reports, pushFlags, logs. Issued tokens (API and log upload) are a set of their own.
 */
public final class Store {

    /** Where the seed is read from: system property standin.backend.seed, else stubs/backend/seed.json, else the class path. */
    public static final String SEED_PROPERTY = "standin.backend.seed";

    private static final Gson GSON = new Gson();

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, JsonElement> lastRequests = new LinkedHashMap<>();
    private final Map<String, List<JsonElement>> requests = new LinkedHashMap<>();
    private final Set<String> tokens = new LinkedHashSet<>();
    private JsonObject settings = new JsonObject();
    private final AtomicLong sequence = new AtomicLong(100000);
    private final JsonObject seed;

    Store(JsonObject seed) {
        this.seed = seed;
        reset();
    }

    /** Empties every store and loads the seed again. Issued tokens are kept, so a running app stays signed in. */
    public synchronized void reset() {
        tables.clear();
        lastRequests.clear();
        requests.clear();
        sequence.set(100000);
        settings = seed.has("settings") ? seed.getAsJsonObject("settings").deepCopy() : new JsonObject();
        JsonObject defaults = seed.has("schemeDefaults") ? seed.getAsJsonObject("schemeDefaults") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = table(e.getKey());
            for (JsonElement el : e.getValue().getAsJsonArray()) {
                JsonObject row = el.getAsJsonObject().deepCopy();
                if (e.getKey().equals("schemes")) {
                    JsonObject merged = defaults.deepCopy();
                    for (Map.Entry<String, JsonElement> f : row.entrySet()) merged.add(f.getKey(), f.getValue());
                    row = merged;
                }
                rows.add(row);
            }
        }
    }

    /** The rows of one store, created empty when first named. */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    public JsonObject settings() {
        return settings;
    }

    /** The first row of a store whose key equals the value (numbers and strings compare by text). */
    public JsonObject find(String table, String key, Object value) {
        String v = value == null ? "" : String.valueOf(value);
        synchronized (table(table)) {
            for (JsonObject row : table(table)) {
                if (s(row, key).equalsIgnoreCase(v) && !v.isEmpty()) return row;
            }
        }
        return null;
    }

    public List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (table(table)) {
            for (JsonObject row : table(table)) if (test.test(row)) out.add(row);
        }
        return out;
    }

    public List<JsonObject> where(String table, String key, Object value) {
        String v = String.valueOf(value);
        return where(table, row -> s(row, key).equalsIgnoreCase(v));
    }

    public long nextId() {
        return sequence.incrementAndGet();
    }

    // ----- requests and tokens -----

    synchronized void recordRequest(String path, JsonElement body) {
        lastRequests.put(path, body);
        requests.computeIfAbsent(path, k -> new ArrayList<>()).add(body);
    }

    /** The last JSON body received on a path (without leading slash, trimmed), or null. */
    public synchronized JsonElement lastRequest(String path) {
        return lastRequests.get(path);
    }

    /** Every JSON body received on a path, oldest first. */
    public synchronized List<JsonElement> requests(String path) {
        return new ArrayList<>(requests.getOrDefault(path, Collections.emptyList()));
    }

    synchronized String issueToken() {
        String token = "T" + Long.toHexString(System.nanoTime()) + Long.toHexString(nextId());
        tokens.add(token);
        return token;
    }

    public synchronized Set<String> tokens() {
        return new LinkedHashSet<>(tokens);
    }

    /** The OTP last issued by activate for this mobile number, or null. */
    public String lastOtp(String mobileNo) {
        JsonObject row = null;
        for (JsonObject o : where("otps", "mobileNo", mobileNo)) row = o;
        return row == null ? null : s(row, "otp");
    }

    // ----- seed loading -----

    static JsonObject loadSeed() {
        try {
            String prop = System.getProperty(SEED_PROPERTY);
            Path file = prop != null ? Paths.get(prop) : Paths.get("stubs", "backend", "seed.json");
            if (Files.isRegularFile(file)) {
                try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(r).getAsJsonObject();
                }
            }
            InputStream in = Store.class.getResourceAsStream("/seed.json");
            if (in == null) in = Store.class.getResourceAsStream("seed.json");
            if (in == null) throw new IllegalStateException("seed.json not found (set -D" + SEED_PROPERTY + "=<file>)");
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(r).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
    }

    // ----- small JSON helpers used by the handlers -----

    /** Text of a field: strings as they are, numbers without a trailing ".0", absent or null as "". */
    static String s(JsonObject o, String key) {
        if (o == null) return "";
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber()) {
                double d = p.getAsDouble();
                if (d == Math.rint(d) && Math.abs(d) < 1e15) return String.valueOf((long) d);
                return p.getAsString();
            }
            return p.getAsString();
        }
        return e.toString();
    }

    static long l(JsonObject o, String key) {
        return (long) d(o, key);
    }

    static int i(JsonObject o, String key) {
        return (int) d(o, key);
    }

    static double d(JsonObject o, String key) {
        String v = s(o, key).trim().replace(",", "");
        if (v.isEmpty()) return 0;
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** "1", "Y", "Yes", "true" (any case) count as yes. */
    static boolean yes(JsonObject o, String key) {
        String v = s(o, key).trim();
        return v.equals("1") || v.equalsIgnoreCase("Y") || v.equalsIgnoreCase("Yes") || v.equalsIgnoreCase("true");
    }

    /** Builds an object from key/value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k + 1 < kv.length; k += 2) put(o, (String) kv[k], kv[k + 1]);
        return o;
    }

    static void put(JsonObject o, String key, Object v) {
        if (v == null) return;
        if (v instanceof JsonElement) o.add(key, (JsonElement) v);
        else if (v instanceof Number) o.addProperty(key, (Number) v);
        else if (v instanceof Boolean) o.addProperty(key, (Boolean) v);
        else if (v instanceof List) o.add(key, arr((List<?>) v));
        else o.addProperty(key, String.valueOf(v));
    }

    static JsonArray arr(List<?> items) {
        JsonArray a = new JsonArray();
        for (Object x : items) {
            if (x instanceof JsonElement) a.add((JsonElement) x);
            else if (x == null) a.add(JsonNull.INSTANCE);
            else a.add(GSON.toJsonTree(x));
        }
        return a;
    }

    /** Copies the named fields of a row (absent ones are skipped). */
    static JsonObject pick(JsonObject row, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (row.has(k)) o.add(k, row.get(k).deepCopy());
        return o;
    }
}
