// Stand-in for the map navigation SDK's internal SDK-info holder (obfuscated package com.amap.api.col.3n): g() names
// the SDK and version the request helpers report errors under.
package com.amap.api.col._3n;

public final class e7_2 {
    private e7_2() {
    }

    public static String g() {
        return "navi 7.7.1";
    }
}
