/*
 * Keeps AgriSearchViewModel.keyword in step with the search input, storing each text passed in
 * without trimming.
 */
package app.agri;

import com.dalverio.survey.ui.components.agri.AgriServiceSearchActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchKeywordCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final AgriServiceSearchActivity activity;

    public SearchKeywordCallback(AgriServiceSearchActivity agriServiceSearchActivity) {
        super(1);
        this.activity = agriServiceSearchActivity;
    }

    @Override // sc.Function1
    public Unit invoke(String it) {
        AgriServiceSearchActivity agriServiceSearchActivity = this.activity;
        AgriSearchViewModel viewModel = agriServiceSearchActivity.getViewModel();
        // Only keyword changes. keywordLiveData is set later by the search action or button, so
        // typing alone starts no search.
        viewModel.keyword = it;
        return Unit.INSTANCE;
    }
}
