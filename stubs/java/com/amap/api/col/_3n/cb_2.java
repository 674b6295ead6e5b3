// Stand-in for the map navigation SDK's internal response entity (obfuscated package com.amap.api.col.3n):
// a the body, c the csid and d the gsid response headers.
package com.amap.api.col._3n;

public class cb_2 {
    public byte[] a;
    public String c;
    public String d;
}
