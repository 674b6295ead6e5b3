package com.dalverio.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the stand-in for the app's backend server.
 *
 * The server's state: named tables of JSON records, seeded at start from stubs/data/seed.json
 * (every top-level array becomes a table; the "settings" object holds the server settings),
 * plus the login sessions. Routes run under this object's lock (see StubServer), so they use
 * these methods without further locking.
 */
public final class Store {
    /** System property naming the seed file; without it the file is looked for from the working directory up. */
    public static final String SEED_PROPERTY = "stub.seed";
    static final String SEED_RELATIVE = "stubs/data/seed.json";

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final JsonObject settings;
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    /** The file names of the pictures the seed names (e.g. "news1.jpg" of "agri/news1.jpg"). */
    private final Set<String> seedPictures = new HashSet<>();

    private static final class Session {
        final String userCode;
        long lastUsed;

        Session(String userCode, long now) {
            this.userCode = userCode;
            this.lastUsed = now;
        }
    }

    Store(JsonObject seed) {
        JsonObject s = new JsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            collectPictures(e.getValue());
            if (e.getKey().equals("settings") && e.getValue().isJsonObject()) {
                s = e.getValue().getAsJsonObject().deepCopy();
            } else if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    if (row.isJsonObject()) {
                        rows.add(resolveTimes(row.getAsJsonObject().deepCopy()));
                    }
                }
                tables.put(e.getKey(), rows);
            }
        }
        this.settings = s;
    }

    /** Adds the file name of every picture name or address (a text ending .jpg, .jpeg or .png) of the seed value. */
    private void collectPictures(JsonElement e) {
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(this::collectPictures);
        } else if (e.isJsonObject()) {
            e.getAsJsonObject().entrySet().forEach(c -> collectPictures(c.getValue()));
        } else if (e.isJsonPrimitive() && e.getAsString().matches(".*\\.(jpe?g|png)")) {
            seedPictures.add(e.getAsString().substring(e.getAsString().lastIndexOf('/') + 1));
        }
    }

    private static final Pattern RELATIVE_TIME = Pattern.compile("\\{now((?:[+-]\\d+[dhm])*)\\}");
    private static final Pattern TIME_STEP = Pattern.compile("([+-]\\d+)([dhm])");

    /**
     * Seed text "{now}", "{now-2d}", "{now-3d+4h}" (days, hours, minutes) becomes that time as
     * "yyyy-MM-dd HH:mm:ss" at load, so seeded tasks fall into the current ranking periods.
     */
    private static JsonObject resolveTimes(JsonObject row) {
        for (Map.Entry<String, JsonElement> e : row.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                Matcher m = RELATIVE_TIME.matcher(v.getAsString());
                if (m.matches()) {
                    LocalDateTime t = LocalDateTime.now().withNano(0);
                    Matcher step = TIME_STEP.matcher(m.group(1));
                    while (step.find()) {
                        long n = Long.parseLong(step.group(1));
                        t = step.group(2).equals("d") ? t.plusDays(n) : step.group(2).equals("h") ? t.plusHours(n) : t.plusMinutes(n);
                    }
                    e.setValue(new JsonPrimitive(t.format(Times.DATE_TIME)));
                }
            }
        }
        return row;
    }

    static Store load() {
        Path file = seedFile();
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(r).getAsJsonObject());
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("cannot read the seed file " + file + ": " + e, e);
        }
    }

    static Path seedFile() {
        String prop = System.getProperty(SEED_PROPERTY);
        if (prop != null && !prop.isEmpty()) {
            return Paths.get(prop);
        }
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path p = dir.resolve(SEED_RELATIVE);
            if (Files.isRegularFile(p)) {
                return p;
            }
        }
        throw new IllegalStateException(SEED_RELATIVE + " not found from " + Paths.get("").toAbsolutePath()
                + "; set -D" + SEED_PROPERTY + "=<file>");
    }

    // ---- settings

    /** A setting: the system property "stub.<name>" when set, else the seed's settings value, else def. */
    public String setting(String name, String def) {
        String prop = System.getProperty("stub." + name);
        if (prop != null) {
            return prop;
        }
        return Json.str(settings, name, def);
    }

    public long longSetting(String name, long def) {
        String s = setting(name, null);
        if (s == null || s.trim().isEmpty()) {
            return def;
        }
        return Long.parseLong(s.trim());
    }

    // ---- tables

    /** The live rows of a table (created empty when unknown). */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public List<JsonObject> select(String table, Predicate<JsonObject> where) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (where.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    /** The first row whose field equals value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonObject row : table(table)) {
            if (Json.is(row, field, value)) {
                return row;
            }
        }
        return null;
    }

    /** Adds a row, giving it the next numeric "id" when it has none. Returns the row. */
    public JsonObject insert(String table, JsonObject row) {
        if (!row.has("id") || row.get("id").isJsonNull()) {
            row.addProperty("id", nextId(table));
        }
        table(table).add(row);
        return row;
    }

    public long nextId(String table) {
        long max = 0;
        for (JsonObject row : table(table)) {
            String id = Json.str(row, "id");
            if (id != null) {
                try {
                    max = Math.max(max, (long) Double.parseDouble(id));
                } catch (NumberFormatException ignored) {
                    // a non-numeric id takes no part in numbering
                }
            }
        }
        return max + 1;
    }

    // ---- files

    /**
     * Keeps a file's content (table "files": path, contentType, base64) at its path under the users' file
     * address ({baseUrl}file/<path>), of the type its name tells. Returns the path.
     */
    public String keepFile(String path, byte[] bytes) {
        String type = URLConnection.guessContentTypeFromName(path);
        table("files").removeIf(f -> Json.is(f, "path", path));
        JsonObject row = new JsonObject();
        row.addProperty("path", path);
        row.addProperty("contentType", type != null ? type : "application/octet-stream");
        row.addProperty("base64", Base64.getEncoder().encodeToString(bytes));
        table("files").add(row);
        return path;
    }

    /** Whether the seed names a picture of the path's file name (one that has no content to keep). */
    public boolean seededPicture(String path) {
        return seedPictures.contains(path.substring(path.lastIndexOf('/') + 1));
    }

    // ---- users and sessions

    public JsonObject user(String userCode) {
        return userCode == null || userCode.isEmpty() ? null : find("users", "userCode", userCode);
    }

    /** Opens a login session for the user and returns its token. */
    public String openSession(String userCode) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(userCode, System.currentTimeMillis()));
        return token;
    }

    /**
     * The user of a live session, or null. A session lapses after the "tokenTtlMinutes" setting
     * (default 720) without use; each use restarts that time.
     */
    public JsonObject sessionUser(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        Session s = sessions.get(token);
        if (s == null) {
            return null;
        }
        long now = System.currentTimeMillis();
        long ttl = longSetting("tokenTtlMinutes", 720) * 60_000L;
        if (now - s.lastUsed > ttl) {
            sessions.remove(token);
            return null;
        }
        JsonObject user = user(s.userCode);
        if (user == null) {
            sessions.remove(token);
            return null;
        }
        s.lastUsed = now;
        return user;
    }

    /** Ends every session of the user. */
    public void closeSessions(String userCode) {
        sessions.values().removeIf(s -> s.userCode.equals(userCode));
    }
}
