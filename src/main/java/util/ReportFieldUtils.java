/*
 * All three names reach textOf, which reads the layout's edit view. Because of the trim, input of
 * only spaces counts as empty, and "  12 " gives "12".
 */
package util;

import com.dalverio.base.view.UnitInputLayout;

/**
 * Reads the text typed into a UnitInputLayout, trimmed; an empty field gives "".
 */
public final class ReportFieldUtils {
    private ReportFieldUtils() {
    }

    public static String textOf(UnitInputLayout layout) {
        return layout.getEditView().getText().toString().trim();
    }

    /** Same as textOf. */
    public static String getText(UnitInputLayout layout) {
        return textOf(layout);
    }

    /** Same as textOf. */
    public static String inputText(UnitInputLayout layout) {
        return textOf(layout);
    }
}
