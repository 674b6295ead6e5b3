/*
 * Delegates to utilcode's class of the same simple name, which is why that class is written with
 * its package.
 */
package util;

/**
 * Phone actions.
 */
public final class PhoneUtils {
    private PhoneUtils() {
    }

    /** Opens the dialer with the number filled in; nothing is called until the user confirms. */
    public static void dial(String phoneNumber) {
        com.blankj.utilcode.util.PhoneUtils.dial(phoneNumber);
    }
}
