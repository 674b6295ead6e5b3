/*
 * Same pairing as StringPairChecker, applied in order to three argument pairs.
 */
package util.check;

import v8.e_2;

public final class ThreePairChecker {
    public static void checkThreePairs(String str, String str2, String str3, String str4, String str5, String str6) {
        e_2.h(str, str2);
        e_2.h(str3, str4);
        e_2.h(str5, str6);
    }
}
