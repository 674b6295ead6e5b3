/*
 * Holds the verify search dialog's views as typed fields, built from views the dialog has already
 * found and passed in. The constructor only stores its arguments. Their order is alphabetical by
 * name rather than by position on screen, so a caller must match each argument to its parameter
 * name.
 */
package databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Views of dialog_verify (the verify search dialog): insured type, name, ID number with its scan
 * button, big risk, start and end date, done button. VerifyDialog looks them up and builds this.
 */
public final class DialogVerifyBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final TextView btnBigRisk;

    @NonNull
    public final Button btnDone;

    @NonNull
    public final TextView btnEndTime;

    @NonNull
    public final TextView btnInsuredType;

    @NonNull
    public final ImageView btnOCR;

    @NonNull
    public final TextView btnStartTime;

    @NonNull
    public final EditText etCardNo;

    @NonNull
    public final EditText etName;

    /**
     * Several parameters share a type, such as btnBigRisk, btnEndTime, btnInsuredType and
     * btnStartTime as TextView, so swapping two of them compiles and only shows as the wrong view
     * reacting on screen.
     */
    public DialogVerifyBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView btnBigRisk,
                               @NonNull Button btnDone, @NonNull TextView btnEndTime,
                               @NonNull TextView btnInsuredType, @NonNull ImageView btnOCR,
                               @NonNull TextView btnStartTime, @NonNull EditText etCardNo,
                               @NonNull EditText etName) {
        this.rootView = rootView;
        this.btnBigRisk = btnBigRisk;
        this.btnDone = btnDone;
        this.btnEndTime = btnEndTime;
        this.btnInsuredType = btnInsuredType;
        this.btnOCR = btnOCR;
        this.btnStartTime = btnStartTime;
        this.etCardNo = etCardNo;
        this.etName = etName;
    }

    /**
     * Returns the narrower LinearLayoutCompat type, which the covariant override allows, so
     * callers need no cast to use it as that layout.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
