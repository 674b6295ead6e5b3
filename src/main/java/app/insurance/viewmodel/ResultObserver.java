/*
 * One observer per selector: the constructor's tag picks which handler gets the chosen KeyValue,
 * and onChanged builds that handler only once options have arrived. Every emission closes the
 * loading dialog first, whether or not a list follows.
 */
package app.insurance.viewmodel;

import androidx.lifecycle.Observer;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.utils.DialogUtils;
import com.dalverio.insurance.ui.create.AgentCodeChangeHandler;
import com.dalverio.insurance.ui.create.AppMainInfoFragment;
import com.dalverio.insurance.ui.create.ClauseSelectHandler;
import com.dalverio.insurance.ui.create.CompanyChangeHandler;
import com.dalverio.insurance.ui.create.HandlerChangeHandler;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives the options loaded for one selector of the basic-info page and lets the user pick one.
 * The tag names the selector: 0 company, 1 clause, 2 handler, 3 agent. An empty list only closes
 * the loading dialog; the loaders report their own errors.
 */
public final class ResultObserver implements Observer<List<KeyValue>> {
    public final AppMainInfoFragment fragment;
    /**
     * Any value other than 0, 1 and 2 picks the agent handler.
     */
    public final int tag;

    public ResultObserver(AppMainInfoFragment fragment, int tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public void onChanged(List<KeyValue> options) {
        fragment.dismissLoading();
        // Null is treated like an empty list, so neither opens a dialog.
        if (options == null || options.isEmpty()) {
            return;
        }
        // Raw, so that each handler can be held in one variable before the cast to
        // Function1<KeyValue, Unit> at the dialog call.
        Function1 onSelect;
        switch (tag) {
            case 0:
                // A new handler is built on each emission, bound to this fragment.
                onSelect = new CompanyChangeHandler(fragment);
                break;
            case 1:
                onSelect = new ClauseSelectHandler(fragment);
                break;
            case 2:
                onSelect = new HandlerChangeHandler(fragment);
                break;
            default:
                onSelect = new AgentCodeChangeHandler(fragment);
                break;
        }
        // The lists can be long, so the search box is shown.
        DialogUtils.showSelectDialog(fragment.requireContext(), options, true, (Function1<KeyValue, Unit>) onSelect, 0);
    }
}
