/*
 * Routes taps from two quick-adapter lists to their actions. In the verify list, a row tap opens
 * that row's detail screen and the offline button hands the row to the adapter's callback. In the
 * loan list, the staff line passes the row's applicant phone to PhoneUtils.dial. The constructor
 * fixes which list is served: exactly one of owner and loanAdapter is set, and onItemChildClick
 * branches on that.
 */
package app.survey.adapter2;

import android.content.Context;
import android.view.View;

import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.bean.LoanModel;
import com.dalverio.survey.logic.model.entity.Verify;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.patrol.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AdapterClickListener implements OnItemClickListener, OnItemChildClickListener {
    /**
     * Verify adapter that supplies rows, mode and callback; null in the loan-list form.
     */
    public final VerifyAdapter owner;
    /** Set instead of owner when the listener serves the loan list. */
    public final LoanAdapter loanAdapter;

    // The int argument is not used; the same class serves as item and child click listener.
    public AdapterClickListener(VerifyAdapter verifyAdapter, int i) {
        this.owner = verifyAdapter;
        this.loanAdapter = null;
    }

    public AdapterClickListener(LoanAdapter loanAdapter) {
        this.owner = null;
        this.loanAdapter = loanAdapter;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // In the loan list only the staff line is a child click view: it calls the row's business
        // manager.
        if (this.loanAdapter != null) {
            // Passes the applicant phone of row i to PhoneUtils.dial and ignores other child
            // views. The return keeps the verify branch from running with a null owner.
            if (view.getId() == R.id.loanAddressStaffTv) {
                util.PhoneUtils.dial(((LoanModel) this.loanAdapter.getItem(i)).getApplicantPhone());
            }
            return;
        }
        VerifyAdapter verifyAdapter = this.owner;
        Intrinsics.checkNotNullParameter(verifyAdapter, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "view");
        if (view.getId() == R.id.tvOffline) {
            // Only the offline button reaches the callback, which receives the Verify at position
            // i.
            verifyAdapter.callback.invoke((Verify) verifyAdapter.getItem(i));
        }
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Precondition: only the verify-list form works here. In the loan-list form owner is null,
        // so the first check throws.
        VerifyAdapter verifyAdapter = this.owner;
        Intrinsics.checkNotNullParameter(verifyAdapter, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "view");
        Verify item = (Verify) verifyAdapter.getItem(i);
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        // Opens the detail screen for the tapped row's id under the adapter's mode; the null and 4
        // are passed as they stand.
        AppUtils.startVerifyDetailWithDefaults(context, item.getId(), verifyAdapter.mode, null, 4);
    }
}
