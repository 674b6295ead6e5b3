/*
 * Binds the ledger history detail layout, whose root is a ToolbarLayout, to typed fields. Both
 * inflate overloads end in bind, which casts the root and hands it to the private constructor. The
 * constructor finds each child through find, which throws naming the first absent ID. The
 * one-argument inflate is the detached case, with no parent and nothing attached.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalverio.base.view.ToolbarLayout;
import com.dalverio.survey.R;

import app.util.CommonUtils;

/**
 * View binding of activity_ledger_history_detail, one ledger (台账) record: the insured's name and
 * ID card number, the loss rows (each value sits in its own row, which the page hides or shows),
 * the amount and remark, the image grid and the upload button.
 */
public final class ActivityLedgerHistoryDetailBinding implements ViewBinding {
    public final ToolbarLayout root;
    public final TextView tvName;
    public final TextView tvCardNo;
    public final TextView tvTypeName;
    public final TextView tvLossNumber;
    public final TextView tvLossLabel;
    public final TextView tvLossWeight;
    public final TextView tvLossArea;
    public final TextView tvAmount;
    public final TextView tvRemark;
    public final RecyclerView recyclerView;
    public final Button btnUploadImage;

    /**
     * Lookups follow field order; with tvName present and tvCardNo absent the error names tvCardNo
     * and nothing after it is searched.
     */
    private ActivityLedgerHistoryDetailBinding(ToolbarLayout root) {
        this.root = root;
        this.tvName = find(root, R.id.tvName);
        this.tvCardNo = find(root, R.id.tvCardNo);
        this.tvTypeName = find(root, R.id.tvTypeName);
        this.tvLossNumber = find(root, R.id.tvLossNumber);
        this.tvLossLabel = find(root, R.id.tvLossLabel);
        this.tvLossWeight = find(root, R.id.tvLossWeight);
        this.tvLossArea = find(root, R.id.tvLossArea);
        this.tvAmount = find(root, R.id.tvAmount);
        this.tvRemark = find(root, R.id.tvRemark);
        this.recyclerView = find(root, R.id.recyclerView);
        this.btnUploadImage = find(root, R.id.btnUploadImage);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityLedgerHistoryDetailBinding inflate(LayoutInflater inflater) {
        // A null parent with false never reaches addView, so this overload is safe to call without
        // a container.
        return inflate(inflater, null, false);
    }

    public static ActivityLedgerHistoryDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflated view itself, not the parent, is needed as bind's root, so attaching is done
        // by hand afterwards.
        View root = inflater.inflate(R.layout.activity_ledger_history_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ToolbarLayout; a missing child is reported by its resource name.
     */
    public static ActivityLedgerHistoryDetailBinding bind(View rootView) {
        // A root that is not a ToolbarLayout throws ClassCastException here before any child is
        // searched.
        return new ActivityLedgerHistoryDetailBinding((ToolbarLayout) rootView);
    }

    /**
     * Any null from the search becomes a NullPointerException whose message ends with the resource
     * name in package:id/name form, such as the entry for tvAmount.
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
