// Stand-in for the map navigation SDK's internal unsigned request (obfuscated package com.amap.api.col.3n).
package com.amap.api.col._3n;

import android.content.Context;

import java.util.Map;

public class s6_2 extends q6_2 {
    public s6_2(Context context, String url, byte[] body, Map<String, String> headers, Map<String, String> params) {
        super(context, url, body, headers, params);
    }
}
