/*
 * Text watcher that copies every change of the binding user-code field into
 * WXBindingViewModel.surveyorSnInput. Both submitBinding and WXBindingSubmitClickHandler read that
 * value. Only onTextChanged acts, so the LiveData always matches the field.
 */
package app.login.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalverio.survey.ui.components.login.WXBindingActivity;

public final class WXBindingUserCodeWatcher implements TextWatcher {
    public final WXBindingActivity activity;

    public WXBindingUserCodeWatcher(WXBindingActivity wXBindingActivity) {
        this.activity = wXBindingActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        WXBindingActivity wXBindingActivity = this.activity;
        int companion = WXBindingActivity.companionId;
        wXBindingActivity.getViewModel().surveyorSnInput.setValue(String.valueOf(charSequence));
    }
}
