/*
 * Groups five callbacks in one class: each constructor records a kind and three captured values,
 * which the matching method casts back. release detaches a camera stream observer once a surface
 * can be released, onCaptureSaved hands a saved photo to the UI thread, and onRefresh reloads the
 * cloud image list. onChanged handles either an insurance check result (kind 1) or a stock query
 * result for the task detail screen (kind 4). Only onChanged switches on kind; the other three
 * methods cast the fields directly, so each must be called only on an instance built by its own
 * constructor.
 */
package app.camera.preview;

import android.view.View;
import android.widget.EditText;

import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.Observable;
import androidx.lifecycle.Observer;

import app.binding.TaskDetailBinding;
import databinding.ActivityTaskDetailBinding;
import app.helper.AppHelper;
import app.insurance.form.InsuranceHomeAdapter;
import app.survey.adapter.SurveyAdapter;
import app.ui.callback.CallbackDispatcher3;
import app.ui.callback.CaptureSavedRunnable;
import imageshare.ImageShareViewModel;
import imageshare.PostCloudImageContinuation;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.insurance.entity.Insurance;
import com.dalverio.survey.logic.model.bean.TaskDetailBean;
import com.dalverio.survey.logic.model.response.BreedingStock;
import com.dalverio.survey.logic.model.response.PolicyInfoResponse;
import com.dalverio.survey.logic.model.response.TaskDetailResponse;
import com.dalverio.survey.ui.components.imageshare.ImageShareCloudActivity;
import com.dalverio.survey.ui.components.other.camera.CameraActivity;
import com.dalverio.survey.ui.components.task.taskDetail.TaskDetailActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;

public final class ReactionHandler implements Observer, OnRefreshListener {
    /**
     * Read only by onChanged: 1 selects the insurance branch and any other value the task detail
     * branch; the constructors set values 0 to 4.
     */
    public final int kind;
    /**
     * Captured values whose types are fixed by the constructor; e.g. kind 0 holds an
     * AtomicReference, a stream observer and a CameraInternal.
     */
    public final Object target;
    public final Object payload;
    public final Object extra;

    /**
     * Kind 3 only. This may run off the main thread, so runOnUiThread posts the runnable, or runs
     * it at once when already on the UI thread; the runnable gets the saved file together with the
     * expected file and name.
     */
    public void onCaptureSaved(File savedFile, Throwable throwable) {
        CameraActivity activity = (CameraActivity) this.target;
        File file = (File) this.payload;
        String fileName = (String) this.extra;
        CameraActivity.Companion companion = CameraActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(file, "$file");
        Intrinsics.checkNotNullParameter(fileName, "$fileName");
        activity.runOnUiThread(new CaptureSavedRunnable(savedFile, activity, file, fileName));
    }

    /**
     * Kind 0 only; CallbackDispatcher calls this once the surface can be released. removeObserver
     * below runs whether or not the compareAndSet succeeds, so the observer is detached from the
     * camera even when a newer observer owns the slot.
     */
    public void release() {
        AtomicReference activeObserver = (AtomicReference) this.target;
        Observable.Observer streamObserver = (Observable.Observer) this.payload;
        CameraInternal camera = (CameraInternal) this.extra;
        // compareAndSet clears the slot only if it still holds this stream observer. So IDLE is
        // reported once, and a newer observer stored there is left untouched. A CLOSED camera
        // state is what makes the observer report IDLE and cancel its pending stream flow.
        if (activeObserver.compareAndSet(streamObserver, null)) {
            streamObserver.onNewData(CameraInternal.State.CLOSED);
        }
        // The observer stops following the camera's state.
        camera.getCameraState().removeObserver(streamObserver);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Kind 2 only. Like the refresh branches of ActionHandler, the cloud image list loads on
        // the IO dispatcher and is observed with the activity as lifecycle owner, with a new
        // observer added on every refresh.
        ImageShareViewModel viewModel = (ImageShareViewModel) this.target;
        ImageShareCloudActivity activity = (ImageShareCloudActivity) this.payload;
        SurveyAdapter adapter = (SurveyAdapter) this.extra;
        int requestCode = ImageShareCloudActivity.DEFAULT_INDEX;
        // These checks throw before any load starts if a captured value or the layout is null.
        Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        Intrinsics.checkNotNullParameter(refreshLayout, "it");
        AppHelper.createLiveData(Dispatchers.getIO(), 0L, new PostCloudImageContinuation(viewModel, null), 2)
                .observe(activity, new CallbackDispatcher3(adapter, activity));
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object o) {
        switch (this.kind) {
            case 1: {
                // Works like ActionHandler kind 1 but through the adapter's host: the dialog is
                // always dismissed, and only when item has data and config does dome run, after
                // which notifyDataSetChanged rebinds every row.
                InsuranceHomeAdapter homeAdapter = (InsuranceHomeAdapter) this.target;
                Insurance item = (Insurance) this.payload;
                Function1 dome = (Function1) this.extra;
                Boolean ret = (Boolean) o;
                Intrinsics.checkNotNullParameter(homeAdapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(dome, "$dome");
                homeAdapter.getHost().dismissDialog();
                if (item.hasDataAndConfig()) {
                    dome.invoke(Unit.INSTANCE);
                    homeAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            default: {
                // Kind 4 and any kind other than 1. The value is a kotlin Result holding a
                // BreedingStock, a null or a failure, and the loading dialog is dismissed before
                // either path.
                TaskDetailActivity activity = (TaskDetailActivity) this.target;
                TaskDetailBean detailBean = (TaskDetailBean) this.payload;
                KeyValue kv = (KeyValue) this.extra;
                Result it = (Result) o;
                int requestCode = TaskDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(detailBean, "$this_postQueryCunLan");
                Intrinsics.checkNotNullParameter(kv, "$kv");
                activity.dismissDialog();
                Intrinsics.checkNotNullExpressionValue(it, "it");
                Object value = jc.g_2.value(it);
                // A Failure shows an error toast and closes the screen; any other value, null
                // included, decides which stock rows are shown.
                boolean failed = value instanceof Result.Failure;
                // Stays null; it stands in for a missing policy or a missing throwable.
                String fallback = null;
                Integer lossCount = null;
                if (!failed) {
                    BreedingStock data = (BreedingStock) (failed ? null : value);
                    EditText amountField;
                    String amountText;
                    if (data == null) {
                        // No stock record yet: start a new one from the policy and farmer data
                        activity.getViewModel().breedingStock = new BreedingStock();
                        // Each step reads the field back and null-checks it before setting a
                        // value: the policy number comes from the task's policy (null when there
                        // is no policy), the farmer name from kv's key and the identity from kv's
                        // value.
                        BreedingStock created = activity.getViewModel().breedingStock;
                        if (created != null) {
                            PolicyInfoResponse policy = detailBean.getPolicy();
                            created.setPolicyNo(policy != null ? policy.getPolicyNo() : fallback);
                        }
                        BreedingStock withName = activity.getViewModel().breedingStock;
                        if (withName != null) {
                            withName.setFarmerName(kv.getKey());
                        }
                        BreedingStock withIdentity = activity.getViewModel().breedingStock;
                        if (withIdentity != null) {
                            withIdentity.setFarmerIdentifity(kv.getValue());
                        }
                        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so a new record shows
                        // only row 1, hides rows 2 to 5, and then clears cunlanText1 to an empty
                        // string.
                        ActivityTaskDetailBinding bindRow = LayoutBinder.bindRow(((TaskDetailBinding) activity.getBinding().include).cunlanLl1, "binding.include.cunlanLl1", 0, activity);
                        ActivityTaskDetailBinding bindRow2 = LayoutBinder.bindRow(((TaskDetailBinding) bindRow.include).cunlanLl2, "binding.include.cunlanLl2", 8, activity);
                        ActivityTaskDetailBinding bindRow3 = LayoutBinder.bindRow(((TaskDetailBinding) bindRow2.include).cunlanLl3, "binding.include.cunlanLl3", 8, activity);
                        ActivityTaskDetailBinding bindRow4 = LayoutBinder.bindRow(((TaskDetailBinding) bindRow3.include).cunlanLl4, "binding.include.cunlanLl4", 8, activity);
                        ActivityTaskDetailBinding bindRow5 = LayoutBinder.bindRow(((TaskDetailBinding) bindRow4.include).cunlanLl5, "binding.include.cunlanLl5", 8, activity);
                        amountField = ((TaskDetailBinding) bindRow5.include).cunlanText1;
                        amountText = "";
                    } else {
                        // The fetched record becomes the view model's stock before any row is laid
                        // out, for both the no-id and the id case.
                        activity.getViewModel().breedingStock = data;
                        // A record without an id shows the same rows as a new record, but fills
                        // cunlanText1 from pigAmount instead of clearing it.
                        if (data.getId() == null) {
                            ActivityTaskDetailBinding bindRow = LayoutBinder.bindRow(((TaskDetailBinding) activity.getBinding().include).cunlanLl1, "binding.include.cunlanLl1", 0, activity);
                            ActivityTaskDetailBinding bindRow2 = LayoutBinder.bindRow(((TaskDetailBinding) bindRow.include).cunlanLl2, "binding.include.cunlanLl2", 8, activity);
                            ActivityTaskDetailBinding bindRow3 = LayoutBinder.bindRow(((TaskDetailBinding) bindRow2.include).cunlanLl3, "binding.include.cunlanLl3", 8, activity);
                            ActivityTaskDetailBinding bindRow4 = LayoutBinder.bindRow(((TaskDetailBinding) bindRow3.include).cunlanLl4, "binding.include.cunlanLl4", 8, activity);
                            View lastRow = ((TaskDetailBinding) bindRow4.include).cunlanLl5;
                            Intrinsics.checkNotNullExpressionValue(lastRow, "binding.include.cunlanLl5");
                            lastRow.setVisibility(8);
                            // With no pigAmount the method returns here, so cunlanText1 keeps
                            // whatever text it already had.
                            if (data.getPigAmount() == null) {
                                return;
                            }
                            amountText = String.valueOf(data.getPigAmount());
                            amountField = ((TaskDetailBinding) activity.getBinding().include).cunlanText1;
                        } else {
                            // A record with an id hides row 1 and shows rows 2 to 5, each titled
                            // with the record's formatted date followed by a fixed label.
                            ActivityTaskDetailBinding bindRow = LayoutBinder.bindRow(((TaskDetailBinding) activity.getBinding().include).cunlanLl1, "binding.include.cunlanLl1", 8, activity);
                            ActivityTaskDetailBinding bindRow2 = LayoutBinder.bindRow(((TaskDetailBinding) bindRow.include).cunlanLl2, "binding.include.cunlanLl2", 0, activity);
                            ActivityTaskDetailBinding bindRow3 = LayoutBinder.bindRow(((TaskDetailBinding) bindRow2.include).cunlanLl3, "binding.include.cunlanLl3", 0, activity);
                            ActivityTaskDetailBinding bindRow4 = LayoutBinder.bindRow(((TaskDetailBinding) bindRow3.include).cunlanLl4, "binding.include.cunlanLl4", 0, activity);
                            ActivityTaskDetailBinding bindRow5 = LayoutBinder.bindRow(((TaskDetailBinding) bindRow4.include).cunlanLl5, "binding.include.cunlanLl5", 0, activity);
                            ((TaskDetailBinding) bindRow5.include).cunlanTitle2.setText(data.getFormatDate() + "收集存栏数");
                            // cunlanText2 keeps its earlier text when pigAmount is null.
                            if (data.getPigAmount() != null) {
                                ((TaskDetailBinding) activity.getBinding().include).cunlanText2.setText(String.valueOf(data.getPigAmount()));
                            }
                            ((TaskDetailBinding) activity.getBinding().include).cunlanTitle3.setText(data.getFormatDate() + "前出险总头数");
                            ((TaskDetailBinding) activity.getBinding().include).cunlanText3.setText(String.valueOf(data.getQuantityFront()));
                            ((TaskDetailBinding) activity.getBinding().include).cunlanTitle4.setText(data.getFormatDate() + "收集至今出险总头数");
                            ((TaskDetailBinding) activity.getBinding().include).cunlanText4.setText(String.valueOf(data.getQuantityAfter()));
                            // The loss count is the task's lossquantity cut toward zero by the int
                            // cast, so 3.7 gives 3; a missing task detail or quantity gives 0.
                            TaskDetailResponse taskDetail = detailBean.getTaskDetail();
                            if (taskDetail != null) {
                                Double lossquantity = taskDetail.getLossquantity();
                                if (lossquantity != null) {
                                    lossCount = (int) lossquantity.doubleValue();
                                }
                            }
                            if (lossCount == null) {
                                lossCount = 0;
                            }
                            Object currentAmount;
                            // A local record shows updateAmount as it is, or "0" when it is null,
                            // and no loss is subtracted.
                            if (data.getLocal()) {
                                currentAmount = data.getUpdateAmount() == null ? "0" : String.valueOf(data.getUpdateAmount());
                            } else {
                                // Otherwise updateAmount takes precedence over pigAmount and the
                                // loss count is subtracted: with updateAmount null, pigAmount 120
                                // and lossquantity 5.9, the result is 120 - 5 = 115.
                                Integer baseAmount;
                                if (data.getUpdateAmount() == null) {
                                    baseAmount = data.getPigAmount();
                                } else {
                                    baseAmount = data.getUpdateAmount();
                                }
                                // Shows "0" if both updateAmount and pigAmount are null.
                                if (baseAmount == null) {
                                    currentAmount = "0";
                                } else {
                                    currentAmount = baseAmount.intValue() - lossCount.intValue();
                                }
                            }
                            // currentAmount is either a String or a boxed Integer, and toString
                            // gives the same digits for both, e.g. "115".
                            amountField = ((TaskDetailBinding) activity.getBinding().include).cunlanText5;
                            amountText = currentAmount.toString();
                        }
                    }
                    // Reached by the new-record path and by both record paths except the early
                    // return: the no-id path writes cunlanText1 and the id path writes
                    // cunlanText5.
                    amountField.setText(amountText);
                } else {
                    // The toast appends the throwable's message to a fixed prefix; with no
                    // throwable, Java string concatenation appends the text "null". finish then
                    // closes the task detail screen.
                    ToastHelper.ToastMessenger messenger = ToastHelper.Companion;
                    Throwable exceptionOrNull = jc.g_2.a(value);
                    messenger.showError("存栏信息查询失败:" + (exceptionOrNull != null ? exceptionOrNull.getMessage() : fallback));
                    activity.finish();
                }
                return;
            }
        }
    }

    /**
     * Kind 0 for release: there, activeObserver is compared against streamObserver, and camera is
     * the camera whose state streamObserver follows.
     */
    public ReactionHandler(AtomicReference activeObserver, Observable.Observer streamObserver, CameraInternal camera) {
        this.kind = 0;
        this.target = activeObserver;
        this.payload = streamObserver;
        this.extra = camera;
    }

    /**
     * Kind 3, used by onCaptureSaved.
     */
    public ReactionHandler(CameraActivity activity, File file, String fileName) {
        this.kind = 3;
        this.target = activity;
        this.payload = file;
        this.extra = fileName;
    }

    /**
     * Kind 4, served by the default branch of onChanged; keyValue's key and value become the
     * farmer name and identity of a new record.
     */
    public ReactionHandler(TaskDetailActivity taskDetailActivity, TaskDetailBean taskDetailBean, KeyValue keyValue) {
        this.kind = 4;
        this.target = taskDetailActivity;
        this.payload = taskDetailBean;
        this.extra = keyValue;
    }

    /**
     * Kind 1, the insurance branch of onChanged.
     */
    public ReactionHandler(InsuranceHomeAdapter homeAdapter, Insurance insurance, Function1 function1) {
        this.kind = 1;
        this.target = homeAdapter;
        this.payload = insurance;
        this.extra = function1;
    }

    /**
     * Kind 2, used by onRefresh.
     */
    public ReactionHandler(ImageShareViewModel viewModel, ImageShareCloudActivity activity, SurveyAdapter surveyAdapter) {
        this.kind = 2;
        this.target = viewModel;
        this.payload = activity;
        this.extra = surveyAdapter;
    }
}
