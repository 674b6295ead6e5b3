/*
 * Builds the LiveData queries that AddDsViewModel observes, choosing the query by the actionType
 * given at construction. With 0 it loads by the view model's pid and registration number; with any
 * other value it loads by the view model's policyNo plus the String passed to a. Either LiveData
 * runs its block on the IO dispatcher with the library's default timeout.
 */
package app.survey.callbacks;

import androidx.lifecycle.CoroutineLiveDataKt;
import surveydata.LoadByPidBlock;
import surveydata.LoadByPolicyNoBlock;

public final class AddDsActionLambda implements n.a_2 {
    public final int actionType;
    public final AddDsViewModel viewModel;

    /**
     * The int picks the branch in a: 0 gives the pid query, and every other value gives the
     * policy-number query.
     */
    public AddDsActionLambda(AddDsViewModel addDsViewModel, int i) {
        this.actionType = i;
        viewModel = addDsViewModel;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.actionType) {
            case 0:
                AddDsViewModel addDsViewModel = this.viewModel;
                v8.e_2.h(addDsViewModel, "this$0");
                String regisNo = addDsViewModel.getRegisNo();
                String str = addDsViewModel.getPid();
                v8.e_2.h(str, "pid");
                // The -1 and "01" arguments go to LoadByPidBlock as they stand. getRegisNo is read
                // at call time, so the view model must hold a registration number by then.
                return CoroutineLiveDataKt.liveData(kotlinx.coroutines.Dispatchers.getIO(), CoroutineLiveDataKt.DEFAULT_TIMEOUT, new LoadByPidBlock(str, -1, "01", regisNo, null));
            default:
                AddDsViewModel addDsViewModel2 = this.viewModel;
                // In the default case the argument must be a String; any other type fails this
                // cast with ClassCastException.
                String str2 = (String) obj;
                v8.e_2.h(addDsViewModel2, "this$0");
                addDsViewModel2.getRegisNo();
                String str3 = addDsViewModel2.policyNo;
                if (str3 != null) {
                    v8.e_2.g(str2, "it");
                    return CoroutineLiveDataKt.liveData(kotlinx.coroutines.Dispatchers.getIO(), CoroutineLiveDataKt.DEFAULT_TIMEOUT, new LoadByPolicyNoBlock(str3, str2, null));
                }
                // A null policyNo gives no LiveData; the throw null after this call raises a
                // NullPointerException if control gets that far.
                v8.e_2.t("policyNo");
                throw null;
        }
    }
}
