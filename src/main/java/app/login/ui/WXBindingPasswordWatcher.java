/*
 * Text watcher that copies every change of the binding password field into
 * WXBindingViewModel.surveyorPasswordInput, which submitBinding reads. Only onTextChanged acts, so
 * the LiveData always holds the field's full current text.
 */
package app.login.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalverio.survey.ui.components.login.WXBindingActivity;

public final class WXBindingPasswordWatcher implements TextWatcher {
    public final WXBindingActivity activity;

    public WXBindingPasswordWatcher(WXBindingActivity wXBindingActivity) {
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
        wXBindingActivity.getViewModel().surveyorPasswordInput.setValue(String.valueOf(charSequence));
    }
}
