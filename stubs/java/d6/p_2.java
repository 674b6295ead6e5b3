// Stand-in for com.blankj.utilcode.util.PhoneUtils (a = dial): the shrunk name d6.p_2 that the decompiled code calls, delegating to the real library.
package d6;

import com.blankj.utilcode.util.PhoneUtils;

public final class p_2 {
    private p_2() {
    }

    public static void a(String phoneNumber) {
        PhoneUtils.dial(phoneNumber);
    }
}
