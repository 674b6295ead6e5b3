/*
 * Handles the search button. When a search has already been submitted, it clears the input, hides
 * the keyboard and pushes keyword into keywordLiveData again.
 */
package app.agri;

import android.widget.EditText;
import android.widget.TextView;

import com.dalverio.base.utils.CommonUtils;
import com.dalverio.survey.ui.components.agri.AgriServiceSearchActivity;

import com.blankj.utilcode.util.KeyboardUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchButtonClickCallback extends Lambda<Unit> implements Function1<TextView, Unit> {
    public final AgriServiceSearchActivity activity;

    public SearchButtonClickCallback(AgriServiceSearchActivity agriServiceSearchActivity) {
        super(1);
        this.activity = agriServiceSearchActivity;
    }

    @Override // sc.Function1
    public Unit invoke(TextView textView) {
        AgriServiceSearchActivity agriServiceSearchActivity = this.activity;
        // Tests keywordLiveData, the last submitted search, rather than the typed keyword, so with
        // nothing submitted the tap does nothing.
        if (CommonUtils.orDefaultEmpty(agriServiceSearchActivity.getViewModel().keywordLiveData.getValue(), null, 1).length() > 0) {
            ((EditText) this.activity.getBinding().searchInput).setText("");
            KeyboardUtils.hideSoftInput(this.activity);
            AgriSearchViewModel viewModel = this.activity.getViewModel();
            // keyword is read after setText("") has run, so the value pushed is whatever keyword
            // holds at that point.
            viewModel.keywordLiveData.setValue(viewModel.keyword);
        }
        return Unit.INSTANCE;
    }
}
