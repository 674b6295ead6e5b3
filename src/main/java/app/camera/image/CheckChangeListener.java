package app.camera.image;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.lifecycle.MutableLiveData;

import app.binding.SurveyFormBinding;

import com.dalverio.survey.ui.components.calnovex.CalnoVexNoBindListActivity;
import com.dalverio.survey.ui.components.login.LoginActivity;
import com.dalverio.survey.ui.components.task.remote.Remote1Fragment;
import com.dalverio.survey.ui.components.task.survey.Survey1Fragment;
import com.luck.picture.lib.PicturePreviewActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;

import kotlin.jvm.internal.Intrinsics;

/**
 * One checked-change listener serves several screens. The constructor overload fixes kind, and
 * kind decides how target is cast, so kind and target type must always be set as a pair.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final Object target;

    public CheckChangeListener(ImageChooseModel it) {
        this.kind = 0;
        this.target = it;
    }

    public CheckChangeListener(PictureSelectorActivity it) {
        this.kind = 6;
        this.target = it;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // A kind with no case leaves the change ignored.
        switch (kind) {
            case 0:
                ImageChooseModel item = (ImageChooseModel) target;
                item.choose = isChecked;
                break;
            case 1:
                int calnoVexDefault = CalnoVexNoBindListActivity.DEFAULT_VALUE;
                CalnoVexNoBindListActivity activity = (CalnoVexNoBindListActivity) target;
                activity.getViewModel().checked.setValue(isChecked);
                break;
            case 2:
                int loginDefault = LoginActivity.DEFAULT_VALUE;
                LoginActivity loginActivity = (LoginActivity) target;
                loginActivity.getViewModel().checked.setValue(isChecked);
                break;
            case 3:
                int remoteDefault = Remote1Fragment.FLAG;
                Remote1Fragment fragment = (Remote1Fragment) target;
                MutableLiveData<String> liveData = fragment.getViewModel().status;
                String value;
                // The checkbox appends "03" to the claim-material choice, the value RemoteRadioListener
                // writes for the radios: Rb1 gives "01" and Rb2 gives "02". Rb1 is tested first, so
                // it wins if both are checked. For example, Rb1 plus the box gives "01,03", and the
                // box alone gives "03". Unchecked with no radio gives "".
                if (!isChecked) {
                    if (((RadioButton) fragment.getBinding().survey1spzlmcRb1).isChecked()) {
                        value = "01";
                    } else if (((RadioButton) fragment.getBinding().survey1spzlmcRb2).isChecked()) {
                        value = "02";
                    } else {
                        value = "";
                    }
                } else {
                    if (((RadioButton) fragment.getBinding().survey1spzlmcRb1).isChecked()) {
                        value = "01,03";
                    } else if (((RadioButton) fragment.getBinding().survey1spzlmcRb2).isChecked()) {
                        value = "02,03";
                    } else {
                        value = "03";
                    }
                }
                liveData.setValue(value);
                break;
            // Same rule as case 3, using radioW and radioX, into the value the fragment's radio
            // listener (Survey1CheckedListener) writes for them. Here binding is read from the field,
            // so it must be set before any check change or throwUninitialized fails.
            case 4:
                int surveyDefault = Survey1Fragment.DEFAULT_VALUE;
                Survey1Fragment surveyFragment = (Survey1Fragment) target;
                MutableLiveData<String> liveData2 = surveyFragment.getSurveyModel().extraText;
                String value2;
                if (!isChecked) {
                    SurveyFormBinding surveyFormBinding = surveyFragment.binding;
                    if (surveyFormBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (surveyFormBinding.radioW.isChecked()) {
                        value2 = "01";
                    } else {
                        SurveyFormBinding surveyFormBinding2 = surveyFragment.binding;
                        if (surveyFormBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        if (surveyFormBinding2.radioX.isChecked()) {
                            value2 = "02";
                        } else {
                            value2 = "";
                        }
                    }
                } else {
                    SurveyFormBinding surveyFormBinding3 = surveyFragment.binding;
                    if (surveyFormBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (surveyFormBinding3.radioW.isChecked()) {
                        value2 = "01,03";
                    } else {
                        SurveyFormBinding surveyFormBinding4 = surveyFragment.binding;
                        if (surveyFormBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        if (surveyFormBinding4.radioX.isChecked()) {
                            value2 = "02,03";
                        } else {
                            value2 = "03";
                        }
                    }
                }
                liveData2.setValue(value2);
                break;
            case 5:
                // The preview screen's original-image box: as in case 6, the flag lives in the shared
                // PictureSelectionConfig.getInstance(). The library's own listener on that box also
                // selects the shown picture when none is selected; that step is protected in the library.
                PictureSelectionConfig.getInstance().isCheckOriginalImage = isChecked;
                break;
            case 6:
                // The selector's original-image box: the activity's config is PictureSelectionConfig.getInstance().
                PictureSelectionConfig.getInstance().isCheckOriginalImage = isChecked;
                break;
        }
    }

    public CheckChangeListener(CalnoVexNoBindListActivity it) {
        this.kind = 1;
        this.target = it;
    }

    public CheckChangeListener(LoginActivity it) {
        this.kind = 2;
        this.target = it;
    }

    public CheckChangeListener(Remote1Fragment it) {
        this.kind = 3;
        this.target = it;
    }

    public CheckChangeListener(Survey1Fragment it) {
        this.kind = 4;
        this.target = it;
    }

    public CheckChangeListener(PicturePreviewActivity it) {
        this.kind = 5;
        this.target = it;
    }
}
