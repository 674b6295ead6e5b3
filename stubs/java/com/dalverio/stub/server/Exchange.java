package com.dalverio.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the stand-in for the app's backend server.
 *
 * One request, read in full before its route runs: the query string, then the body as JSON
 * (what the app's JsonRequestBodyConverter sends for every @Body), as a urlencoded form, or as
 * multipart parts (the zipped-log upload). param() looks a name up in that order.
 */
public final class Exchange {
    /** One multipart part; a plain field has no filename. */
    public static final class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Part(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    private final HttpExchange http;
    private final StubServer server;
    private final String path;
    private final Map<String, String> query;
    private final Map<String, String> form = new LinkedHashMap<>();
    private final List<Part> parts = new ArrayList<>();
    private JsonElement json;

    Exchange(HttpExchange http, StubServer server) throws IOException {
        this.http = http;
        this.server = server;
        this.path = normalize(http.getRequestURI().getRawPath());
        this.query = parseUrlEncoded(http.getRequestURI().getRawQuery());
        byte[] body = readAll(http.getRequestBody());
        String type = http.getRequestHeaders().getFirst("Content-Type");
        String lower = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (lower.startsWith("multipart/")) {
            parseMultipart(body, boundary(type));
        } else if (lower.startsWith("application/x-www-form-urlencoded")) {
            form.putAll(parseUrlEncoded(new String(body, StandardCharsets.UTF_8)));
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) {
                try {
                    json = JsonParser.parseString(text);
                } catch (JsonParseException e) {
                    throw new Fail("请求数据格式错误");
                }
            }
        }
    }

    /** "/system/login", "system/login" and "//system/login/" all give "system/login". */
    static String normalize(String rawPath) {
        String p = rawPath == null ? "" : URLDecoder.decode(rawPath, StandardCharsets.UTF_8);
        p = p.replaceAll("/{2,}", "/");
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    public String method() {
        return http.getRequestMethod();
    }

    public String path() {
        return path;
    }

    public String header(String name) {
        return http.getRequestHeaders().getFirst(name);
    }

    public StubServer server() {
        return server;
    }

    public Store store() {
        return server.store();
    }

    /** The JSON body as it came (object, array or primitive); null when there was none. */
    public JsonElement json() {
        return json;
    }

    /** The JSON body when it is an object, else an empty object. */
    public JsonObject body() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    /** A named value from the query, the form, the JSON object body or a plain multipart field. */
    public String param(String name) {
        if (query.containsKey(name)) {
            return query.get(name);
        }
        if (form.containsKey(name)) {
            return form.get(name);
        }
        String s = Json.str(body(), name);
        if (s != null) {
            return s;
        }
        Part p = part(name);
        return p != null && p.filename == null ? p.text() : null;
    }

    public String param(String name, String def) {
        String s = param(name);
        return s == null ? def : s;
    }

    /** The value, or "" when absent; trimmed. */
    public String text(String name) {
        return param(name, "").trim();
    }

    public int integer(String name, int def) {
        String s = param(name);
        if (s == null || s.trim().isEmpty()) {
            return def;
        }
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            throw new Fail("参数" + name + "格式错误");
        }
    }

    public double number(String name, double def) {
        String s = param(name);
        if (s == null || s.trim().isEmpty()) {
            return def;
        }
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            throw new Fail("参数" + name + "格式错误");
        }
    }

    /** The value, failing with "<label>不能为空" when it is absent or blank. */
    public String required(String name, String label) {
        String s = text(name);
        if (s.isEmpty()) {
            throw new Fail(label + "不能为空");
        }
        return s;
    }

    public List<Part> parts() {
        return Collections.unmodifiableList(parts);
    }

    public Part part(String name) {
        for (Part p : parts) {
            if (name.equals(p.name)) {
                return p;
            }
        }
        return null;
    }

    /**
     * The user whose login session the request's "token" header names (app.api.LoggingInterceptor
     * sends it with every request). Fails with "-3" when the token is unknown or expired, or when
     * the "userCode" header names someone else.
     */
    public JsonObject loginUser() {
        JsonObject user = store().sessionUser(header("token"));
        String userCode = header("userCode");
        if (user == null || (userCode != null && !userCode.isEmpty() && !Json.is(user, "userCode", userCode))) {
            throw new Fail(Reply.EXPIRED, "登录已过期，请重新登录");
        }
        return user;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parseUrlEncoded(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String boundary(String contentType) {
        for (String piece : contentType.split(";")) {
            String t = piece.trim();
            if (t.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                String b = t.substring("boundary=".length());
                if (b.startsWith("\"") && b.endsWith("\"") && b.length() >= 2) {
                    b = b.substring(1, b.length() - 1);
                }
                return b;
            }
        }
        throw new Fail("multipart请求缺少boundary");
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            // "--" right after a delimiter closes the body
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                return;
            }
            start = skipCrlf(body, start);
            int next = indexOf(body, delim, start);
            if (next < 0) {
                return;
            }
            int end = next;
            // the CRLF before the next delimiter belongs to it
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd >= 0 && headerEnd <= end) {
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                byte[] content = new byte[end - (headerEnd + 4)];
                System.arraycopy(body, headerEnd + 4, content, 0, content.length);
                addPart(headers, content);
            }
            pos = next;
        }
    }

    private void addPart(String headers, byte[] content) {
        String name = null;
        String filename = null;
        String type = null;
        for (String line : headers.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String key = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
            String value = line.substring(colon + 1).trim();
            if (key.equals("content-disposition")) {
                name = dispositionValue(value, "name");
                filename = dispositionValue(value, "filename");
            } else if (key.equals("content-type")) {
                type = value;
            }
        }
        if (name != null) {
            parts.add(new Part(name, filename, type, content));
        }
    }

    private static String dispositionValue(String disposition, String key) {
        for (String piece : disposition.split(";")) {
            String t = piece.trim();
            int eq = t.indexOf('=');
            if (eq > 0 && t.substring(0, eq).trim().equalsIgnoreCase(key)) {
                String v = t.substring(eq + 1).trim();
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }

    private static int skipCrlf(byte[] b, int i) {
        if (i + 1 < b.length && b[i] == '\r' && b[i + 1] == '\n') {
            return i + 2;
        }
        return i;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
