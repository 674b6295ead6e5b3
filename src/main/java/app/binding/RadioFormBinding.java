/*
 * Binds a radio-button form layout. bind looks up eleven radio buttons, five radio groups and two
 * text views under a given root, fails with the name of the first one it cannot find, and passes
 * them all to the constructor. The constructor also finds eight patient text lines directly in the
 * root. It keeps second references to the family-info views and the radio groups, so both sets of
 * names reach the same view objects. The root must be a LinearLayout, and getRoot returns it
 * unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.CommonUtils;
import androidx.viewbinding.ViewBinding;

import com.dalverio.survey.R;

public final class RadioFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * bind fetches the eleven buttons in the order 1, 10, 11, then 2 through 9, which is also the
     * constructor's parameter order.
     */
    @NonNull
    public final RadioButton radioButton1;

    @NonNull
    public final RadioButton radioButton10;

    @NonNull
    public final RadioButton radioButton11;

    @NonNull
    public final RadioButton radioButton2;

    @NonNull
    public final RadioButton radioButton3;

    @NonNull
    public final RadioButton radioButton4;

    @NonNull
    public final RadioButton radioButton5;

    @NonNull
    public final RadioButton radioButton6;

    @NonNull
    public final RadioButton radioButton7;

    @NonNull
    public final RadioButton radioButton8;

    @NonNull
    public final RadioButton radioButton9;

    /**
     * The five groups are required by bind; the alias fields further down point at these same
     * instances.
     */
    @NonNull
    public final RadioGroup rGKnowing;

    @NonNull
    public final RadioGroup rGNotice;

    @NonNull
    public final RadioGroup rGSelfPay;

    @NonNull
    public final RadioGroup rGService;

    @NonNull
    public final RadioGroup rGStandard;

    @NonNull
    public final TextView tvFamilyInfo2;

    @NonNull
    public final TextView tvFamilyInfo3;

    /**
     * The case's patient lines the visit page fills (case id, name, address, stay dates and days,
     * hospital, doctor), looked up in the root.
     */
    public final TextView paViewId;
    public final TextView paFamilyName;
    public final TextView paFamilyAddress;
    public final TextView tvInCaseDate;
    public final TextView tvOutCaseDate;
    public final TextView tvInDays;
    public final TextView tvHospitalName;
    public final TextView tvDoctorName;

    /** tvFamilyInfo2, under the name the preview pages read it by. */
    @NonNull
    public final TextView familyInfo2;

    /** tvFamilyInfo3, under the name the preview pages read it by. */
    @NonNull
    public final TextView familyInfo3;

    /** rGService, under the name the preview pages read it by. */
    @NonNull
    public final RadioGroup serviceGroup;

    /** rGKnowing, under the name the preview pages read it by. */
    @NonNull
    public final RadioGroup knowingGroup;

    /** rGSelfPay, under the name the preview pages read it by. */
    @NonNull
    public final RadioGroup selfPayGroup;

    /** rGStandard, under the name the preview pages read it by. */
    @NonNull
    public final RadioGroup standardGroup;

    /** rGNotice, under the name the preview pages read it by. */
    @NonNull
    public final RadioGroup noticeGroup;

    /**
     * Takes views that have already been found; bind checks each one exists before calling here.
     * Calling this constructor directly skips that check, while the patient lines are still looked
     * up from rootView.
     */
    public RadioFormBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radioButton1,
            @NonNull RadioButton radioButton10, @NonNull RadioButton radioButton11,
            @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3,
            @NonNull RadioButton radioButton4, @NonNull RadioButton radioButton5,
            @NonNull RadioButton radioButton6, @NonNull RadioButton radioButton7,
            @NonNull RadioButton radioButton8, @NonNull RadioButton radioButton9,
            @NonNull RadioGroup rGKnowing, @NonNull RadioGroup rGNotice,
            @NonNull RadioGroup rGSelfPay, @NonNull RadioGroup rGService,
            @NonNull RadioGroup rGStandard, @NonNull TextView tvFamilyInfo2,
            @NonNull TextView tvFamilyInfo3) {
        this.rootView = rootView;
        this.radioButton1 = radioButton1;
        this.radioButton10 = radioButton10;
        this.radioButton11 = radioButton11;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.radioButton4 = radioButton4;
        this.radioButton5 = radioButton5;
        this.radioButton6 = radioButton6;
        this.radioButton7 = radioButton7;
        this.radioButton8 = radioButton8;
        this.radioButton9 = radioButton9;
        this.rGKnowing = rGKnowing;
        this.rGNotice = rGNotice;
        this.rGSelfPay = rGSelfPay;
        this.rGService = rGService;
        this.rGStandard = rGStandard;
        this.tvFamilyInfo2 = tvFamilyInfo2;
        this.tvFamilyInfo3 = tvFamilyInfo3;
        // The aliases get the same instances, not copies, so text set through familyInfo2 appears
        // on tvFamilyInfo2.
        this.familyInfo2 = tvFamilyInfo2;
        this.familyInfo3 = tvFamilyInfo3;
        // findViewById returns null when no view with the id exists, so each of these eight fields
        // may be null and code that sets their text must check first.
        this.paViewId = rootView.findViewById(R.id.paViewId);
        this.paFamilyName = rootView.findViewById(R.id.paFamilyName);
        this.paFamilyAddress = rootView.findViewById(R.id.paFamilyAddress);
        this.tvInCaseDate = rootView.findViewById(R.id.tvInCaseDate);
        this.tvOutCaseDate = rootView.findViewById(R.id.tvOutCaseDate);
        this.tvInDays = rootView.findViewById(R.id.tvInDays);
        this.tvHospitalName = rootView.findViewById(R.id.tvHospitalName);
        this.tvDoctorName = rootView.findViewById(R.id.tvDoctorName);
        // The group aliases share instances too: checking a button through serviceGroup changes
        // what rGService reports.
        this.serviceGroup = rGService;
        this.knowingGroup = rGKnowing;
        this.selfPayGroup = rGSelfPay;
        this.standardGroup = rGStandard;
        this.noticeGroup = rGNotice;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Requires all eighteen ids to be found under rootView, and rootView itself to be a
     * LinearLayout; otherwise it throws rather than returning null.
     */
    @NonNull
    public static RadioFormBinding bind(@NonNull View rootView) {
        // Holds the id being looked up at each step, so after a break it identifies exactly the
        // view that was not found.
        int id;
        // Any null lookup breaks out of this labeled block, skips the constructor call and falls
        // through to the error below; the return inside is the only normal exit.
        missingId: {
            id = R.id.rB1;
            // The cast runs before the null check, so a view with the right id but the wrong class
            // throws ClassCastException instead of the missing-view error.
            RadioButton radioButton1 = (RadioButton) CommonUtils.findViewByIdRecursive(rootView, id);
            if (radioButton1 == null) {
                break missingId;
            }

            id = R.id.rB10;
            RadioButton radioButton10 = (RadioButton) CommonUtils.findViewByIdRecursive(rootView, id);
            if (radioButton10 == null) {
                break missingId;
            }

            id = R.id.rB11;
            RadioButton radioButton11 = (RadioButton) CommonUtils.findViewByIdRecursive(rootView, id);
            if (radioButton11 == null) {
                break missingId;
            }

            id = R.id.rB2;
            RadioButton radioButton2 = (RadioButton) CommonUtils.findViewByIdRecursive(rootView, id);
            if (radioButton2 == null) {
                break missingId;
            }

            id = R.id.rB3;
            RadioButton radioButton3 = (RadioButton) CommonUtils.findViewByIdRecursive(rootView, id);
            if (radioButton3 == null) {
                break missingId;
            }

            id = R.id.rB4;
            RadioButton radioButton4 = (RadioButton) CommonUtils.findViewByIdRecursive(rootView, id);
            if (radioButton4 == null) {
                break missingId;
            }

            id = R.id.rB5;
            RadioButton radioButton5 = (RadioButton) CommonUtils.findViewByIdRecursive(rootView, id);
            if (radioButton5 == null) {
                break missingId;
            }

            id = R.id.rB6;
            RadioButton radioButton6 = (RadioButton) CommonUtils.findViewByIdRecursive(rootView, id);
            if (radioButton6 == null) {
                break missingId;
            }

            id = R.id.rB7;
            RadioButton radioButton7 = (RadioButton) CommonUtils.findViewByIdRecursive(rootView, id);
            if (radioButton7 == null) {
                break missingId;
            }

            id = R.id.rB8;
            RadioButton radioButton8 = (RadioButton) CommonUtils.findViewByIdRecursive(rootView, id);
            if (radioButton8 == null) {
                break missingId;
            }

            id = R.id.rB9;
            RadioButton radioButton9 = (RadioButton) CommonUtils.findViewByIdRecursive(rootView, id);
            if (radioButton9 == null) {
                break missingId;
            }

            id = R.id.rGKnowing;
            RadioGroup rGKnowing = (RadioGroup) CommonUtils.findViewByIdRecursive(rootView, id);
            if (rGKnowing == null) {
                break missingId;
            }

            id = R.id.rGNotice;
            RadioGroup rGNotice = (RadioGroup) CommonUtils.findViewByIdRecursive(rootView, id);
            if (rGNotice == null) {
                break missingId;
            }

            id = R.id.rGSelfPay;
            RadioGroup rGSelfPay = (RadioGroup) CommonUtils.findViewByIdRecursive(rootView, id);
            if (rGSelfPay == null) {
                break missingId;
            }

            id = R.id.rGService;
            RadioGroup rGService = (RadioGroup) CommonUtils.findViewByIdRecursive(rootView, id);
            if (rGService == null) {
                break missingId;
            }

            id = R.id.rGStandard;
            RadioGroup rGStandard = (RadioGroup) CommonUtils.findViewByIdRecursive(rootView, id);
            if (rGStandard == null) {
                break missingId;
            }

            id = R.id.tvFamilyInfo2;
            TextView tvFamilyInfo2 = (TextView) CommonUtils.findViewByIdRecursive(rootView, id);
            if (tvFamilyInfo2 == null) {
                break missingId;
            }

            id = R.id.tvFamilyInfo3;
            TextView tvFamilyInfo3 = (TextView) CommonUtils.findViewByIdRecursive(rootView, id);
            if (tvFamilyInfo3 == null) {
                break missingId;
            }

            // Casting the root here means a root of any other class throws ClassCastException even
            // when all eighteen children were found.
            return new RadioFormBinding((LinearLayout) rootView, radioButton1, radioButton10,
                    radioButton11, radioButton2, radioButton3, radioButton4, radioButton5,
                    radioButton6, radioButton7, radioButton8, radioButton9, rGKnowing, rGNotice,
                    rGSelfPay, rGService, rGStandard, tvFamilyInfo2, tvFamilyInfo3);
        }
        // getResourceName gives the full package:type/entry name for the id; for example, if rB5
        // was absent, id still holds R.id.rB5 and the message ends with that button's full name.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException carrying the resource name, so a layout that lacks a
        // required view fails at bind time rather than when the field is later used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
