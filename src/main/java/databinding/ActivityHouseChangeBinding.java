/*
 * Pairs the household switch screen's root with the one input its callbacks fill, so a recognised
 * ID number is written through a typed field.
 */
package databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the household switch screen that its callbacks use: the ID-number input filled by ID-card recognition.
 */
public final class ActivityHouseChangeBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final EditText idNumberInput;

    /**
     * Both views are stored as given; no lookup or check happens here, so the caller is the one
     * that finds them.
     */
    public ActivityHouseChangeBinding(@NonNull View rootView,
            @NonNull EditText idNumberInput) {
        this.rootView = rootView;
        this.idNumberInput = idNumberInput;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
