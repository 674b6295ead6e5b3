/*
 * Gathers the views of the ledger create layout into final fields in one pass. inflate builds the
 * layout with no parent and casts its root to ToolbarLayout. The private constructor then takes
 * the title from the toolbar and finds every other view through find. find searches the tree and
 * throws with the resource name of the first ID it cannot find, so a binding is either complete or
 * never built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalverio.base.view.ToolbarLayout;
import com.dalverio.survey.R;

import app.util.CommonUtils;

/**
 * Views of activity_ledger_create: the screen's title, the insured's name and ID card number, the
 * loss label (险种名称 picked, or 损失标的 typed), head count, weight, area, amount and remark (each
 * in its own row, which the page hides or shows), the two signatures, the picture grid and the
 * save button.
 */
public final class ActivityLedgerCreateBinding implements ViewBinding {
    public final ToolbarLayout root;
    public final TextView title;
    public final EditText etInsureName;
    public final EditText etIdCardNo;
    public final TextView label;
    public final EditText etLossNumber;
    public final EditText etLossWeight;
    public final EditText etLossArea;
    public final EditText etAmount;
    public final EditText etRemark;
    public final ImageView ivFirstSign;
    public final ImageView ivSecondSign;
    public final RecyclerView recyclerView;
    public final Button btnSave;

    /**
     * Lookups run in field order, so the exception names the earliest missing field; the title
     * alone comes from the toolbar's own getter rather than an ID.
     */
    private ActivityLedgerCreateBinding(ToolbarLayout root) {
        this.root = root;
        this.title = root.getTitleView();
        this.etInsureName = find(root, R.id.etInsureName);
        this.etIdCardNo = find(root, R.id.etIdCardNo);
        this.label = find(root, R.id.label);
        this.etLossNumber = find(root, R.id.etLossNumber);
        this.etLossWeight = find(root, R.id.etLossWeight);
        this.etLossArea = find(root, R.id.etLossArea);
        this.etAmount = find(root, R.id.etAmount);
        this.etRemark = find(root, R.id.etRemark);
        this.ivFirstSign = find(root, R.id.ivFirstSign);
        this.ivSecondSign = find(root, R.id.ivSecondSign);
        this.recyclerView = find(root, R.id.recyclerView);
        this.btnSave = find(root, R.id.btnSave);
    }

    public static ActivityLedgerCreateBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout parameters are not resolved against any container;
        // the cast throws ClassCastException if the root is not a ToolbarLayout.
        return new ActivityLedgerCreateBinding((ToolbarLayout) inflater.inflate(R.layout.activity_ledger_create, null, false));
    }

    /**
     * The generic return lets each field assignment infer its own view type; a view of the wrong
     * class under an ID shows up as ClassCastException at that assignment.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = CommonUtils.findViewByIdRecursive(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
