/*
 * Hands a phone number to the utility library's PhoneUtils.dial and adds no checks of its own.
 */
package app.util;

/**
 * Phone actions.
 */
public final class PhoneHelper {
    private PhoneHelper() {
    }

    /** Opens the dialer with the number filled in; nothing is called until the user confirms. */
    public static void dial(String phoneNumber) {
        com.blankj.utilcode.util.PhoneUtils.dial(phoneNumber);
    }
}
