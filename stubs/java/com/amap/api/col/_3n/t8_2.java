// Stand-in for the map navigation SDK's internal request exception (obfuscated package com.amap.api.col.3n, which
// Java source cannot name): thrown by r6_2 when a request fails.
package com.amap.api.col._3n;

public class t8_2 extends Exception {
    public t8_2(String message) {
        super(message);
    }

    public t8_2(String message, Throwable cause) {
        super(message, cause);
    }
}
