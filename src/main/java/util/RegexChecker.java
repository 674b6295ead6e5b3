/*
 * Each check forwards to utilcode's RegexUtils, written in full because util.RegexUtils has the
 * same simple name.
 */
package util;

/**
 * Input checks of the verification form, as the utility library makes them.
 */
public final class RegexChecker {
    private RegexChecker() {
    }

    /** Whether input is a mainland mobile number. */
    public static boolean isMobile(CharSequence input) {
        return com.blankj.utilcode.util.RegexUtils.isMobileExact(input);
    }

    /** Whether input has the form of an 18-digit ID card number. */
    public static boolean isIdCard18(CharSequence input) {
        // Matches only the shape of the number. util.RegexUtils.isIdCard and IdNumberValidator use
        // the exact variant, which also tests the last character against the first 17.
        return com.blankj.utilcode.util.RegexUtils.isIDCard18(input);
    }

    /** Whether the whole input matches regex; null input gives false. */
    public static boolean isMatch(String regex, CharSequence input) {
        return com.blankj.utilcode.util.RegexUtils.isMatch(regex, input);
    }
}
