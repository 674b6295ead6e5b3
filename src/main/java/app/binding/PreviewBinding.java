/*
 * Holds the views of a preview layout in two shapes marked by kind. Kind 0 comes from a
 * constructor mixing input layouts, a list, an image and a button. Kind 1 comes from bind, which
 * finds twelve child views by ID under a LinearLayout root. bcsmView, root and titleView are typed
 * fields; the rest are Object and change widget type with kind. getRoot and getLinearLayout both
 * return the stored root for every kind.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.view.UnitInputLayout;
import com.dalverio.survey.R;

import androidx.viewbinding.ViewBinding;
import app.util.CommonUtils;

public final class PreviewBinding implements ViewBinding {
    // Layout variant this binding was built for; decides what the fields hold.
    public final int kind;
    /**
     * Object because it holds a UnitInputLayout in kind 0 and a TextView in kind 1; the same holds
     * for ckrqView and cklxView.
     */
    public final Object ckxzView;
    public final Object ckrqView;
    public final Object cklxView;
    public final Object damageAddressView;
    public final TextView bcsmView;
    public final LinearLayout root;
    public final TextView titleView;
    /**
     * A RecyclerView in kind 0 and a TextView in kind 1.
     */
    public final Object lossQuantityView;
    public final Object user1View;
    public final Object user2View;
    public final Object layout;
    public final Object lossItemLayout;
    public final Object lossUnitView;

    /**
     * Kind 0 fills fields by position, not by name. For example, preview1CklxTv goes to ckxzView,
     * preview1DamageAddressTv (a RecyclerView) goes to lossQuantityView, and the ImageView
     * preview1LossUnitTv goes to user1View.
     */
    public PreviewBinding(
            LinearLayout root,
            UnitInputLayout bcsmLl,
            UnitInputLayout preview1BcsmTv,
            UnitInputLayout preview1CklxTv,
            UnitInputLayout preview1CkrqTv,
            TextView preview1CkxzTv,
            RecyclerView preview1DamageAddressTv,
            TextView preview1DamageReasonTv,
            UnitInputLayout preview1LossItemLL,
            ImageView preview1LossUnitTv,
            Button preview1LossquantityTv,
            UnitInputLayout preview1User1Tv,
            UnitInputLayout preview1User2Tv) {
        kind = 0;
        this.root = root;
        this.layout = bcsmLl;
        this.ckrqView = preview1BcsmTv;
        this.ckxzView = preview1CklxTv;
        this.cklxView = preview1CkrqTv;
        this.titleView = preview1CkxzTv;
        this.lossQuantityView = preview1DamageAddressTv;
        this.bcsmView = preview1DamageReasonTv;
        this.damageAddressView = preview1LossItemLL;
        this.user1View = preview1LossUnitTv;
        this.user2View = preview1LossquantityTv;
        this.lossItemLayout = preview1User1Tv;
        this.lossUnitView = preview1User2Tv;
    }

    @Override
    public View getRoot() {
        // Both branches return the same stored LinearLayout.
        switch (kind) {
            case 0:
                return getLinearLayout();
            default:
                return getLinearLayout();
        }
    }

    public LinearLayout getLinearLayout() {
        switch (kind) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }

    /**
     * Used by bind. Parameter names differ from the fields they fill: parameter lossQuantityView
     * goes to titleView and parameter user1View to lossQuantityView. Traced with bind's arguments,
     * titleView gets the view with ID preview1BcsmTv, bcsmView gets preview1CklxTv, cklxView gets
     * preview1DamageAddressTv and damageAddressView gets preview1DamageReasonTv. ckrqView and
     * ckxzView match their IDs.
     */
    public PreviewBinding(
            LinearLayout root,
            LinearLayout titleView,
            TextView lossQuantityView,
            TextView bcsmView,
            TextView ckrqView,
            TextView ckxzView,
            TextView cklxView,
            TextView damageAddressView,
            LinearLayout lossItemLayout,
            TextView lossUnitView,
            TextView user1View,
            TextView user2View,
            TextView quantityView) {
        kind = 1;
        this.root = root;
        this.layout = titleView;
        this.titleView = lossQuantityView;
        this.bcsmView = bcsmView;
        this.ckrqView = ckrqView;
        this.ckxzView = ckxzView;
        this.cklxView = cklxView;
        this.damageAddressView = damageAddressView;
        this.lossItemLayout = lossItemLayout;
        this.lossUnitView = lossUnitView;
        this.lossQuantityView = user1View;
        this.user1View = user2View;
        this.user2View = quantityView;
    }

    /**
     * Looks up twelve required views in a fixed order, each only after the one before was found,
     * and returns a kind 1 binding when all are present. rootView must be a LinearLayout and each
     * found view must match its cast, or a ClassCastException is thrown.
     */
    public static PreviewBinding bind(View rootView) {
        // Keeps the ID of the last lookup so the error can name the first missing view.
        int id;
        id = R.id.bcsmLl;
        LinearLayout bcsmLl = (LinearLayout) CommonUtils.findViewByIdRecursive(rootView, id);
        if (bcsmLl != null) {
            id = R.id.preview1BcsmTv;
            TextView preview1BcsmTv = (TextView) CommonUtils.findViewByIdRecursive(rootView, id);
            if (preview1BcsmTv != null) {
                id = R.id.preview1CklxTv;
                TextView preview1CklxTv = (TextView) CommonUtils.findViewByIdRecursive(rootView, id);
                if (preview1CklxTv != null) {
                    id = R.id.preview1CkrqTv;
                    TextView preview1CkrqTv = (TextView) CommonUtils.findViewByIdRecursive(rootView, id);
                    if (preview1CkrqTv != null) {
                        id = R.id.preview1CkxzTv;
                        TextView preview1CkxzTv = (TextView) CommonUtils.findViewByIdRecursive(rootView, id);
                        if (preview1CkxzTv != null) {
                            id = R.id.preview1DamageAddressTv;
                            TextView preview1DamageAddressTv = (TextView) CommonUtils.findViewByIdRecursive(rootView, id);
                            if (preview1DamageAddressTv != null) {
                                id = R.id.preview1DamageReasonTv;
                                TextView preview1DamageReasonTv = (TextView) CommonUtils.findViewByIdRecursive(rootView, id);
                                if (preview1DamageReasonTv != null) {
                                    id = R.id.preview1LossItemLL;
                                    LinearLayout preview1LossItemLL = (LinearLayout) CommonUtils.findViewByIdRecursive(rootView, id);
                                    if (preview1LossItemLL != null) {
                                        id = R.id.preview1LossUnitTv;
                                        TextView preview1LossUnitTv = (TextView) CommonUtils.findViewByIdRecursive(rootView, id);
                                        if (preview1LossUnitTv != null) {
                                            id = R.id.preview1LossquantityTv;
                                            TextView preview1LossquantityTv = (TextView) CommonUtils.findViewByIdRecursive(rootView, id);
                                            if (preview1LossquantityTv != null) {
                                                id = R.id.preview1User1Tv;
                                                TextView preview1User1Tv = (TextView) CommonUtils.findViewByIdRecursive(rootView, id);
                                                if (preview1User1Tv != null) {
                                                    id = R.id.preview1User2Tv;
                                                    TextView preview1User2Tv = (TextView) CommonUtils.findViewByIdRecursive(rootView, id);
                                                    if (preview1User2Tv != null) {
                                                        return new PreviewBinding((LinearLayout) rootView, bcsmLl, preview1BcsmTv, preview1CklxTv, preview1CkrqTv, preview1CkxzTv, preview1DamageAddressTv, preview1DamageReasonTv, preview1LossItemLL, preview1LossUnitTv, preview1LossquantityTv, preview1User1Tv, preview1User2Tv);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup. If, say, preview1CkxzTv is absent, the four views
        // before it were found and the message names preview1CkxzTv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
