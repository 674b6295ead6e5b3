/*
 * Keeps the loan application shown on the screen in a ViewModel, so it outlives configuration
 * changes.
 */
package app.agri;

import androidx.lifecycle.ViewModel;

import com.dalverio.survey.logic.model.bean.LoanModel;

/**
 * The loan application shown on the detail screen (the LoanModel its opener passes as the "loan" extra).
 */
public final class LoanApplyDetailViewModel extends ViewModel {
    /**
     * Starts as an empty LoanModel, so readers see an empty model rather than null until it is
     * replaced.
     */
    public LoanModel loanModel = new LoanModel();
}
