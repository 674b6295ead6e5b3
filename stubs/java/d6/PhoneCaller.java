// Stand-in for com.blankj.utilcode.util.PhoneUtils (call: opens the dialer, as dial): the shrunk name d6.PhoneCaller that the decompiled code calls, delegating to the real library.
package d6;

import com.blankj.utilcode.util.PhoneUtils;

public final class PhoneCaller {
    private PhoneCaller() {
    }

    public static void call(String phoneNumber) {
        PhoneUtils.dial(phoneNumber);
    }
}
