/*
 * Handles the survey activity's next button. On any page before the last, it advances the
 * ViewPager by one; the last page index depends on ifClaim. On the last page it checks, in order:
 * task detail and policy info loaded, the Survey1 cache bean, the Survey2 form JSON (claims only),
 * at least one photo on Survey3 (case types "1" and "2"), and recorded loss items on Survey4
 * (claims only). The first check that fails jumps the pager to the page at fault and stops. When
 * all pass, it opens PreviewActivity directly or shows a confirm dialog whose callbacks receive
 * the collected data.
 */
package app.survey.callbacks;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalverio.survey.adapter.camera.CameraImageAdapter;
import app.binding.ActivitySurveyBinding;
import app.binding.DualToolbarBinding;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import com.dalverio.base.entity.Image;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.logic.model.bean.Survey1CacheBean;
import com.dalverio.survey.logic.model.response.InsuredInfoDtos;
import com.dalverio.survey.logic.model.response.PolicyInfoResponse;
import com.dalverio.survey.logic.model.response.TaskDetailResponse;
import com.dalverio.survey.ui.components.task.preview.PreviewActivity;
import com.dalverio.survey.ui.components.task.survey.Survey1Fragment;
import com.dalverio.survey.ui.components.task.survey.Survey2Fragment;
import com.dalverio.survey.ui.components.task.survey.Survey3Fragment;
import com.dalverio.survey.ui.components.task.survey.Survey4Fragment;
import com.dalverio.survey.ui.components.task.survey.SurveyActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the activity so it can be used as a one-argument Kotlin function taking the clicked
 * Button. Every path returns Unit.INSTANCE, whether it advanced, redirected or launched.
 */
public final class NextStepClickHandler extends Lambda implements Function1 {
    public final SurveyActivity activity;

    public NextStepClickHandler(SurveyActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        Button it = (Button) o;
        // Rejects a null argument before any state is read.
        Intrinsics.checkNotNullParameter(it, "it");
        ActivitySurveyBinding binding = this.activity.binding;
        // Stays null unless the Survey4 branch builds a non-empty loss list. Null later means the
        // loss check failed.
        List lossListValue = null;
        // binding is a late-initialised field. Each read repeats this check and throws
        // UninitializedPropertyAccessException if the view was never bound.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        int curPage = ((ViewPager) binding.viewPager).getCurrentItem();
        // The last page index is 3 when ifClaim is "01" (four pages) and 1 otherwise (two pages).
        // So a claim advances from pages 0, 1 and 2, and a non-claim advances only from page 0.
        if (curPage != (Intrinsics.areEqual(this.activity.getViewModel().ifClaim, "01") ? 3 : 1)) {
            binding = this.activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((ViewPager) binding.viewPager).setCurrentItem(curPage + 1);
        } else {
            // Last page: validate every page before opening the preview
            SurveyActivity activity = this.activity;
            // If the task detail is not loaded or failed, the nested checks fall through to the
            // final return. Nothing moves and no message is shown.
            Result taskResult = activity.getViewModel().taskDetail.getValue();
            if (taskResult != null) {
                Object taskValue = jc.g_2.value(taskResult);
                // A Result.Failure becomes null here, so failed loads are handled like absent
                // ones.
                final TaskDetailResponse taskInfo = (TaskDetailResponse) (taskValue instanceof Result.Failure ? null : taskValue);
                if (taskInfo != null) {
                    // Policy info follows the same rule: no value or a failure ends the click
                    // silently.
                    Result policyResult = activity.getViewModel().policyInfo.getValue();
                    if (policyResult != null) {
                        Object policyValue = jc.g_2.value(policyResult);
                        final PolicyInfoResponse policyInfo = (PolicyInfoResponse) (policyValue instanceof Result.Failure ? null : policyValue);
                        if (policyInfo != null) {
                            // The first fragment is taken as Survey1Fragment in both modes. Only
                            // the positions of later pages shift with ifClaim.
                            Survey1Fragment survey1 = (Survey1Fragment) activity.fragments.get(0);
                            // A null bean means page one did not yield a cache bean. The else
                            // branch at the end sends the user back to page 0.
                            final Survey1CacheBean cacheBean = survey1.collectCacheBean(true);
                            if (cacheBean != null) {
                                // The case type is copied into the bean under ckxz, so the bean
                                // passed to the dialog callback carries it.
                                cacheBean.setCkxz(activity.getViewModel().caseType);
                                // A mutable holder lets the dialog callback constructed later read
                                // the form JSON. For a non-claim it stays null.
                                final ObjectRef formJson = new ObjectRef<>();
                                if (Intrinsics.areEqual(activity.getViewModel().ifClaim, "01")) {
                                    Survey2Fragment survey2 = (Survey2Fragment) activity.fragments.get(1);
                                    // The result is assigned and tested in one step. Null sends
                                    // the pager to page 1, where the Survey2 form lives in claim
                                    // mode.
                                    if ((formJson.element = survey2.collectFormJson(true)) == null) {
                                        binding = activity.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }

                                        ((ViewPager) binding.viewPager).setCurrentItem(1);
                                        return Unit.INSTANCE;
                                    }
                                }

                                // Survey3 sits at index 2 in claim mode and at index 1 otherwise,
                                // matching the page counts used above.
                                Survey3Fragment survey3 = (Survey3Fragment) (Intrinsics.areEqual(activity.getViewModel().ifClaim, "01") ? activity.fragments.get(2)
                                        : activity.fragments.get(1));
                                // The photo requirement applies only to case types "1" and "2".
                                // Other case types skip straight to the loss check.
                                if (Intrinsics.areEqual(activity.getViewModel().caseType, "1") || Intrinsics.areEqual(activity.getViewModel().caseType, "2")) {
                                    CameraImageAdapter adapter1 = survey3.adapter1;
                                    if (adapter1 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("adapter1");
                                        throw null;
                                    }
                                    Iterable data = adapter1.getData();
                                    ArrayList photos = new ArrayList<>();
                                    for (Object element : data) {
                                        // Adapter items whose item type is -1 are excluded. An
                                        // adapter holding only such an item yields zero photos and
                                        // triggers the error below.
                                        if (((Image) element).getItemType() != -1) {
                                            photos.add(element);
                                        }
                                    }

                                    boolean hasPhoto;
                                    // One counted photo is enough. Zero shows a toast asking for
                                    // at least one on-site photo.
                                    if (photos.size() > 0) {
                                        hasPhoto = true;
                                    } else {
                                        ToastHelper.Companion.showError("请至少拍摄一张现场照片");
                                        hasPhoto = false;
                                    }

                                    if (!hasPhoto) {
                                        binding = activity.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }

                                        ((ViewPager) binding.viewPager).setCurrentItem(
                                                Intrinsics.areEqual(activity.getViewModel().ifClaim, "01") ? 2 : 1);
                                        return Unit.INSTANCE;
                                    }
                                }

                                // Holder for the loss list so the dialog callback can read it. It
                                // stays null outside claim mode.
                                final ObjectRef lossList = new ObjectRef<>();
                                if (Intrinsics.areEqual(activity.getViewModel().ifClaim, "01")) {
                                    Survey4Fragment survey4 = (Survey4Fragment) activity.fragments.get(3);
                                    // If Survey4 is not attached to an activity, or its result
                                    // LiveData is empty, lossListValue stays null. The pager then
                                    // jumps to page 3 without any toast.
                                    if (survey4.getActivity() != null) {
                                        Iterable records = (List<JsonObject>) survey4.getSurveyViewModel().resultLiveData.getValue();
                                        if (records != null) {
                                            ArrayList recorded = new ArrayList<>();
                                            for (Object element : records) {
                                                JsonElement record = ((JsonObject) element).get("record");
                                                String recordFlag;
                                                // A missing, JSON-null or null-string record flag
                                                // counts as "0".
                                                if (record == null || record.isJsonNull() || (recordFlag = record.getAsString()) == null) {
                                                    recordFlag = "0";
                                                }
                                                // Only records flagged "1" are kept. For flags "1",
                                                // "0" and a missing flag, exactly one record
                                                // survives.
                                                if (Intrinsics.areEqual(recordFlag, "1")) {
                                                    recorded.add(element);
                                                }
                                            }
                                            // A mutable copy is needed because the sum text is
                                            // appended to it next.
                                            lossListValue = CollectionsKt.toMutableList(recorded);
                                            if (!lossListValue.isEmpty()) {
                                                com.dalverio.survey.databinding.Survey4FragmentBinding survey4Binding = survey4.binding;
                                                if (survey4Binding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }

                                                // The damage sum text is appended after the records,
                                                // so the list holds JsonObjects followed by one
                                                // String. Anything reading it must expect that last
                                                // element.
                                                lossListValue.add(((TextView) survey4Binding.sumTv).getText().toString());
                                            } else {
                                                // No recorded item shows a toast asking for at least
                                                // one loss-assessment entry. The list is nulled so
                                                // the check below returns to page 3.
                                                ToastHelper.Companion.showError("请至少录入一项定损信息");
                                                lossListValue = null;
                                            }
                                        }
                                    }

                                    // Stored before the null check so the holder and the local
                                    // agree when the dialog path uses the holder.
                                    lossList.element = lossListValue;
                                    // Null here means either the toast case or Survey4 being
                                    // detached or empty. Both lead back to the Survey4 page.
                                    if (lossListValue == null) {
                                        binding = activity.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }

                                        ((ViewPager) binding.viewPager).setCurrentItem(3);
                                        return Unit.INSTANCE;
                                    }
                                }

                                final Intent intent = new Intent(activity, PreviewActivity.class);
                                // Read from LiveData, so this may be null if the registration
                                // number was never posted.
                                final String registNo = activity.getViewModel().registNo.getValue();
                                final String riskCode = taskInfo.getRiskCode();
                                // Both holders start as "", so the callback receives empty strings
                                // when no insured entry matches.
                                final ObjectRef cardNumber = new ObjectRef<>();
                                cardNumber.element = "";
                                final ObjectRef cardName = new ObjectRef<>();
                                cardName.element = "";
                                Iterable insuredInfoDtos = policyInfo.getInsuredInfoDtos();
                                if (insuredInfoDtos != null) {
                                    // The loop never breaks, so with several entries of type 被保险人
                                    // (insured) the last one's number and name win.
                                    for (InsuredInfoDtos insured : (Iterable<InsuredInfoDtos>) insuredInfoDtos) {
                                        if (Intrinsics.areEqual(insured.getInsuredType(), "被保险人")) {
                                            String identifyNumber = insured.getIdentifyNumber();
                                            // Null identity numbers and names are stored as ""
                                            // rather than null.
                                            if (identifyNumber == null) {
                                                identifyNumber = "";
                                            }

                                            cardNumber.element = identifyNumber;
                                            String insuredName = insured.getInsuredName();
                                            if (insuredName == null) {
                                                insuredName = "";
                                            }

                                            cardName.element = insuredName;
                                        }
                                    }
                                }

                                // Case types other than "1" and "2" get a dialog warning against
                                // disposal before submission, with buttons for informing the
                                // farmer or previewing the case. In this path the intent is handed
                                // over without extras; the two callbacks receive everything they
                                // need.
                                if (!Intrinsics.areEqual(activity.getViewModel().caseType, "1") && !Intrinsics.areEqual(activity.getViewModel().caseType, "2")) {
                                    PopupUtilsKt.showConfirmDialog(activity, null,
                                            "请注意：案件提交之前，切勿进行无害化处理\n请选择下一步模式!",
                                            "告知农户", "案件预览", false, false, false,
                                            false, new SurveyIntentLauncher(intent, policyInfo, activity, registNo, riskCode), null,
                                            new SelfMessageRequestBuilder(cacheBean, policyInfo, taskInfo, registNo, activity, lossList, formJson, cardNumber, cardName), 753);
                                } else {
                                    // Case types "1" and "2" skip the dialog. The preview is
                                    // started at once, with the policy, registration, risk, claim,
                                    // case and farmer identifiers as extras.
                                    intent.putExtra("policyNo", policyInfo.getPolicyNo());
                                    intent.putExtra("registNo", registNo);
                                    intent.putExtra("riskCode", riskCode);
                                    intent.putExtra("ifClaim", activity.getViewModel().ifClaim);
                                    intent.putExtra("caseType", activity.getViewModel().caseType);
                                    intent.putExtra("farmerId", activity.getViewModel().farmerId);
                                    activity.startActivity(intent);
                                }
                            } else {
                                // Reached when Survey1 yields no cache bean; the user is sent back
                                // to the first page.
                                binding = activity.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }

                                ((ViewPager) binding.viewPager).setCurrentItem(0);
                            }
                        }
                    }
                }
            }
        }

        // Also reached silently when the task detail or policy info is absent or failed.
        return Unit.INSTANCE;
    }

}
