/*
 * Binds the verify detail layout, rooted in a ToolbarLayout, to typed fields for every selector,
 * input, list and button. Both inflate overloads end in bind, which casts the root and runs the
 * private constructor. The constructor finds each of the 26 children through find, in field order.
 * find throws naming the first absent ID, so a built binding always holds every view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalverio.base.view.AddressLayout;
import com.dalverio.base.view.SelectLayout;
import com.dalverio.base.view.ToolbarLayout;
import com.dalverio.base.view.UnitInputLayout;
import com.dalverio.survey.R;

import app.util.CommonUtils;

/**
 * View binding of activity_verify_detail, the verify (验标) detail page: the insured type, risk and
 * address selectors, the person or company inputs, the self-verify row, the land, ear-tag and
 * picture lists and the action buttons. The root is the toolbar layout itself (toolbarView).
 */
public final class ActivityVerifyDetailBinding implements ViewBinding {
    /**
     * Serves as both the root and the toolbar, so getRoot and toolbarView return the same object.
     */
    public final ToolbarLayout toolbarView;
    public final SelectLayout selectBusNo;
    public final SelectLayout selectType;
    public final SelectLayout selectBigRisk;
    public final SelectLayout selectRisk;
    public final UnitInputLayout inputFamilyName;
    public final UnitInputLayout inputIDNumber;
    public final UnitInputLayout inputCompanyName;
    public final AddressLayout addressLayout;
    public final RadioGroup rgVerifyType;
    public final RadioButton rbVerifyType1;
    public final RadioButton rbVerifyType2;
    public final RadioButton rbVerifyType3;
    public final LinearLayoutCompat layoutZiZhuVerify;
    public final EditText etZiZhuVerify;
    public final ImageView ivSendVideo;
    public final Button btnZiZhuVerify;
    public final RecyclerView landRecyclerView;
    /**
     * Kept as a plain View, so any view class under this ID passes its assignment.
     */
    public final View divider8;
    public final RecyclerView calnoVexRecyclerView;
    public final RecyclerView pictureRecyclerView;
    public final Button btnCreate;
    public final Button btnSumit;
    public final Button btnSupp;
    public final Button btnUpdatePicture;
    public final Button btnSuppUpdatePicture;
    public final Button btnDelete;

    /**
     * Order matters only for the error: if selectType is absent, the exception names it even when
     * later views are also missing, and the search stops there.
     */
    private ActivityVerifyDetailBinding(ToolbarLayout root) {
        this.toolbarView = root;
        this.selectBusNo = find(root, R.id.selectBusNo);
        this.selectType = find(root, R.id.selectType);
        this.selectBigRisk = find(root, R.id.selectBigRisk);
        this.selectRisk = find(root, R.id.selectRisk);
        this.inputFamilyName = find(root, R.id.inputFamilyName);
        this.inputIDNumber = find(root, R.id.inputIDNumber);
        this.inputCompanyName = find(root, R.id.inputCompanyName);
        this.addressLayout = find(root, R.id.addressLayout);
        this.rgVerifyType = find(root, R.id.rgVerifyType);
        this.rbVerifyType1 = find(root, R.id.rbVerifyType1);
        this.rbVerifyType2 = find(root, R.id.rbVerifyType2);
        this.rbVerifyType3 = find(root, R.id.rbVerifyType3);
        this.layoutZiZhuVerify = find(root, R.id.layoutZiZhuVerify);
        this.etZiZhuVerify = find(root, R.id.etZiZhuVerify);
        this.ivSendVideo = find(root, R.id.ivSendVideo);
        this.btnZiZhuVerify = find(root, R.id.btnZiZhuVerify);
        this.landRecyclerView = find(root, R.id.landRecyclerView);
        this.divider8 = find(root, R.id.divider8);
        this.calnoVexRecyclerView = find(root, R.id.calnoVexRecyclerView);
        this.pictureRecyclerView = find(root, R.id.pictureRecyclerView);
        this.btnCreate = find(root, R.id.btnCreate);
        this.btnSumit = find(root, R.id.btnSumit);
        this.btnSupp = find(root, R.id.btnSupp);
        this.btnUpdatePicture = find(root, R.id.btnUpdatePicture);
        this.btnSuppUpdatePicture = find(root, R.id.btnSuppUpdatePicture);
        this.btnDelete = find(root, R.id.btnDelete);
    }

    @Override
    public View getRoot() {
        return toolbarView;
    }

    public static ActivityVerifyDetailBinding inflate(LayoutInflater inflater) {
        // The detached case: a null parent with false means addView is never called.
        return inflate(inflater, null, false);
    }

    public static ActivityVerifyDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflated view itself, not the parent, must reach bind as the root, so attaching is
        // done by hand after inflating.
        View root = inflater.inflate(R.layout.activity_verify_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ToolbarLayout; a missing child is reported by its resource name.
     */
    public static ActivityVerifyDetailBinding bind(View rootView) {
        // A root that is not a ToolbarLayout throws ClassCastException here before any child is
        // searched.
        return new ActivityVerifyDetailBinding((ToolbarLayout) rootView);
    }

    /**
     * Any null from the search becomes a NullPointerException carrying the resource name in
     * package:id/name form, naming the first missing view.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = CommonUtils.findViewByIdRecursive(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
