/*
 * Bundles about two dozen small UI callbacks into one final class, one per constructor, each
 * keeping a kind code and two captured objects in target and arg. An instance is registered as a
 * listener. When a refresh, select, single-value or list-click event arrives, the interface method
 * switches on kind, casts target and arg back to the types that constructor stored, and runs that
 * body. Most bodies unwrap a kotlin.Result or list, then update an adapter, stop refresh
 * animations, show a toast or dialog, or start another activity through an Intent. The three final
 * fields are the only state, so the constructor chosen must match the interface the instance is
 * handed to.
 */
package app.ui.callback;

import androidx.lifecycle.CoroutineLiveDataKt;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import app.api.BaseActivity;
import app.api.Networks;
import app.insurance.form.InsuranceClickListener;
import app.insurance.form.InsuranceHomeAdapter;
import util.FileWriter;
import app.ixnomex.handlers.ScreenLiveObserver;
import app.offline.OfflineActionTask;
import app.patrol.PigpenCallbackHolder;
import app.survey.adapter.MultiTypeAdapter;
import app.survey.adapter.SurveyAdapter;
import app.survey.adapter2.ImageShareGroupAdapter;
import app.survey.adapter2.LedgerHistoryAdapter;
import app.survey.assist.ApplyTongPingVideoContinuation;
import app.survey.guide.SendGuideAndCloseDrawer;
import app.survey.task.SubmitLocalResponse;
import app.survey.task2.FarmerSelectHandler;
import app.tasklist.actions.FarmerBindAction;
import insurance.InsuranceViewModel;
import insurance.RefreshContinuation;
import network.json.GsonProvider;
import text.StringConcat;
import com.amap.api.maps.model.Poi;
import com.dalverio.base.entity.Image;
import com.dalverio.base.model.FarmerModel;
import com.dalverio.base.model.KeyValue;
import com.dalverio.base.model.VideoUser;
import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.utils.PoiNaviUtils;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.utils.SurveyFilePaths;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.video.BaseTRTCVideoActivity;
import com.dalverio.base.view.UnitInputLayout;
import com.dalverio.insurance.ui.fragment.InsuranceHomeFragment;
import com.dalverio.patrol.ui.HogHouseActivity;
import com.dalverio.patrol.ui.PatrolDetailActivity;
import com.dalverio.patrol.ui.PatrolTRTCVideoActivity;
import com.dalverio.survey.adapter.camera.CameraImageAdapter;
import com.dalverio.survey.logic.model.bean.LedgerHistoryItem;
import com.dalverio.survey.logic.model.bean.Ranking;
import com.dalverio.survey.logic.model.entity.Offline;
import com.dalverio.survey.logic.model.entity.TaskResponse;
import com.dalverio.survey.logic.model.entity.VerifyDetail;
import com.dalverio.survey.logic.model.response.HouseIndexItem;
import com.dalverio.survey.logic.model.response.NoticeBean;
import com.dalverio.survey.logic.model.response.ReportPolicyModel;
import com.dalverio.survey.logic.model.response.SelectGuideMapResp;
import com.dalverio.survey.ui.components.imageshare.ImageShareCloudActivity;
import com.dalverio.survey.ui.components.imageshare.ImageShareHomeActivity;
import com.dalverio.survey.ui.components.notice.NoticeActivity;
import com.dalverio.survey.ui.components.notice.NoticeAdapter;
import com.dalverio.survey.ui.components.notice.NoticeListActivity;
import com.dalverio.survey.ui.components.other.AppManagerActivity;
import com.dalverio.survey.ui.components.other.ScreenLiveActivity;
import com.dalverio.survey.ui.components.report.ReportDetailActivity;
import com.dalverio.survey.ui.components.report.ReportMainActivity;
import com.dalverio.survey.ui.components.report.ReportPolicyAdapter;
import com.dalverio.survey.ui.components.room.MeetingMainActivity;
import com.dalverio.survey.ui.components.task.offline.OfflineActivity;
import com.dalverio.survey.ui.components.task.preview.PreviewDsActivity;
import com.dalverio.survey.ui.components.task.remote.Remote2Fragment;
import com.dalverio.survey.ui.components.task.taskDetail.HouseChangeActivity;
import com.dalverio.survey.ui.components.task.taskList.TaskListActivity;
import com.dalverio.survey.ui.components.tasked.TaskedDetail1Fragment;
import com.dalverio.survey.ui.components.verify.VerifyDetailActivity;
import com.dalverio.survey.ui.components.verify.VerifyTRTCVideoActivity;
import com.dalverio.survey.ui.components.video.SurveyTRTCVideoActivity;
import com.blankj.utilcode.util.BusUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonElement;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Holds one of several callbacks; {@link #kind} picks which body each interface method runs.
 */
public final class CallbackDispatcher3
        implements androidx.lifecycle.y_2, zb.f_2, OnItemChildClickListener, com.lxj.xpopup.interfaces.OnSelectListener,
        OnItemClickListener {

    /**
     * Fixed by the constructor and never changed afterwards. (Kinds 0 to 3 were copied CameraX
     * completer bodies - zoom, init, take-picture, session status - that the served CameraX keeps
     * internal and the app never builds; they are left out like the other CameraX copies.) g()
     * handles kinds 4, 6, 7, 9, 11–13, 15, 16, 18, 19 and 21–25. onItemChildClick handles 8 and
     * 17, and onItemClick handles 14, 20 and 26. b() serves kind 10 and c() serves kind 5; neither
     * of them reads kind.
     */
    public final int kind;
    /**
     * First captured object, often the owning activity, fragment or adapter. Its concrete type
     * depends on kind; for example it is a VideoUser for kind 4 and a HogHouseActivity for kind 6.
     */
    public final Object target;
    /**
     * Second captured object, cast by each body to the type its constructor stored, such as the
     * image list for kind 6 or the done function for kind 24.
     */
    public final Object arg;

    /**
     * Forwards the popup choice to CameraImageAdapter's static dispatcher with the adapter and
     * Context from the kind-10 constructor. It never reads kind, so an instance built by any other
     * constructor fails these casts with a ClassCastException.
     */
    @Override
    public void onSelect(int index, String text) {
        CameraImageAdapter.dispatchChooseOptionWithoutAppAlbum((CameraImageAdapter) this.target, (Context) this.arg, index, text);
    }

    /**
     * Refresh-gesture callback for the kind-5 constructor. It reads the fragment and adapter
     * without checking kind, so it relies on that constructor.
     */
    @Override
    public void c(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        InsuranceHomeFragment this$0 = (InsuranceHomeFragment) this.target;
        InsuranceHomeAdapter $adapter = (InsuranceHomeAdapter) this.arg;
        v8.e_2.h(this$0, "this$0");
        v8.e_2.h($adapter, "$adapter");
        v8.e_2.h(refreshLayout, "it");

        // requireNonNull throws before any loading starts if the fragment has no view model.
        InsuranceViewModel viewModel = this$0.getViewModel();
        Objects.requireNonNull(viewModel);
        // Runs RefreshContinuation with the view model on the IO dispatcher inside a liveData
        // builder. It observes the result with the fragment as lifecycle owner, so delivery stops
        // when the fragment's lifecycle ends. InsuranceClickListener, built with the adapter and
        // mode 3, receives the value.
        CoroutineLiveDataKt.liveData(kotlinx.coroutines.Dispatchers.getIO(), CoroutineLiveDataKt.DEFAULT_TIMEOUT, new RefreshContinuation(viewModel)).observe(this$0, new InsuranceClickListener($adapter, 3));
    }

    /**
     * Single-value callback whose argument type depends on kind: VideoUser, KeyValue, String,
     * Boolean, List, kotlin.Result or SubmitLocalResponse. Kinds with no case of their own fall
     * through to default, which casts for kind 25.
     */
    @Override
    public void g(Object obj) {
        switch (this.kind) {
            // The incoming user is ignored. Only the captured user's surveyor name decides whether
            // the activity's user adapter redraws.
            case 4: {
                VideoUser this_apply = (VideoUser) this.target;
                BaseTRTCVideoActivity this$0 = (BaseTRTCVideoActivity) this.arg;
                VideoUser it = (VideoUser) obj;

                v8.e_2.h(this_apply, "$user");
                v8.e_2.h(this$0, "this$0");
                // hasName starts true and is cleared when the normalized name has length 0. For
                // example, an empty surveyor name means no notifyDataSetChanged call.
                boolean hasName = true;
                if (CommonUtils.orDefaultEmpty(this_apply.getSurveyorName(), null, 1).length() <= 0) {
                    hasName = false;
                }
                if (hasName) {
                    this$0.getUserAdapter().notifyDataSetChanged();
                    return;
                }
                return;
            }
            case 6: {
                HogHouseActivity this$02 = (HogHouseActivity) this.target;
                List $images = (List) this.arg;
                KeyValue it = (KeyValue) obj;

                v8.e_2.h(this$02, "this$0");
                v8.e_2.h($images, "$images");
                // Key "1" reports photo progress and key "2" reports video progress, with the
                // value as the current count. Both show the size of the captured images list as
                // the total: key "1", value 3 and five images give "(3 / 5)".
                if (v8.e_2.d(it.getKey(), "1")) {
                    this$02.setLoadingDialogContent("正在上传照片(" + it.getValue() + " / " + $images.size() + ")");
                    return;
                } else if (v8.e_2.d(it.getKey(), "2")) {
                    this$02.setLoadingDialogContent("正在上传视频(" + it.getValue() + " / " + $images.size() + ")");
                    return;
                } else {
                    this$02.dismissDialog();
                    kotlin.jvm.functions.Function1 function1 = PigpenCallbackHolder.pigpenCallback;
                    if (function1 != null) {
                        function1.invoke(this$02.getViewModel().getPigpen());
                    }
                    this$02.finish();
                    return;
                }
            }
            case 7: {
                PatrolDetailActivity this$03 = (PatrolDetailActivity) this.target;
                FarmerModel $farmer = (FarmerModel) this.arg;
                String it = (String) obj;

                v8.e_2.h(this$03, "this$0");
                v8.e_2.h($farmer, "$farmer");
                // The dialog is closed before the launch, so it does not outlive the activity
                // switch.
                this$03.dismissDialog();

                v8.e_2.g(it, "it");
                // The received string goes unchanged into launchPatrol next to the view model's
                // bus number, the farmer's id and name, and the farm's id and normalized name.
                PatrolTRTCVideoActivity.launchPatrol(this$03, null, true, false, this$03.getViewModel().getBusNo(), $farmer.getFarmerId(), $farmer.getFarmerName(), it, this$03.getViewModel().getFarm().getId(), CommonUtils.orDefaultEmpty(this$03.getViewModel().getFarm().getFarmName(), null, 1));
                return;
            }
            case 9: {
                // Passes the adapter, the image captured at construction and the Boolean result to
                // the adapter's static handler.
                CameraImageAdapter.dispatchImageDeleted((CameraImageAdapter) this.target, (Image) this.arg, (Boolean) obj);
                return;
            }
            case 11: {
                SurveyAdapter $adapter = (SurveyAdapter) this.target;
                ImageShareCloudActivity this$04 = (ImageShareCloudActivity) this.arg;
                List it = (List) obj;

                v8.e_2.h($adapter, "$adapter");
                v8.e_2.h(this$04, "this$0");
                SurveyAdapter surveyAdapter = $adapter;
                v8.e_2.g(it, "it");
                // The adapter receives a mutable copy of the list rather than the list itself.
                surveyAdapter.setNewInstance(kotlin.collections.CollectionsKt.toMutableList(it));
                // Both finishRefresh and finishLoadMore are called, because either a pull-down or
                // a load-more gesture may have started this load.
                this$04.getBinding().refreshLayout.finishRefresh();
                this$04.getBinding().refreshLayout.finishLoadMore();
                return;
            }
            case 12: {
                ImageShareHomeActivity this$05 = (ImageShareHomeActivity) this.target;
                ImageShareGroupAdapter $adapter = (ImageShareGroupAdapter) this.arg;
                List it = (List) obj;
                v8.e_2.h(this$05, "this$0");
                v8.e_2.h($adapter, "$adapter");
                // Here the indicators stop before the data is set, and the list is handed to the
                // adapter without copying.
                this$05.getBinding().refreshLayout.finishRefresh();
                this$05.getBinding().refreshLayout.finishLoadMore();
                $adapter.setNewInstance(it);
                return;
            }
            case 13: {
                View $view = (View) this.target;
                Ranking $item = (Ranking) this.arg;
                kotlin.Result it = (kotlin.Result) obj;
                v8.e_2.h($view, "$view");
                v8.e_2.h($item, "$item");
                v8.e_2.g(it, "it");
                // The Result is unwrapped once. Success updates the view; a kotlin.Result.Failure
                // falls through to the toast below.
                Object obj2 = jc.g_2.value(it);
                if (!(obj2 instanceof kotlin.Result.Failure)) {
                    TextView textView;
                    // Views that are not TextViews get no text but are still marked selected
                    // below.
                    if ($view instanceof TextView) {
                        textView = (TextView) $view;
                    } else {
                        textView = null;
                    }
                    if (textView != null) {
                        textView.setText(String.valueOf($item.getPointNum()));
                    }
                    // Selection is set only on success; on failure the view keeps its previous
                    // selected state.
                    $view.setSelected(true);
                    return;
                }
                ToastHelper.ToastHolder toastHolder = ToastHelper.Companion;
                Throwable error = jc.g_2.a(obj2);
                String orEmpty;
                // A missing error or a null message produces an empty toast rather than skipping
                // the toast.
                if (error == null || (orEmpty = error.getMessage()) == null) {
                    orEmpty = "";
                }
                toastHolder.show(orEmpty);
                return;
            }
            case 15: {
                MultiTypeAdapter $adapter = (MultiTypeAdapter) this.target;
                AppManagerActivity this$06 = (AppManagerActivity) this.arg;
                kotlin.Result it = (kotlin.Result) obj;
                v8.e_2.h($adapter, "$adapter");
                v8.e_2.h(this$06, "this$0");
                v8.e_2.g(it, "it");
                Object obj3 = jc.g_2.value(it);
                if (!(obj3 instanceof kotlin.Result.Failure)) {
                    // Failure was ruled out just above, so this ternary always yields obj3. A null
                    // list then reaches setNewInstance as null.
                    List list = (List) (obj3 instanceof kotlin.Result.Failure ? null : obj3);
                    List newList = null;
                    if (list != null) {
                        newList = kotlin.collections.CollectionsKt.toMutableList(list);
                    }
                    $adapter.setNewInstance(newList);
                    this$06.getBinding().listLayout.refreshLayout.finishRefresh();
                    this$06.getBinding().listLayout.refreshLayout.finishLoadMore();
                    return;
                }
                // Failure path: the error message is shown as a toast and the activity finishes,
                // so the manager screen closes when its list cannot load.
                ToastHelper.ToastHolder toastHolder2 = ToastHelper.Companion;
                Throwable error2 = jc.g_2.a(obj3);
                String orEmpty2;
                if (error2 == null || (orEmpty2 = error2.getMessage()) == null) {
                    orEmpty2 = "";
                }
                toastHolder2.show(orEmpty2);
                this$06.finish();
                return;
            }
            case 16: {
                ScreenLiveActivity this$07 = (ScreenLiveActivity) this.target;
                String $roomNum = (String) this.arg;
                kotlin.Result it = (kotlin.Result) obj;
                v8.e_2.h(this$07, "this$0");
                v8.e_2.h($roomNum, "$roomNum");
                v8.e_2.g(it, "it");
                // Failures are dropped without a toast. Only a success starts the next request.
                if (jc.g_2.value(it) instanceof kotlin.Result.Failure) {
                    return;
                }

                // Starts ApplyTongPingVideoContinuation with the room number on the IO dispatcher.
                // ScreenLiveObserver watches it under the activity's lifecycle.
                Networks.fire(kotlinx.coroutines.Dispatchers.getIO(), new ApplyTongPingVideoContinuation($roomNum, this$07, null)).observe(this$07, new ScreenLiveObserver(this$07));
                return;
            }
            // Same name test as kind 4, but a non-empty surveyor name rebuilds the meeting grid
            // instead of redrawing an adapter.
            case 18: {
                VideoUser this_apply2 = (VideoUser) this.target;
                MeetingMainActivity this$08 = (MeetingMainActivity) this.arg;
                VideoUser it = (VideoUser) obj;
                v8.e_2.h(this_apply2, "$user");
                v8.e_2.h(this$08, "this$0");
                boolean hasName2 = true;
                if (CommonUtils.orDefaultEmpty(this_apply2.getSurveyorName(), null, 1).length() <= 0) {
                    hasName2 = false;
                }
                if (hasName2) {
                    this$08.setupGrid();
                    return;
                }
                return;
            }
            case 19: {
                OfflineActivity this$09 = (OfflineActivity) this.target;
                Offline $offline = (Offline) this.arg;
                SubmitLocalResponse it = (SubmitLocalResponse) obj;
                v8.e_2.h(this$09, "this$0");
                v8.e_2.h($offline, "$offline");
                // The response code drives offline submission. Codes -3, -2, -1 and 0 end the
                // loading state, code 1 keeps it and updates its text, code 3 writes the message
                // to disk, and any other code does nothing.
                switch (it.code) {
                    case -3:
                        // Loading is switched off before the dialog opens, so the message is not
                        // shown under the loading state.
                        this$09.getViewModel().showLoading.k(Boolean.FALSE);

                        String string = it.msg.toString();
                        PopupUtilsKt.showConfirmDialog(this$09, null, string, null, null, true, false, false, false, null, null, null, 2029);
                        return;
                    case -2:
                        this$09.getViewModel().showLoading.k(Boolean.FALSE);

                        // The retry dialog's confirm action is an OfflineActionTask holding this
                        // activity and the same offline record, so a retry works on the same case.
                        OfflineActionTask onOk = new OfflineActionTask(this$09, $offline);
                        PopupUtilsKt.showConfirmDialog(this$09, null, "案件相关查勘照片未能全部上传成功，请重试或取消", "重试", null, false, false, false, false, null, null, onOk, 1017);
                        return;
                    case -1:
                        this$09.getViewModel().showLoading.k(Boolean.FALSE);
                        ToastHelper.Companion.show(it.msg.toString());
                        return;
                    case 0:
                        this$09.getViewModel().showLoading.k(Boolean.FALSE);
                        ToastHelper.Companion.show(it.msg.toString());
                        // After a successful submission the list is refreshed automatically, so it
                        // can reflect the change.
                        this$09.getBinding().listLayout.refreshLayout.autoRefresh();
                        return;
                    case 1:
                        // Intermediate progress: the loading dialog stays up and only its text
                        // changes.
                        this$09.setLoadingDialogContent(it.msg.toString());
                        return;
                    case 3:
                        // The file is chosen by the record's registration number. The message is
                        // serialized with the shared Gson and written with append=false, replacing
                        // earlier content.
                        File file = SurveyFilePaths.getOfflineFile(String.valueOf($offline.getRegistNo()));
                        Object content = it.msg;
                        v8.e_2.h(content, "content");
                        String json = GsonProvider.gson.toJson(content);
                        v8.e_2.g(json, "gson.toJson(content)");
                        String filePath = file.getAbsolutePath();
                        v8.e_2.g(filePath, "file.absolutePath");
                        synchronized (filePath) {
                            FileWriter.write(file, json, false);
                        }
                        return;
                    default:
                        return;
                }
            }
            case 21: {
                HouseChangeActivity this$010 = (HouseChangeActivity) this.target;
                HouseIndexItem $houseIndexItem = (HouseIndexItem) this.arg;
                kotlin.Result it = (kotlin.Result) obj;

                v8.e_2.h(this$010, "this$0");
                v8.e_2.h($houseIndexItem, "$houseIndexItem");
                v8.e_2.g(it, "it");

                Object obj4 = jc.g_2.value(it);
                // A success result has three outcomes by list size: zero farmers shows an
                // explanatory dialog, exactly one switches straight to it, and several open a
                // chooser.
                if (!(obj4 instanceof kotlin.Result.Failure)) {
                    List list2 = (List) (obj4 instanceof kotlin.Result.Failure ? null : obj4);
                    // A null list is treated the same as an empty one.
                    boolean listEmpty = list2 == null || list2.isEmpty();
                    if (listEmpty) {
                        this$010.dismissDialog();
                        PopupUtilsKt.showConfirmDialog(this$010, null, "当前分户未注册小程序！此处切换分户为关联小程序，如果是现场查勘或互助查勘，请到【查勘界面 - 分户信息】中切换分户。", null, null, false, false, false, false, null, null, null, 2045);
                        return;
                    } else if (list2.size() == 1) {
                        // With a single farmer no chooser is shown. The dialog stays open here,
                        // and changeFarmer receives that farmer's id and name with the captured
                        // index item.
                        this$010.changeFarmer(((FarmerModel) list2.get(0)).getFarmerId(), ((FarmerModel) list2.get(0)).getFarmerName(), $houseIndexItem);
                        return;
                    } else {
                        this$010.dismissDialog();
                        // Each farmer becomes a KeyValue keyed by farmer id and labelled from
                        // name, "[", phone and "]". The FarmerModel itself is attached through
                        // setAny.
                        ArrayList<KeyValue> destination = new ArrayList<>(kc.e_2.y(list2, 10));
                        for (FarmerModel farmer : (List<FarmerModel>) list2) {
                            KeyValue keyValue = new KeyValue(farmer.getFarmerId(), StringConcat.concat(farmer.getFarmerName(), "[", farmer.getFarmerPhone(), "]"), null, false, false, 28, null);
                            keyValue.setAny(farmer);
                            destination.add(keyValue);
                        }
                        // FarmerSelectHandler gets the activity and index item and acts on the
                        // chosen entry.
                        PopupUtilsKt.showSingleChoice(this$010, destination, false, new FarmerSelectHandler(this$010, $houseIndexItem));
                        return;
                    }
                }
                // Failure path: the dialog closes and the toast falls back to fixed text when the
                // error or its message is null.
                this$010.dismissDialog();
                ToastHelper.ToastHolder toastHolder3 = ToastHelper.Companion;
                Throwable error3 = jc.g_2.a(jc.g_2.value(it));
                String orEmpty3;
                if (error3 == null || (orEmpty3 = error3.getMessage()) == null) {
                    orEmpty3 = "操作失败";
                }
                toastHolder3.show(orEmpty3);
                return;
            }
            case 22: {
                TaskListActivity this$011 = (TaskListActivity) this.target;
                TaskResponse $taskRes = (TaskResponse) this.arg;
                kotlin.Result it = (kotlin.Result) obj;
                v8.e_2.h(this$011, "this$0");
                v8.e_2.h($taskRes, "$taskRes");
                v8.e_2.g(it, "it");
                Object obj5 = jc.g_2.value(it);
                if (!(obj5 instanceof kotlin.Result.Failure)) {
                    List list3 = (List) (obj5 instanceof kotlin.Result.Failure ? null : obj5);
                    TaskListActivity taskListActivity = this$011;
                    TaskResponse taskResponse = $taskRes;
                    // Same sorting by list size as kind 21, but an empty result only shows a toast
                    // and the loading flag is cleared through setValue.
                    boolean listEmpty2 = list3 == null || list3.isEmpty();
                    if (listEmpty2) {
                        taskListActivity.getViewModel().showLoading.setValue(Boolean.FALSE);
                        ToastHelper.Companion.show("当前分户未注册小程序！");
                        return;
                    }
                    if (list3.size() == 1) {
                        // With a single farmer the loading flag is left unchanged and selectFarmer
                        // takes over.
                        taskListActivity.selectFarmer(taskResponse, (FarmerModel) list3.get(0));
                        return;
                    } else {
                        taskListActivity.getViewModel().showLoading.setValue(Boolean.FALSE);
                        ArrayList<KeyValue> destination2 = new ArrayList<>(kc.e_2.y(list3, 10));
                        for (FarmerModel farmer2 : (List<FarmerModel>) list3) {
                            KeyValue keyValue2 = new KeyValue(farmer2.getFarmerId(), StringConcat.concat(farmer2.getFarmerName(), "[", farmer2.getFarmerPhone(), "]"), null, false, false, 28, null);
                            keyValue2.setAny(farmer2);
                            destination2.add(keyValue2);
                        }
                        // The chooser's FarmerBindAction holds the activity and the captured task
                        // response.
                        PopupUtilsKt.showSingleChoice(taskListActivity, destination2, false, new FarmerBindAction(taskListActivity, taskResponse));
                        return;
                    }
                }
                this$011.getViewModel().showLoading.setValue(Boolean.FALSE);
                ToastHelper.ToastHolder toastHolder4 = ToastHelper.Companion;
                Throwable error4 = jc.g_2.a(jc.g_2.value(it));
                // Unlike the branches that fall back to an empty message, a null error or message
                // here becomes fixed fallback text.
                String orEmpty4 = error4 != null ? error4.getMessage() : null;
                toastHolder4.show(orEmpty4 != null ? orEmpty4 : "操作失败");
                return;
            }
            case 23: {
                BaseActivity $act = (BaseActivity) this.target;
                TaskedDetail1Fragment this$012 = (TaskedDetail1Fragment) this.arg;
                kotlin.Result it = (kotlin.Result) obj;
                v8.e_2.h($act, "$act");
                v8.e_2.h(this$012, "this$0");
                // The dialog closes before the result is checked, so it ends on both success and
                // failure.
                $act.dismissDialog();
                v8.e_2.g(it, "it");
                Object obj6 = jc.g_2.value(it);
                if (!(obj6 instanceof kotlin.Result.Failure)) {
                    // getActivity can be null once the fragment is detached. In that case the
                    // location result is dropped without navigating.
                    FragmentActivity activity = this$012.getActivity();
                    if (activity != null) {
                        PoiNaviUtils.navigateTo(activity, (Poi) (obj6 instanceof kotlin.Result.Failure ? null : obj6));
                        return;
                    }
                    return;
                }
                ToastHelper.ToastHolder toastHolder5 = ToastHelper.Companion;
                Throwable error5 = jc.g_2.a(obj6);
                String orEmpty5;
                if (error5 == null || (orEmpty5 = error5.getMessage()) == null) {
                    orEmpty5 = "";
                }
                toastHolder5.show(orEmpty5);
                return;
            }
            case 24: {
                VerifyDetailActivity this$013 = (VerifyDetailActivity) this.target;
                kotlin.jvm.functions.Function1 $done = (kotlin.jvm.functions.Function1) this.arg;
                kotlin.Result it = (kotlin.Result) obj;
                v8.e_2.h(this$013, "this$0");
                v8.e_2.h($done, "$done");
                v8.e_2.g(it, "it");
                Object obj7 = jc.g_2.value(it);
                boolean z;
                // On success the returned detail is stored first, because refreshRegisNo reads its
                // id on the next step. Then the status becomes "0", the UI redraws and a
                // "Refresh_Verify" event is posted on the bus.
                if (!(obj7 instanceof kotlin.Result.Failure)) {
                    ToastHelper.Companion.show("暂存验标信息成功");
                    Object obj8 = jc.g_2.value(it);
                    Object detail = null;
                    if (!(obj8 instanceof kotlin.Result.Failure)) {
                        detail = obj8;
                    }
                    v8.e_2.f(detail);
                    this$013.verifyDetail = (VerifyDetail) detail;
                    this$013.getCameraAdapter().refreshRegisNo(this$013.verifyDetail.getId());
                    this$013.verifyStatus = "0";
                    this$013.refreshUi();
                    BusUtils.post("Refresh_Verify", (Object) "nULl");
                    z = true;
                } else {
                    ToastHelper.ToastHolder toastHolder6 = ToastHelper.Companion;
                    Throwable error6 = jc.g_2.a(obj7);
                    String orEmpty6;
                    if (error6 == null || (orEmpty6 = error6.getMessage()) == null) {
                        orEmpty6 = "";
                    }
                    toastHolder6.show(orEmpty6);
                    // After the error toast, status "-1" or "2" saves a draft and adds a second
                    // toast. Any other status keeps no draft.
                    if (v8.e_2.d(this$013.verifyStatus, "-1")) {
                        this$013.saveDraft();
                        toastHolder6.show("网络异常，信息离线保存");
                    } else if (v8.e_2.d(this$013.verifyStatus, "2")) {
                        this$013.saveDraft();
                        toastHolder6.show("网络异常,请稍后重试");
                    }
                    z = false;
                }
                // The done function runs once per delivery, with true on success and false on
                // failure, after all UI work for that case.
                $done.invoke(Boolean.valueOf(z));
                return;
            }
            default: {
                // Reached for kind 25 (VerifyDetailActivity with FarmerModel). The received string
                // is a session value that decides whether a call opens.
                VerifyDetailActivity this$014 = (VerifyDetailActivity) this.target;
                FarmerModel $farmerModel = (FarmerModel) this.arg;
                String it = (String) obj;
                v8.e_2.h(this$014, "this$0");
                this$014.dismissDialog();

                // busNo comes from the activity's current verifyDetail when the result arrives,
                // not when the callback was built.
                String busNo = this$014.verifyDetail.getId();
                v8.e_2.g(it, "it");
                v8.e_2.h(busNo, "busNo");
                v8.e_2.h($farmerModel, "farmerModel");
                // An empty string starts nothing. A non-empty one opens VerifyTRTCVideoActivity as
                // the initiator (byMe true, invite false) with bus number, farmer model, session
                // value and farmer id as extras.
                if (it.length() != 0) {
                    Intent intent = new Intent(this$014, VerifyTRTCVideoActivity.class);
                    intent.putExtra("byMe", true);
                    intent.putExtra("invite", false);
                    intent.putExtra("busNo", busNo);
                    intent.putExtra("farmerModel", $farmerModel);
                    intent.putExtra("videoSessionId", it);
                    intent.putExtra("farmerId", $farmerModel.getFarmerId());
                    this$014.startActivity(intent);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View $noName_1, int position) {
        switch (this.kind) {
            case 8: {
                LedgerHistoryAdapter this$0 = (LedgerHistoryAdapter) this.target;
                kotlin.jvm.functions.Function0 $refresh = (kotlin.jvm.functions.Function0) this.arg;
                v8.e_2.h(this$0, "this$0");
                v8.e_2.h($refresh, "$refresh");
                v8.e_2.h(adapter, "$noName_0");
                v8.e_2.h($noName_1, "$noName_1");
                // The item at the clicked position flips its select flag. The adapter is not
                // notified here, so the refresh function is the only redraw.
                LedgerHistoryItem item = (LedgerHistoryItem) this$0.getItem(position);
                item.setSelect(!item.isSelect());
                $refresh.invoke();
                return;
            }
            default: {
                ReportMainActivity this$0$iv = (ReportMainActivity) this.target;
                ReportPolicyAdapter $adapter = (ReportPolicyAdapter) this.arg;
                v8.e_2.h(this$0$iv, "this$0");
                v8.e_2.h($adapter, "$adapter");
                v8.e_2.h(adapter, "$noName_0");
                v8.e_2.h($noName_1, "$noName_1");

                // Family name and identity number come from the two input fields. The identity
                // type is the key of the view model's current value, and the policy number comes
                // from the clicked row.
                String familyName = ReportFieldUtils.textOf((UnitInputLayout) this$0$iv.getBinding().familyNameInput);
                String identifyNumber = ReportFieldUtils.textOf((UnitInputLayout) this$0$iv.getBinding().identifyNumberInput);
                KeyValue keyValue3 = this$0$iv.getViewModel().identityType.d();
                // If no identity type is selected the key is null, and it is still checked before
                // the Intent is built.
                String identifyType = keyValue3 != null ? keyValue3.getKey() : null;
                String policyNo = ((ReportPolicyModel) $adapter.getData().get(position)).getPolicyNo();
                v8.e_2.f(identifyType);
                v8.e_2.h(familyName, "familyName");
                v8.e_2.h(identifyNumber, "identifyNumber");
                v8.e_2.h(policyNo, "policyNo");
                Intent intent2 = new Intent(this$0$iv, ReportDetailActivity.class);
                intent2.putExtra("familyName", familyName);
                intent2.putExtra("identifyNumber", identifyNumber);
                intent2.putExtra("identifyType", identifyType);
                intent2.putExtra("policyNo", policyNo);
                this$0$iv.startActivity(intent2);
                return;
            }
        }
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View $noName_1, int position) {
        switch (this.kind) {
            case 14: {
                NoticeAdapter $adapter = (NoticeAdapter) this.target;
                NoticeListActivity this$0 = (NoticeListActivity) this.arg;

                v8.e_2.h($adapter, "$adapter");
                v8.e_2.h(this$0, "this$0");
                v8.e_2.h(adapter, "$noName_0");
                v8.e_2.h($noName_1, "$noName_1");

                // The notice serial of the clicked row is the only extra, under "notice_sn".
                String noticeSn = ((NoticeBean) $adapter.getItem(position)).getNoticeSn();
                v8.e_2.h(noticeSn, "noticeSn");
                Intent intent = new Intent(this$0, NoticeActivity.class).putExtra("notice_sn", noticeSn);
                v8.e_2.g(intent, "Intent(context, NoticeAc\u2026xtra(NOTICE_SN, noticeSn)");
                this$0.startActivity(intent);

                return;
            }
            case 20: {
                Remote2Fragment this$03 = (Remote2Fragment) this.target;
                List $agriLosses = (List) this.arg;

                v8.e_2.h(this$03, "this$0");
                v8.e_2.h($agriLosses, "$agriLosses");
                v8.e_2.h(adapter, "$noName_0");
                v8.e_2.h($noName_1, "$noName_1");

                // The Intent is built from getActivity(), so this needs the fragment to be
                // attached.
                Intent intent2 = new Intent(this$03.getActivity(), PreviewDsActivity.class);
                intent2.putExtra("registNo", this$03.getViewModel().regisNo);
                // The clicked element is cast to JsonElement and serialized with a new Gson
                // instance. The preview screen receives it as a string next to the view model's
                // registration number.
                intent2.putExtra("dsData", new com.google.gson.Gson().toJson((JsonElement) $agriLosses.get(position)));
                this$03.startActivity(intent2);

                return;
            }
            default: {
                SurveyTRTCVideoActivity this$04 = (SurveyTRTCVideoActivity) this.target;
                DrawerLayout drawerLayout = (DrawerLayout) this.arg;
                v8.e_2.h(this$04, "this$0");
                v8.e_2.h(adapter, "$noName_0");
                v8.e_2.h($noName_1, "$noName_1");

                // The guide list is indexed by the row position, so its order must match the
                // adapter's rows.
                SelectGuideMapResp guide = this$04.getGuideViewModel().guideMaps.get(position);

                // Confirmation asks before sending. SendGuideAndCloseDrawer gets the activity, the
                // chosen guide and the drawer, and runs only on confirm.
                PopupUtilsKt.showConfirmDialog(this$04, null, StringConcat.concat("确认发送", guide.getRemark(), "引导图到农户吗?"), null, null, false, false, false, false, null, null, new SendGuideAndCloseDrawer(this$04, guide, drawerLayout), 1021);

                return;
            }
        }
    }

    /**
     * Kind 4 stores the user as target and the activity as arg, in the order g casts them for that
     * case.
     */
    public CallbackDispatcher3(VideoUser $user, BaseTRTCVideoActivity _this) {
        this.kind = 4;
        this.target = $user;
        this.arg = _this;
    }

    /**
     * Kind 18: same layout as kind 4 with the meeting activity as arg.
     */
    public CallbackDispatcher3(VideoUser $user, MeetingMainActivity _this) {
        this.kind = 18;
        this.target = $user;
        this.arg = _this;
    }

    /**
     * Kind 6: the images list is kept only for its size as the progress total.
     */
    public CallbackDispatcher3(HogHouseActivity _this, List images) {
        this.kind = 6;
        this.target = _this;
        this.arg = images;
    }

    public CallbackDispatcher3(PatrolDetailActivity _this, FarmerModel $farmer) {
        this.kind = 7;
        this.target = _this;
        this.arg = $farmer;
    }

    /**
     * Kind 10 is used only by onSelect.
     */
    public CallbackDispatcher3(CameraImageAdapter _this, Context $context) {
        this.kind = 10;
        this.target = _this;
        this.arg = $context;
    }

    /**
     * Kind 9: the captured image is passed along with the Boolean that g receives.
     */
    public CallbackDispatcher3(CameraImageAdapter _this, Image $image) {
        this.kind = 9;
        this.target = _this;
        this.arg = $image;
    }

    /**
     * Kind 13: the clicked view and its ranking item, updated when the Result succeeds.
     */
    public CallbackDispatcher3(View $view, Ranking $item) {
        this.kind = 13;
        this.target = $view;
        this.arg = $item;
    }

    public CallbackDispatcher3(ImageShareHomeActivity _this, ImageShareGroupAdapter $adapter) {
        this.kind = 12;
        this.target = _this;
        this.arg = $adapter;
    }

    /**
     * Kind 14: adapter as target and activity as arg, the reverse of most click constructors.
     */
    public CallbackDispatcher3(NoticeAdapter $adapter, NoticeListActivity _this) {
        this.kind = 14;
        this.target = $adapter;
        this.arg = _this;
    }

    /**
     * Kind 19: the offline record supplies the file name and the retry task.
     */
    public CallbackDispatcher3(OfflineActivity _this, Offline $offline) {
        this.kind = 19;
        this.target = _this;
        this.arg = $offline;
    }

    public CallbackDispatcher3(HouseChangeActivity _this, HouseIndexItem $houseIndexItem) {
        this.kind = 21;
        this.target = _this;
        this.arg = $houseIndexItem;
    }

    /**
     * Kind 25 has no case of its own and is handled by g's default branch.
     */
    public CallbackDispatcher3(VerifyDetailActivity _this, FarmerModel $farmerModel) {
        this.kind = 25;
        this.target = _this;
        this.arg = $farmerModel;
    }

    /**
     * Kind 23: the activity's dialog is closed and the fragment supplies the navigation context.
     */
    public CallbackDispatcher3(BaseActivity $act, TaskedDetail1Fragment _this) {
        this.kind = 23;
        this.target = $act;
        this.arg = _this;
    }

    public CallbackDispatcher3(SurveyAdapter surveyAdapter, ImageShareCloudActivity _this) {
        this.kind = 11;
        this.target = surveyAdapter;
        this.arg = _this;
    }

    public CallbackDispatcher3(MultiTypeAdapter $adapter, AppManagerActivity _this) {
        this.kind = 15;
        this.target = $adapter;
        this.arg = _this;
    }

    /**
     * Kind 8: the refresh function is the only redraw after a selection toggle.
     */
    public CallbackDispatcher3(LedgerHistoryAdapter _this, kotlin.jvm.functions.Function0 $refresh) {
        this.kind = 8;
        this.target = _this;
        this.arg = $refresh;
    }

    public CallbackDispatcher3(ScreenLiveActivity _this, String $roomNum) {
        this.kind = 16;
        this.target = _this;
        this.arg = $roomNum;
    }

    /**
     * Kind 17 is handled by onItemChildClick's default branch.
     */
    public CallbackDispatcher3(ReportMainActivity _this, ReportPolicyAdapter $adapter) {
        this.kind = 17;
        this.target = _this;
        this.arg = $adapter;
    }

    public CallbackDispatcher3(Remote2Fragment _this, List $agriLosses) {
        this.kind = 20;
        this.target = _this;
        this.arg = $agriLosses;
    }

    /**
     * Kind 22: the task response is passed on to selectFarmer or FarmerBindAction.
     */
    public CallbackDispatcher3(TaskListActivity _this, TaskResponse $taskRes) {
        this.kind = 22;
        this.target = _this;
        this.arg = $taskRes;
    }

    /**
     * Kind 24: the done function reports whether the save succeeded.
     */
    public CallbackDispatcher3(VerifyDetailActivity _this, kotlin.jvm.functions.Function1 $done) {
        this.kind = 24;
        this.target = _this;
        this.arg = $done;
    }

    /**
     * Kind 26 is handled by onItemClick's default branch, and the drawer is passed on to the send
     * action.
     */
    public CallbackDispatcher3(SurveyTRTCVideoActivity _this, DrawerLayout $drawerLayout) {
        this.kind = 26;
        this.target = _this;
        this.arg = $drawerLayout;
    }

    /**
     * Kind 5 is served by c, which casts these two fields without checking kind.
     */
    public CallbackDispatcher3(InsuranceHomeFragment _this, InsuranceHomeAdapter adapter) {
        this.kind = 5;
        this.target = _this;
        this.arg = adapter;
    }
}
