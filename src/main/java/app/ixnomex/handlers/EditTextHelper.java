package app.ixnomex.handlers;

import android.text.Editable;
import android.widget.EditText;

import com.dalverio.base.utils.CommonUtils;

public final class EditTextHelper {

    // Reads the field's text and passes it on together with the default value and mask.
    public static String readText(EditText field, String defaultValue, int mode) {
        EditText editText = field;
        Editable text = editText.getText();
        // The submit handlers in this package all pass null as default and 1 as mode.
        return CommonUtils.orDefaultEmpty(text.toString(), defaultValue, mode);
    }
}
