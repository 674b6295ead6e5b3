/*
 * Turns radio-group selections on the first survey page into code strings stored in the shared
 * survey model. Each instance serves one group through callbackIndex: 0 writes regionCode, 1
 * writes detailText, and any other index writes extraText. A code is written on every check
 * change, including when a group is cleared and the checked id is -1.
 */
package app.survey.callbacks;

import android.widget.RadioGroup;

import com.dalverio.survey.R;
import com.dalverio.survey.ui.components.task.survey.Survey1Fragment;

// One listener serves several radio groups; callbackIndex picks the branch.
public final class Survey1CheckedListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * Fixed at construction; 0 and 1 each pick their own branch, and every other value, not only
     * 2, picks the extraText branch.
     */
    public final int callbackIndex;
    public final Survey1Fragment fragment;

    public Survey1CheckedListener(Survey1Fragment fragment, int callbackIndex) {
        this.callbackIndex = callbackIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup radioGroup, final int n) {
        switch (this.callbackIndex) {
            case 0: {
                final Survey1Fragment fragment = this.fragment;
                final int defaultValue = Survey1Fragment.DEFAULT_VALUE;
                v8.e_2.h(fragment, "this$0");
                String s;
                // Any id other than survey1IsBxzrRb1, including -1 from a cleared group, yields
                // 00.
                if (n == R.id.survey1IsBxzrRb1) {
                    s = "01";
                } else {
                    s = "00";
                }
                fragment.getSurveyModel().regionCode.setValue(s);
                return;
            }
            case 1: {
                final Survey1Fragment fragment2 = this.fragment;
                final int defaultValue2 = Survey1Fragment.DEFAULT_VALUE;
                v8.e_2.h(fragment2, "this$0");
                final androidx.lifecycle.MutableLiveData<String> detailText = fragment2.getSurveyModel().detailText;
                // 99 stays in place for any checked id outside the six listed options.
                String code = "99";
                switch (n) {
                    case R.id.survey1whhclfsRb1: {
                        code = "01";
                        break;
                    }
                    case R.id.survey1whhclfsRb2: {
                        code = "02";
                        break;
                    }
                    case R.id.survey1whhclfsRb3: {
                        code = "03";
                        break;
                    }
                    case R.id.survey1whhclfsRb4: {
                        code = "04";
                        break;
                    }
                    case R.id.survey1whhclfsRb5: {
                        code = "05";
                        break;
                    }
                    case R.id.survey1whhclfsRb6: {
                        code = "06";
                        break;
                    }
                    default: {
                        // Only this fallback clears textInput; choosing one of the six options
                        // leaves the typed text in place.
                        fragment2.binding.textInput.setText("");
                        break;
                    }
                }
                detailText.setValue(code);
                return;
            }
            default: {
                final Survey1Fragment fragment3 = this.fragment;
                final int defaultValue3 = Survey1Fragment.DEFAULT_VALUE;
                v8.e_2.h(fragment3, "this$0");
                final androidx.lifecycle.MutableLiveData<String> extraText = fragment3.getSurveyModel().extraText;
                // Stays 99 when neither survey1spzlmcRb1 nor survey1spzlmcRb2 is the checked id.
                String code2 = "99";
                switch (n) {
                    case R.id.survey1spzlmcRb1: {
                        // checkBoxY is read only when the radio selection changes, so toggling it
                        // later does not update extraText through this listener. Example: Rb2 with
                        // checkBoxY checked gives 02,03.
                        if (fragment3.binding.checkBoxY.isChecked()) {
                            code2 = "01,03";
                            break;
                        } else {
                            code2 = "01";
                            break;
                        }
                    }
                    case R.id.survey1spzlmcRb2: {
                        if (fragment3.binding.checkBoxY.isChecked()) {
                            code2 = "02,03";
                            break;
                        } else {
                            code2 = "02";
                            break;
                        }
                    }
                }
                extraText.setValue(code2);
                return;
            }
        }
    }
}
