/*
 * Bundles several unrelated callbacks in one class: each constructor stores a kind code and three
 * captured values, and each callback method casts those values back to the types that constructor
 * took. onRefresh reloads a screen's list on the IO dispatcher for kinds 2, 3 and 4.
 * attachCompleter ties a future to the next completed camera capture. onChanged reacts to LiveData
 * values for kinds 1 and 5. Each instance must be used only through the method its kind serves,
 * because any other kind reaches a cast to a type that does not match its fields.
 */
package app.camera.preview;

import android.view.View;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.Observable;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;

import app.helper.AppHelper;
import app.image.task.ImageListViewModel;
import app.image.task.LoadImageGroupsSuspend;
import app.survey.adapter.EarNoAdapter;
import app.survey.adapter.MultiTypeAdapter;
import app.survey.adapter.SurveyAdapter;
import app.survey.assist.AppManagerViewModel;
import app.survey.assist.PostAppsContinuation;
import app.ui.callback.CallbackDispatcher2;
import app.ui.callback.CallbackDispatcher3;
import app.util.SurveyUtils;
import imageshare.ImagePagerViewModel;
import imageshare.LoadImagesContinuation;

import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.insurance.entity.Insurance;
import com.dalverio.insurance.ui.InsuranceSelectActivity;
import com.dalverio.survey.ui.components.imageshare.ImageShareGroupActivity;
import com.dalverio.survey.ui.components.other.AppManagerActivity;
import com.dalverio.survey.ui.components.task.TaskImageGroupManagerActivity;
import com.dalverio.survey.ui.components.video.SurveyTRTCVideoActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.Objects;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;

/**
 * One class serves several callbacks. The constructor sets kind and fills the three Object fields,
 * and each branch casts them back to those constructor types. Kind 0 serves attachCompleter, 1
 * and 5 serve onChanged, and 2, 3 and 4 serve onClick.
 */
public final class ActionHandler implements Resolver, Observer, OnRefreshListener {
    /**
     * Selects the branch in onRefresh and onChanged, while attachCompleter does not read it; each
     * constructor sets it once to a value from 0 to 5.
     */
    public final int kind;
    /**
     * Captured values whose runtime types depend on the constructor; e.g. kind 3 holds an
     * AppManagerViewModel, an AppManagerActivity and a MultiTypeAdapter, in that order.
     */
    public final Object target;
    public final Object owner;
    public final Object callback;

    /**
     * Each branch starts a load on the IO dispatcher through AppHelper.createLiveData and observes
     * it with the activity as lifecycle owner, passing adapter and activity to the observer that
     * receives the result; every pull-to-refresh adds a new observer, which LiveData drops when
     * that activity is destroyed.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        switch (this.kind) {
            case 2: {
                ImagePagerViewModel viewModel = (ImagePagerViewModel) this.target;
                ImageShareGroupActivity activity = (ImageShareGroupActivity) this.owner;
                EarNoAdapter adapter = (EarNoAdapter) this.callback;
                int requestCode = ImageShareGroupActivity.DEFAULT_INDEX;
                // These Kotlin checks throw, before any load starts, if a captured value or the
                // refresh layout is null.
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                Intrinsics.checkNotNullParameter(refreshLayout, "it");
                AppHelper.createLiveData(Dispatchers.getIO(), 0L, new LoadImagesContinuation(viewModel, null), 2)
                        .observe(activity, new CallbackDispatcher2(adapter, activity));
                return;
            }
            case 3: {
                AppManagerViewModel viewModel = (AppManagerViewModel) this.target;
                AppManagerActivity activity = (AppManagerActivity) this.owner;
                MultiTypeAdapter adapter = (MultiTypeAdapter) this.callback;
                int requestCode = AppManagerActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                Intrinsics.checkNotNullParameter(refreshLayout, "it");
                // PostAppsContinuation gets no view model, so viewModel is only null-checked in
                // this branch, and the result goes to CallbackDispatcher3 rather than
                // CallbackDispatcher2.
                AppHelper.createLiveData(Dispatchers.getIO(), 0L, new PostAppsContinuation(null), 2)
                        .observe(activity, new CallbackDispatcher3(adapter, activity));
                return;
            }
            // Kind 4 lands here, and so does any kind other than 2 and 3.
            default: {
                ImageListViewModel viewModel = (ImageListViewModel) this.target;
                TaskImageGroupManagerActivity activity = (TaskImageGroupManagerActivity) this.owner;
                SurveyAdapter adapter = (SurveyAdapter) this.callback;
                int requestCode = TaskImageGroupManagerActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                Intrinsics.checkNotNullParameter(refreshLayout, "it");
                AppHelper.createLiveData(Dispatchers.getIO(), 0L, new LoadImageGroupsSuspend(viewModel, null), 2)
                        .observe(activity, new CallbackDispatcher2(adapter, activity));
                return;
            }
        }
    }

    /**
     * Called when CallbackToFutureAdapter builds its future: the completer is wrapped in a
     * CaptureRequestCallback, kept in the pending list and registered on the camera, so the future
     * completes with null on the next capture the session reports; the returned string only labels
     * the future in its toString.
     */
    @Override
    public Object attachCompleter(Completer torchSession) {
        Observable.Observer streamObserver = (Observable.Observer) this.target;
        // camera must be a CameraInfoInternal, since registration below casts it.
        CameraInfo camera = (CameraInfo) this.owner;
        List pendingCallbacks = (List) this.callback;
        Objects.requireNonNull(streamObserver);
        CaptureRequestCallback captureRequestCallback = new CaptureRequestCallback(streamObserver, torchSession, camera);
        // The list holds the callback before registration, so it is already there when the first
        // capture result arrives on the IO executor.
        pendingCallbacks.add(captureRequestCallback);
        ((CameraInfoInternal) camera).addSessionCaptureCallback(SurveyUtils.getIoExecutor(), captureRequestCallback);
        return "waitForCaptureResult";
    }

    @Override
    public void onChanged(Object o) {
        switch (this.kind) {
            case 1: {
                // The dialog is dismissed on every change whatever the Boolean value is; dome is
                // invoked with Unit only when item.hasDataAndConfig() is true, and otherwise
                // nothing else happens.
                InsuranceSelectActivity activity = (InsuranceSelectActivity) this.target;
                Insurance item = (Insurance) this.owner;
                Function1 dome = (Function1) this.callback;
                Boolean ret = (Boolean) o;
                Function1<? super Insurance, Unit> function1 = InsuranceSelectActivity.resultCallback;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(dome, "$dome");
                activity.dismissDialog();
                if (item.hasDataAndConfig()) {
                    dome.invoke(Unit.INSTANCE);
                    return;
                }
                return;
            }
            default: {
                // Kind 5 and any kind other than 1 take this branch; the LiveData value here is a
                // kotlin Result.
                SurveyTRTCVideoActivity activity = (SurveyTRTCVideoActivity) this.target;
                SurveyTRTCVideoActivity.GuideAdapter adapter = (SurveyTRTCVideoActivity.GuideAdapter) this.owner;
                DrawerLayout drawerLayout = (DrawerLayout) this.callback;
                Result result = (Result) o;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                Intrinsics.checkNotNullExpressionValue(result, "result");
                Object value = jc.g_2.value(result);
                // items is null for a Failure and also for a successful null value, and both reach
                // the dialog below.
                List items = (List) (value instanceof Result.Failure ? null : value);
                if (items == null) {
                    Throwable exceptionOrNull = jc.g_2.a(value);
                    // The confirm dialog shows the throwable's message, with null handed to
                    // CommonUtils.orDefaultEmpty when there is no throwable or message; the drawer
                    // stays closed on this path.
                    PopupUtilsKt.showConfirmDialog(activity, null, CommonUtils.orDefaultEmpty(exceptionOrNull == null ? null : exceptionOrNull.getMessage(), null, 1), null, null, false, false, false, false, null, null, null, 2045);
                    return;
                }
                int requestCode = SurveyTRTCVideoActivity.DEFAULT_INDEX;
                // Clear then addAll replaces the contents of the same guideMaps list: 3 old guides
                // and 5 new items leave exactly the 5 new ones, and notifyDataSetChanged then
                // redraws every row.
                activity.getGuideViewModel().guideMaps.clear();
                activity.getGuideViewModel().guideMaps.addAll(items);
                adapter.notifyDataSetChanged();
                // 8388611 is Gravity.START. Opens with animation. A layout without a start drawer is
                // treated as a programming error: openDrawer throws IllegalArgumentException naming
                // the gravity.
                drawerLayout.openDrawer(8388611, true);
                return;
            }
        }
    }

    /**
     * Kind 0, the only form attachCompleter can use.
     */
    public ActionHandler(Observable.Observer streamObserver, CameraInfo camera, List pendingImageCaptures) {
        this.kind = 0;
        this.target = streamObserver;
        this.owner = camera;
        this.callback = pendingImageCaptures;
    }

    public ActionHandler(InsuranceSelectActivity insuranceSelectActivity, Insurance insurance, Function1 function1) {
        this.kind = 1;
        this.target = insuranceSelectActivity;
        this.owner = insurance;
        this.callback = function1;
    }

    /**
     * Kind 5, served by the default branch of onChanged.
     */
    public ActionHandler(SurveyTRTCVideoActivity activity, SurveyTRTCVideoActivity.GuideAdapter adapter, DrawerLayout drawerLayout) {
        this.kind = 5;
        this.target = activity;
        this.owner = adapter;
        this.callback = drawerLayout;
    }

    public ActionHandler(AppManagerViewModel viewModel, AppManagerActivity activity, MultiTypeAdapter adapter) {
        this.kind = 3;
        this.target = viewModel;
        this.owner = activity;
        this.callback = adapter;
    }

    public ActionHandler(ImageListViewModel imageListViewModel, TaskImageGroupManagerActivity taskImageGroupManagerActivity, SurveyAdapter surveyAdapter) {
        this.kind = 4;
        this.target = imageListViewModel;
        this.owner = taskImageGroupManagerActivity;
        this.callback = surveyAdapter;
    }

    public ActionHandler(ImagePagerViewModel imagePagerViewModel, ImageShareGroupActivity imageShareGroupActivity, EarNoAdapter earNoAdapter) {
        this.kind = 2;
        this.target = imagePagerViewModel;
        this.owner = imageShareGroupActivity;
        this.callback = earNoAdapter;
    }
}
