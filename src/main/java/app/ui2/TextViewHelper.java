/*
 * Sets a TextView's text to prefix followed by value; by Java string concatenation, a null part
 * shows as "null".
 */
package app.ui2;

import android.widget.TextView;

public final class TextViewHelper {

    /**
     * 拼接后设置文本：{@code view.setText(prefix + value)}。
     */
    public static void setConcatText(String prefix, String value, TextView view) {
        view.setText(prefix + value);
    }
}
