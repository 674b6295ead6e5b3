// Stand-in for com.blankj.utilcode.util.RegexUtils (isIdCard = isIDCard18Exact, isPhone = isMobileExact): the shrunk name d6.InputValidator that the decompiled code calls, delegating to the real library.
package d6;

import com.blankj.utilcode.util.RegexUtils;

public final class InputValidator {
    private InputValidator() {
    }

    public static boolean isIdCard(CharSequence input) {
        return RegexUtils.isIDCard18Exact(input);
    }

    public static boolean isPhone(CharSequence input) {
        return RegexUtils.isMobileExact(input);
    }
}
