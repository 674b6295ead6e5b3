/*
 * Reacts to LiveData results for a case detail screen, and the type passed at construction picks
 * its behaviour. Type 0 fills the activity's text views from a successful TaskDetailResponse and
 * wires the image click to a DamageAddressLookup; a failed or empty detail shows an error toast
 * and finishes the activity. Any other type first dismisses the activity's dialog, then starts
 * navigation to the received Poi or shows the failure's message as an error toast.
 */
package app.survey.task2;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import com.amap.api.maps.model.Poi;
import com.dalverio.base.utils.PoiNaviUtils;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.logic.model.response.TaskDetailResponse;
import com.dalverio.survey.ui.components.task.taskDetail.CaseActivity;

import app.api.BaseActivity;
import jc.g_2;
import v8.e_2;

public final class CaseObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 handles case detail results, and every other value
     * handles POI results.
     */
    public final int type;
    public final CaseActivity activity;

    public CaseObserver(CaseActivity caseActivity, int i) {
        this.type = i;
        this.activity = caseActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.type;
        Object value = null;
        CaseActivity caseActivity = this.activity;
        switch (kind) {
            default:
                BaseActivity baseActivity = caseActivity;
                kotlin.Result poiResult = (kotlin.Result) obj;
                e_2.h(baseActivity, "this$0");
                // The dialog is dismissed before the result is inspected, so it closes on both
                // success and failure.
                baseActivity.dismissDialog();
                e_2.g(poiResult, "it");
                Object poiValue = jc.g_2.value(poiResult);
                // A Kotlin Result stores a failure as Result.Failure, so this instanceof check
                // separates the error case from a Poi value.
                boolean failed = poiValue instanceof kotlin.Result.Failure;
                if (!failed) {
                    PoiNaviUtils.navigate(baseActivity, (Poi) poiValue);
                } else {
                    Throwable exceptionOrNull = g_2.a(poiValue);
                    String message;
                    // Falls back to an empty message when the failure has no throwable or the
                    // throwable has no message, so showError is not passed null.
                    if (exceptionOrNull == null || (message = exceptionOrNull.getMessage()) == null) {
                        message = "";
                    }
                    ToastHelper.Companion.showError(message);
                }
                return;
            case 0:
                CaseActivity detailActivity = caseActivity;
                kotlin.Result detailResult = (kotlin.Result) obj;
                e_2.h(detailActivity, "this$0");
                // A null result is ignored without any toast; only a non-null result reaches the
                // fill-or-finish logic below.
                if (detailResult != null) {
                    Object detailValue = jc.g_2.value(detailResult);
                    // value stays null on failure, so a failed request and a successful null body
                    // both take the error path below.
                    if (!(detailValue instanceof kotlin.Result.Failure)) {
                        value = detailValue;
                    }
                    TaskDetailResponse taskDetailResponse = (TaskDetailResponse) value;
                    if (taskDetailResponse == null) {
                        ToastHelper.Companion.showError("本地案件信息出错");
                        // Finishing the activity means it is never left on screen with empty
                        // fields when no detail is available.
                        detailActivity.finish();
                        return;
                    }
                    ((TextView) detailActivity.getBinding().cunlanText4).setText(taskDetailResponse.getRegistNo());
                    ((TextView) detailActivity.getBinding().cunlanTitle2).setText(taskDetailResponse.getRiskCName());
                    ((TextView) detailActivity.getBinding().cunlanText3).setText(taskDetailResponse.getHandleUnit());
                    ((TextView) detailActivity.getBinding().cunlanTitle3).setText(taskDetailResponse.getSumAmout());
                    ((TextView) detailActivity.getBinding().cunlanText5).setText(taskDetailResponse.getReporterName());
                    ((TextView) detailActivity.getBinding().cunlanLl4).setText(taskDetailResponse.getPhoneNumber());
                    ((TextView) detailActivity.getBinding().cunlanLl1).setText(taskDetailResponse.getDamageStartDate());
                    detailActivity.getBinding().cunlanLl5.setText(taskDetailResponse.getDamageName());
                    ((TextView) detailActivity.getBinding().cunlanLl3).setText("受损数量/" + taskDetailResponse.getLossUnit());
                    ((TextView) detailActivity.getBinding().cunlanText2).setText(String.valueOf(taskDetailResponse.getLossquantity()));
                    detailActivity.getBinding().claimStatusLl.setText(taskDetailResponse.getDamageDesc());
                    ((TextView) detailActivity.getBinding().cunlanText1).setText(taskDetailResponse.getDamageAddress());

                    // DamageAddressLookup gets this activity and this response, so the image click
                    // acts on the detail just displayed.
                    ViewUtilsKt.singleClick((AppCompatImageView) detailActivity.getBinding().cunlanImage, 0L, new DamageAddressLookup(detailActivity, taskDetailResponse), 1);
                    return;
                }
                return;
        }
    }
}
