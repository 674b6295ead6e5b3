/*
 * Delegates to utilcode's exact 18-digit check, the same rule util.RegexUtils.isIdCard applies.
 */
package validation;

/**
 * The check of a resident ID number typed into a query: 18 characters whose last one is the check
 * digit (or X) of the first 17, with a valid area and birth date, as the utility library checks it.
 */
public final class IdNumberValidator {
    private IdNumberValidator() {
    }

    public static boolean isValid(CharSequence input) {
        return com.blankj.utilcode.util.RegexUtils.isIDCard18Exact(input);
    }
}
