// Stand-in for the map navigation SDK's internal signed request (obfuscated package com.amap.api.col.3n): posts
// body to url with the given headers, the params going into the query string.
package com.amap.api.col._3n;

import android.content.Context;

import java.util.Map;

public class q6_2 {
    public final Context context;
    public final String url;
    public final byte[] body;
    public final Map<String, String> headers;
    public final Map<String, String> params;

    public q6_2(Context context, String url, byte[] body, Map<String, String> headers, Map<String, String> params) {
        this.context = context;
        this.url = url;
        this.body = body;
        this.headers = headers;
        this.params = params;
    }
}
