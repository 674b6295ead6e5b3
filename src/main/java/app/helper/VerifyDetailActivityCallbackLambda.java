/*
 * One static helper that passes the number on to PhoneUtils.dial; the class has no state.
 */
package app.helper;

/**
 * Phone action of the farmer lists.
 */
public final class VerifyDetailActivityCallbackLambda {
    /**
     * No instances.
     */
    private VerifyDetailActivityCallbackLambda() {
    }

    /** Opens the dialer with the farmer's number filled in; nothing is called until the user confirms. */
    public static void dial(String phoneNumber) {
        com.blankj.utilcode.util.PhoneUtils.dial(phoneNumber);
    }
}
