// Stand-in for com.blankj.utilcode.util.PhoneUtils (call): the renamed contact.PhoneHelper that the decompiled code
// calls, delegating to the real library.
package contact;

import com.blankj.utilcode.util.PhoneUtils;

public final class PhoneHelper {
    private PhoneHelper() {
    }

    public static void call(String phoneNumber) {
        PhoneUtils.call(phoneNumber);
    }
}
