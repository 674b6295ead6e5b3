/*
 * Calls e_2.h on four argument pairs in order, pairing each odd argument with the string after it.
 */
package util.check;

import v8.e_2;

public final class StringPairChecker {
    public static void checkFourPairs(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8) {
        e_2.h(str, str2);
        e_2.h(str3, str4);
        e_2.h(str5, str6);
        e_2.h(str7, str8);
    }
}
