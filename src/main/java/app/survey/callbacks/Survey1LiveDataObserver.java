/*
 * Writes the first survey step's live data into its form views, choosing the branch by the kind
 * fixed at construction. Simple kinds set text, visibility or checked state. Kinds 6 and 7 work on
 * a Result value and return without change when it is a failure. Kind 6 also fills other state: it
 * sets the activity model's ckxz, attaches a loss-quantity validator, builds the loss-item
 * checkboxes and, when no reason is chosen yet, selects the reported damage reason. Kind 7 copies
 * the policy's business type into searchText.
 */
package app.survey.callbacks;

import android.view.View;
import android.widget.CheckBox;

import androidx.lifecycle.Observer;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.bean.AddressBook;
import com.dalverio.survey.logic.model.entity.User;
import com.dalverio.survey.logic.model.response.PolicyInfoResponse;
import com.dalverio.survey.logic.model.response.TaskDetailResponse;
import com.dalverio.survey.ui.components.task.survey.Survey1Fragment;
import com.dalverio.survey.ui.components.task.taskDetail.TaskDetailActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.binding.SurveyFormBinding;
import app.calnovex.dao.UserPrefs;
import kotlin.Result;

/**
 * One class serves the eight observers of the survey form's first step, chosen by kind: 0 the
 * chosen contact, 1 the business nature, 2 the loss opinion, 3 the disposal method, 4 the claim
 * documents, 5 the damage reason, 6 the task detail and 7 the policy info. Each shows its value in
 * the form views that collectCacheBean reads back.
 */
public final class Survey1LiveDataObserver implements Observer<Object> {
    public final Survey1Fragment fragment;
    /**
     * Any kind other than 0 to 6 falls to the default branch and is treated as the policy info.
     */
    public final int kind;

    public Survey1LiveDataObserver(Survey1Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        SurveyFormBinding binding = fragment.binding;
        switch (kind) {
            case 0: {
                // The contact (second surveyor); the clear icon shows only while one is chosen.
                AddressBook contact = (AddressBook) value;
                binding.labelU.setText(contact == null ? "" : contact.getUserName());
                binding.iconView.setVisibility(contact == null ? View.GONE : View.VISIBLE);
                return;
            }
            case 1: {
                // A non-null value is cast to String; null shows an empty title.
                binding.titleView.setText(value == null ? "" : (String) value);
                return;
            }
            case 2: {
                // "01" (covered) asks for the claim documents, "00" for the reason it is not covered.
                boolean covered = "01".equals(value);
                // Any value other than "01", including null, maps to the second button and the
                // not-covered layout.
                int buttonId = covered ? R.id.survey1IsBxzrRb1 : R.id.survey1IsBxzrRb2;
                // A null value leaves the checked button as it is. check() is called only when the
                // button differs, so a button that is already checked is not checked again, and a
                // checked-change listener does not fire a second time.
                if (value != null && binding.radioGroupO.getCheckedRadioButtonId() != buttonId) {
                    binding.radioGroupO.check(buttonId);
                }
                binding.inputL.setVisibility(covered ? View.GONE : View.VISIBLE);
                binding.rowV.setVisibility(covered ? View.VISIBLE : View.GONE);
                return;
            }
            case 3: {
                // Disposal method "99" (other) is typed into textInput.
                binding.textInput.setVisibility("99".equals(value) ? View.VISIBLE : View.GONE);
                return;
            }
            case 4: {
                // Claim documents "01" or "02", with ",03" when the extra box is checked.
                String code = value == null ? "" : (String) value;
                // contains is a substring test: "01,03" and "02,03" tick the box, while "01" or an
                // empty code leaves it clear.
                binding.checkBoxY.setChecked(code.contains("03"));
                return;
            }
            case 5: {
                // collectCacheBean reads the reason's name from the text and its code from the tag.
                KeyValue reason = (KeyValue) value;
                binding.labelI.setText(reason == null ? "" : reason.getValue());
                binding.labelI.setTag(reason == null ? null : reason.getKey());
                return;
            }
            case 6: {
                // A null value, or one that resolves to a Result.Failure, ends the branch with
                // every view untouched.
                Object detailValue = value == null ? null : jc.g_2.value((Result) value);
                if (detailValue == null || detailValue instanceof Result.Failure) {
                    return;
                }
                TaskDetailResponse detail = (TaskDetailResponse) detailValue;
                String checkNature = detail.getCheckNature();
                // A null check nature is stored as an empty string and shows an empty label.
                fragment.getActivityModel().ckxz = checkNature == null ? "" : checkNature;
                binding.labelE.setText(checkNature == null ? "" : TaskDetailActivity.natureName(checkNature));
                binding.labelF.setText(detail.getDamageAddress() == null ? "" : detail.getDamageAddress());
                binding.labelQ.setText(detail.getLossUnit() == null ? "" : detail.getLossUnit());
                ViewUtilsKt.addTextChangeListener(binding.inputR, new Survey1LossQuantityValidator(detail, fragment));
                // Only an empty survey time is filled, so a time already in the view is not
                // overwritten by a later update.
                if (binding.labelS.getText().length() == 0 && detail.getNowTime() != null) {
                    binding.labelS.setText(detail.getNowTime());
                }
                // The surveyor shown is the user signed in at this moment, read from UserPrefs;
                // with no user the label is empty.
                User user = UserPrefs.getCurrentUser();
                binding.labelT.setText(user == null ? "" : user.getUserName());
                // One checkbox per loss item, tagged with its code; the reported items start checked.
                List<String> reported = Arrays.asList((detail.getLossItem() == null ? "" : detail.getLossItem()).split(","));
                // Old boxes are removed first, so a repeated update replaces them instead of
                // adding copies.
                binding.rowP.removeAllViews();
                Map<String, String> lossItems = detail.getLossItemMap();
                if (lossItems != null) {
                    // The boxes appear in the map's own iteration order.
                    for (Map.Entry<String, String> entry : lossItems.entrySet()) {
                        CheckBox box = new CheckBox(fragment.requireContext());
                        box.setTag(entry.getKey());
                        box.setText(entry.getValue());
                        box.setChecked(reported.contains(entry.getKey()));
                        binding.rowP.addView(box);
                    }
                }
                // The reported damage reason is the first choice until the user picks another.
                if (fragment.getActivityModel().selectedDamageReason.getValue() == null && detail.getDamageCode() != null) {
                    fragment.getActivityModel().selectedDamageReason.setValue(new KeyValue(detail.getDamageCode(),
                            detail.getDamageName() == null ? "" : detail.getDamageName()));
                }
                return;
            }
            default: {
                Object policyValue = value == null ? null : jc.g_2.value((Result) value);
                if (policyValue == null || policyValue instanceof Result.Failure) {
                    return;
                }
                // The business nature comes with the policy.
                String businessType = ((PolicyInfoResponse) policyValue).getBusinessType();
                // A missing business type sets searchText to an empty string.
                fragment.getSurveyModel().searchText.setValue(businessType == null ? "" : businessType);
            }
        }
    }
}
