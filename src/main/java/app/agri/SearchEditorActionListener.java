/*
 * Lets the keyboard's search key submit the current keyword to
 * AgriSearchViewModel.keywordLiveData; other action ids fall straight through to the return.
 */
package app.agri;

import android.view.KeyEvent;
import android.widget.TextView;

import com.dalverio.survey.ui.components.agri.AgriServiceSearchActivity;

import com.blankj.utilcode.util.KeyboardUtils;

/**
 * Handles the keyboard's search action. An empty keyword does nothing. A non-empty one is passed
 * to keywordLiveData, then KeyboardUtils.hideSoftInput is called.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final AgriServiceSearchActivity activity;

    public SearchEditorActionListener(AgriServiceSearchActivity agriServiceSearchActivity) {
        this.activity = agriServiceSearchActivity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        AgriServiceSearchActivity agriServiceSearchActivity = this.activity;
        // 3 is EditorInfo.IME_ACTION_SEARCH
        if (actionId == 3) {
            // keyword is the text last stored by SearchKeywordCallback, not a fresh read of the
            // input field.
            boolean hasKeyword = true;
            if (agriServiceSearchActivity.getViewModel().keyword.length() <= 0) {
                hasKeyword = false;
            }
            if (hasKeyword) {
                AgriSearchViewModel viewModel = agriServiceSearchActivity.getViewModel();
                // MutableLiveData.setValue does not compare values, so searching the same term
                // again notifies observers again.
                viewModel.keywordLiveData.setValue(viewModel.keyword);
                KeyboardUtils.hideSoftInput(agriServiceSearchActivity);
            }
        }
        // Returning false even after handling the search leaves the action unconsumed, so the
        // framework may still apply its default handling.
        return false;
    }
}
