/*
 * Forwards each check to utilcode's RegexUtils, which is written with its package because it
 * shares this class's simple name. Only the ID check differs from RegexChecker.
 */
package util;

/**
 * Input checks of phone numbers, ID numbers and patterns, as the utility library makes them.
 */
public final class RegexUtils {
    private RegexUtils() {
    }

    /** Whether input is a mainland mobile number. */
    public static boolean isMobile(CharSequence input) {
        return com.blankj.utilcode.util.RegexUtils.isMobileExact(input);
    }

    /** Whether input is an 18-digit ID card number with a valid check digit. */
    public static boolean isIdCard(CharSequence input) {
        // Stricter than RegexChecker.isIdCard18: a number with the right shape but a wrong last
        // character passes there and fails here.
        return com.blankj.utilcode.util.RegexUtils.isIDCard18Exact(input);
    }

    /** Whether the whole input matches regex; null input gives false. */
    public static boolean isMatch(String regex, CharSequence input) {
        return com.blankj.utilcode.util.RegexUtils.isMatch(regex, input);
    }
}
