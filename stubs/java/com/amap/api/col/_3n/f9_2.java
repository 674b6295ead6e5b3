// Stand-in for the map navigation SDK's internal parameter helper (obfuscated package com.amap.api.col.3n):
// m(params) joins the params, sorted by name, as a URL-encoded query string. n(text) stands for the SDK's decoder
// of its hidden strings; the project decodes none of them, so the text is returned as given.
package com.amap.api.col._3n;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

public final class f9_2 {
    private f9_2() {
    }

    public static String m(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        return sb.toString();
    }

    public static String n(String hidden) {
        return hidden;
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
