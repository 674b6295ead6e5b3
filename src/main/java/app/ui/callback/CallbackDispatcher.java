/*
 * Routes callbacks from many screens through one class: each constructor stores a target object
 * and a fixed kind number, and that number selects the branch that runs when a callback arrives.
 * Results from lookups, refresh states, signature images, screenshot URIs and adapter child clicks
 * enter through g, which casts the target to the screen or adapter stored with that kind and
 * updates its views. Item-child clicks in list adapters enter through onItemChildClick, and apply
 * passes the stored value to a TextReceiver. kind and target are final and set only in the
 * constructors, so each instance serves one screen for its whole life. The object handed to a
 * callback must be the type the chosen branch casts it to.
 */
package app.ui.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.dalverio.base.activity.AMapRes;
import com.dalverio.base.activity.AVICUSBCameraActivity;
import com.dalverio.base.activity.MivoToActivity;
import com.dalverio.base.activity.SearchResult;
import com.dalverio.base.dialog.ScreenShotPopup;
import com.dalverio.base.dialog.VerityMsgPopup;
import com.dalverio.base.entity.Image;
import com.dalverio.base.model.SocialResponse;
import com.dalverio.base.utils.AppLogger;
import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.utils.ImageTransform;
import com.dalverio.base.utils.ImageUtils;
import com.dalverio.base.utils.PoiNaviUtils;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.utils.RefreshState;
import com.dalverio.base.utils.RefreshStateHelper;
import com.dalverio.base.utils.ScreenshotDetector;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.view.AddressLayout;
import com.dalverio.insurance.entity.Insurance;
import com.dalverio.insurance.model.AddressInfo;
import com.dalverio.insurance.model.SubsidyInfo;
import com.dalverio.insurance.ui.InsuranceSelectActivity;
import com.dalverio.insurance.ui.create.InsuredInfoFragment;
import com.dalverio.insurance.ui.create.SummaryFragment;
import com.dalverio.insurance.ui.fragment.InsuranceHomeFragment;
import com.dalverio.insurance.ui.other.AppInfoSignFragment;
import com.dalverio.insurance.ui.other.KindInfoActivity;
import com.dalverio.insurance.ui.other.ManagerSignFragment;
import com.dalverio.insurance.ui.other.SurveyInfoSignFragment;
import com.dalverio.patrol.entity.Farm;
import com.dalverio.patrol.ui.PatrolListActivity;
import com.dalverio.patrol.ui.PatrolTRTCVideoActivity;
import com.dalverio.survey.R;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.adapter.BaseListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.collections.CollectionsKt;
import com.google.gson.Gson;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.adapter.FarmAdapter;
import util.FileUtils;
import app.insurance.form.AddressAdapter;
import app.insurance.form.SubsidyAdapter;
import kotlin.jvm.functions.Function1;
import app.helper.AppHelper;
import network.json.GsonProvider;
import insurance.kindinfo.KindItemSelector;
import androidx.arch.core.util.Function;
import app.patrol.AppUtils;
import com.lxj.xpopup.enums.PopupPosition;
import popup.VerityMsgPopupCountdown;
import com.lxj.xpopup.core.PopupInfo;
import text.TextReceiver;
import app.util.SurveyUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 统一的回调转发器。
 * 实现多种回调接口，根据构造时确定的 [kind] 将调用转发到对应的处理逻辑，
 * [target] 为该场景下的委托对象。
 */
public final class CallbackDispatcher
        implements androidx.lifecycle.y_2,
        Function,
        OnItemChildClickListener {

    // kind 用于区分不同场景下的转发逻辑
    public final int kind;
    // 具体的委托对象，类型根据 kind 而定
    public final Object target;

    /**
     * Requires target to be a String and obj to be a TextReceiver. (The decompiled class also
     * carried copied CameraX internals - capture session, completer and preview-stream branches
     * and their constructors; the served CameraX keeps those types internal and the app never
     * builds them, so they are left out, as the other CameraX copies are.)
     */
    @Override
    public Object apply(Object obj) {
        // The switch has only a default branch, so every kind takes this path and the method
        // always returns null after the receiver is called.
        switch (kind) {
            default: {
                // 将保存的字符串交给接收方
                final String str = (String) this.target;
                final TextReceiver textReceiver = (TextReceiver) obj;
                textReceiver.receive(str);
                return null;
            }
        }
    }

    /**
     * Handles kinds 12, 13, 14, 16, 17 and 20 to 27. Every other kind goes to the default
     * branch, which requires a PatrolTRTCVideoActivity target.
     */
    @Override
    public void g(Object obj) {
        // The kind set by the constructor picks the case, and each case first casts target back to
        // the type that constructor accepted. The callback source for that kind must therefore
        // emit an obj of the type the case casts it to (Boolean, Result, Uri, List, RefreshState
        // or Image).
        switch (kind) {
            case 12: {
                // 刷新列表适配器
                final RecyclerView.Adapter adapter = (BaseListAdapter) this.target;
                final Boolean bool = (Boolean) obj;
                int defaultIndex = AVICUSBCameraActivity.defaultIndex;
                adapter.notifyDataSetChanged();
                return;
            }
            case 13: {
                // 将高德搜索结果中的提示列表映射为 SearchResult 并更新 Adapter
                Iterable iterable = null;
                final MivoToActivity mivoToActivity = (MivoToActivity) this.target;
                final Result result = (Result) obj;
                // The boxed value is unwrapped and checked for Result.Failure; on failure this
                // case does nothing, so the list already in the adapter stays on screen.
                final Object value = jc.g_2.value(result);
                final boolean failed = value instanceof Result.Failure;
                if (!failed) {
                    final AMapRes aMapRes = (AMapRes) value;
                    // A null AMapRes leaves iterable null, so the loop is skipped and an empty
                    // list is still passed to the adapter, clearing it.
                    if (aMapRes != null) {
                        iterable = aMapRes.getTips();
                    }
                    final ArrayList<SearchResult> arrayList = new ArrayList<>();
                    if (iterable != null) {
                        for (Object tip : iterable) {
                            try {
                                final Gson gson = GsonProvider.GSON;
                                // Each tip is converted by serializing it with the shared Gson and
                                // parsing the JSON back as SearchResult, so fields are matched by
                                // their JSON names rather than by type.
                                final SearchResult searchResult = gson.fromJson(gson.toJson(tip), SearchResult.class);
                                arrayList.add(searchResult);
                            } catch (Exception e) {
                                com.blankj.utilcode.util.LogUtils.log(3, "TryCatchUtils", e);
                                AppLogger.INSTANCE.logThrowable(e, 10);
                            }
                        }
                    }
                    // setNewInstance replaces the adapter's whole data list, so results never
                    // accumulate across searches.
                    mivoToActivity.getAdapter().setNewInstance(arrayList);
                }
                return;
            }
            case 14: {
                // 验证码发送结果：成功则提示并启动倒计时，失败则提示错误信息
                final VerityMsgPopup verityMsgPopup = (VerityMsgPopup) this.target;
                final Result result2 = (Result) obj;
                int zero = VerityMsgPopup.zero;
                final Object value2 = jc.g_2.value(result2);
                // On success a toast is shown and a countdown coroutine is launched with 30 passed
                // to it, in the scope obtained from the popup's lifecycle owner.
                if (!(value2 instanceof Result.Failure)) {
                    ToastHelper.Companion.showError("验证已发送，请注意查收");
                    // 启动发送验证码的倒计时
                    BuildersKt.launch(AppHelper.lifecycleScopeOf(verityMsgPopup.lifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VerityMsgPopupCountdown(verityMsgPopup, 30, null));
                } else {
                    ToastHelper.ToastHolder toastHolder = ToastHelper.Companion;
                    Throwable throwable = jc.g_2.a(value2);
                    String message;
                    // The error text is the throwable's message when there is one; a missing
                    // throwable or a null message falls back to the fixed send-failed text.
                    if (throwable == null || (message = throwable.getMessage()) == null) {
                        message = "验证码发送失败";
                    }
                    toastHolder.showError(message);
                }
                return;
            }
            case 16: {
                // 监听到截图后，在前台页面弹出截图预览
                final ScreenshotDetector screenshotDetector = (ScreenshotDetector) this.target;
                final Uri uri = (Uri) obj;
                ScreenshotDetector shared = ScreenshotDetector.instance;
                Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
                // Besides the first check, a non-null, alive top activity is required because the
                // popup is built on that activity; otherwise the screenshot URI is dropped and
                // nothing is shown.
                if (com.blankj.utilcode.util.u_2.g() && activity != null && com.blankj.utilcode.util.ActivityUtils.isActivityAlive(activity)) {
                    // 如果已有截图弹窗存在，则先关闭
                    BasePopupView basePopupView = ScreenshotDetector.popupView;
                    // The shared static popupView holds the most recent screenshot popup, so
                    // closing it here keeps at most one screenshot preview on screen.
                    if (basePopupView != null) {
                        basePopupView.dismiss();
                    }
                    PopupInfo popupOptions = new PopupInfo();
                    // Touches outside do not close the popup, so only the timed dismiss below or
                    // an action inside the popup closes it; it slides in from the right.
                    popupOptions.isDismissOnTouchOutside = Boolean.FALSE;
                    popupOptions.popupPosition = PopupPosition.Right;
                    ScreenShotPopup screenShotPopup = new ScreenShotPopup(activity);
                    screenShotPopup.imageUri = uri;
                    screenShotPopup.popupInfo = popupOptions;
                    // The new popup is stored before it is shown so the next screenshot event can
                    // find and close it.
                    ScreenshotDetector.popupView = screenShotPopup;
                    screenShotPopup.show();
                    // The dismiss is posted to run 6000 ms, that is 6 seconds, after the
                    // popup is shown.
                    screenShotPopup.handler.postDelayed(screenShotPopup::dismiss, 6000L);
                }
                return;
            }
            case 17: {
                // 地址列表加载完成通知
                AddressLayout.onInitialListLoaded((AddressLayout) this.target, (List) obj);
                return;
            }
            case 20: {
                // 收到刷新结果后更新刷新控件状态
                final InsuranceSelectActivity insuranceSelectActivity = (InsuranceSelectActivity) this.target;
                final RefreshState refreshState = (RefreshState) obj;
                Function1<? super Insurance, Unit> resultCallback = InsuranceSelectActivity.resultCallback;
                // The RefreshState is applied to the activity's SmartRefreshLayout by the shared
                // helper, so finishing refresh or load-more is decided there.
                final SmartRefreshLayout smartRefreshLayout = insuranceSelectActivity.getBinding().smartRefreshLayout;
                RefreshStateHelper.applyState(smartRefreshLayout, refreshState);
                return;
            }
            case 21: {
                // 社保卡号查询结果返回时，将卡号填入 UI
                final InsuredInfoFragment insuredInfoFragment = (InsuredInfoFragment) this.target;
                final Result result3 = (Result) obj;
                // The loading indicator is closed before the result is examined, so it closes on
                // success and failure alike.
                insuredInfoFragment.dismissLoading();
                final Object value3 = jc.g_2.value(result3);
                if (!(value3 instanceof Result.Failure)) {
                    final SocialResponse socialResponse = (SocialResponse) value3;
                    String bankNo;
                    // A null response and a null bank number both become an empty string, so one
                    // length check covers both; an empty number shows a warning and leaves the
                    // account field unchanged.
                    if (socialResponse == null || (bankNo = socialResponse.getBankNo()) == null) {
                        bankNo = "";
                    }
                    if (bankNo.length() > 0) {
                        insuredInfoFragment.getBinding().inputAccountNo.setText(bankNo);
                    } else {
                        ToastHelper.Companion.showWarning("社保卡卡号查询为空");
                    }
                } else {
                    ToastHelper.ToastHolder toastHolder = ToastHelper.Companion;
                    Throwable throwable = jc.g_2.a(value3);
                    String message;
                    // A failure without a usable message falls back to the generic
                    // operation-failed text.
                    if (throwable == null || (message = throwable.getMessage()) == null) {
                        message = "操作失败";
                    }
                    toastHolder.showError(message);
                }
                return;
            }
            case 22: {
                // 提交后关闭 loading，重新刷新汇总信息
                final SummaryFragment summaryFragment = (SummaryFragment) this.target;
                final Boolean bool = (Boolean) obj;
                // The Boolean is not read: loading is closed and the summary is reloaded whatever
                // the submit outcome was.
                summaryFragment.dismissLoading();
                SummaryFragment.refreshSummary(summaryFragment);
                return;
            }
            case 23: {
                // 收到刷新结果后更新刷新控件状态
                final InsuranceHomeFragment insuranceHomeFragment = (InsuranceHomeFragment) this.target;
                final RefreshState refreshState2 = (RefreshState) obj;
                // Same handling as the insurance select screen, applied to this fragment's
                // refreshLayout.
                final SmartRefreshLayout smartRefreshLayout2 = insuranceHomeFragment.getBinding().refreshLayout;
                RefreshStateHelper.applyState(smartRefreshLayout2, refreshState2);
                return;
            }
            case 24: {
                // 投保人签名图片变化时，加载图片并更新上传状态
                final AppInfoSignFragment appInfoSignFragment = (AppInfoSignFragment) this.target;
                final Image image = (Image) obj;
                // The whole image object is logged as JSON under the tag dev before any null
                // check.
                Log.d("dev", "投保人签名图片" + GsonProvider.GSON.toJson(image));
                // A null image only makes the notice visible (0 is View.VISIBLE); the image view
                // and the status views keep whatever they showed before.
                if (image == null) {
                    View noticeView = appInfoSignFragment.getBinding().tvNotice;
                    noticeView.setVisibility(0);
                } else {
                    View noticeView = appInfoSignFragment.getBinding().tvNotice;
                    noticeView.setVisibility(8);
                    File file = image.getFile();
                    // A local file that exists is preferred; otherwise the image loads from its
                    // absolute URL, both fit-centered with the same extra arguments.
                    if (FileUtils.isFileExists(file)) {
                        ImageUtils.loadImage(appInfoSignFragment.getBinding().imageAppInfoSign, file,
                                new ImageTransform[]{ImageTransform.FitCenter}, 0, 0, 0, 0, 0, 0, 252);
                    } else {
                        ImageUtils.loadImage(appInfoSignFragment.getBinding().imageAppInfoSign, image.getAbsoluteUrl(),
                                new ImageTransform[]{ImageTransform.FitCenter}, 0, 0, 0, 0, 0, 0, 252);
                    }
                    View progressBar = appInfoSignFragment.getBinding().progressBar;
                    // Only the upload flag picks the status views (8 is View.GONE): 1 shows the
                    // progress bar, 2 the success text, 3 the failure text. Any other value, such
                    // as 0, hides all three.
                    progressBar.setVisibility(image.getUpcliamflag() == 1 ? 0 : 8);
                    View successView = appInfoSignFragment.getBinding().tvSuccess;
                    successView.setVisibility(image.getUpcliamflag() == 2 ? 0 : 8);
                    View failView = appInfoSignFragment.getBinding().tvFail;
                    failView.setVisibility(image.getUpcliamflag() == 3 ? 0 : 8);
                    // The failure text is replaced by the image's exception only when the flag is
                    // 3, so success and progress states never overwrite it.
                    if (image.getUpcliamflag() == 3) {
                        appInfoSignFragment.getBinding().tvFail.setText(image.getException());
                    }
                }
                return;
            }
            case 25: {
                // 获取到险种列表后弹出单选框
                final KindInfoActivity kindInfoActivity = (KindInfoActivity) this.target;
                final List list2 = (List) obj;
                // The dialog is closed first, so it also closes when the list is empty and no
                // choice box follows.
                kindInfoActivity.dismissDialog();
                if (!list2.isEmpty()) {
                    // KindItemSelector is built with the activity and handles the item picked in
                    // the single-choice popup.
                    PopupUtilsKt.showSingleChoiceDefault(kindInfoActivity, list2, false, new KindItemSelector(kindInfoActivity), 2);
                }
                return;
            }
            case 26: {
                // 管理员签名图片变化时，加载图片并更新上传状态
                final ManagerSignFragment managerSignFragment = (ManagerSignFragment) this.target;
                final Image image2 = (Image) obj;
                // Same flow as the applicant signature case, without the JSON log: notice on null,
                // otherwise load, then show status by flag.
                if (image2 == null) {
                    View noticeView = managerSignFragment.getBinding().tvNotice;
                    noticeView.setVisibility(0);
                } else {
                    View noticeView = managerSignFragment.getBinding().tvNotice;
                    noticeView.setVisibility(8);
                    File file2 = image2.getFile();
                    if (FileUtils.isFileExists(file2)) {
                        ImageUtils.loadImage(managerSignFragment.getBinding().imageAppInfoSign, file2,
                                new ImageTransform[]{ImageTransform.FitCenter}, 0, 0, 0, 0, 0, 0, 252);
                    } else {
                        ImageUtils.loadImage(managerSignFragment.getBinding().imageAppInfoSign, image2.getAbsoluteUrl(),
                                new ImageTransform[]{ImageTransform.FitCenter}, 0, 0, 0, 0, 0, 0, 252);
                    }
                    // Flag 1 shows progress, 2 success, 3 failure with the exception text; other
                    // values hide all three.
                    View progressBar2 = managerSignFragment.getBinding().progressBar;
                    progressBar2.setVisibility(image2.getUpcliamflag() == 1 ? 0 : 8);
                    View successView = managerSignFragment.getBinding().tvSuccess;
                    successView.setVisibility(image2.getUpcliamflag() == 2 ? 0 : 8);
                    View failView = managerSignFragment.getBinding().tvFail;
                    failView.setVisibility(image2.getUpcliamflag() == 3 ? 0 : 8);
                    if (image2.getUpcliamflag() == 3) {
                        managerSignFragment.getBinding().tvFail.setText(image2.getException());
                    }
                }
                return;
            }
            case 27: {
                // 查勘员签名图片变化时，加载图片并更新上传状态
                final SurveyInfoSignFragment surveyInfoSignFragment = (SurveyInfoSignFragment) this.target;
                final Image image3 = (Image) obj;
                // Same flow as the other two signature cases, applied to the surveyor signature
                // fragment's views.
                if (image3 == null) {
                    View noticeView = surveyInfoSignFragment.getBinding().tvNotice;
                    noticeView.setVisibility(0);
                } else {
                    View noticeView = surveyInfoSignFragment.getBinding().tvNotice;
                    noticeView.setVisibility(8);
                    File file3 = image3.getFile();
                    if (FileUtils.isFileExists(file3)) {
                        ImageUtils.loadImage(surveyInfoSignFragment.getBinding().imageAppInfoSign, file3,
                                new ImageTransform[]{ImageTransform.FitCenter}, 0, 0, 0, 0, 0, 0, 252);
                    } else {
                        ImageUtils.loadImage(surveyInfoSignFragment.getBinding().imageAppInfoSign, image3.getAbsoluteUrl(),
                                new ImageTransform[]{ImageTransform.FitCenter}, 0, 0, 0, 0, 0, 0, 252);
                    }
                    // The same 1/2/3 flag mapping drives the progress, success and failure views
                    // here.
                    View progressBar3 = surveyInfoSignFragment.getBinding().progressBar;
                    progressBar3.setVisibility(image3.getUpcliamflag() == 1 ? 0 : 8);
                    View successView = surveyInfoSignFragment.getBinding().tvSuccess;
                    successView.setVisibility(image3.getUpcliamflag() == 2 ? 0 : 8);
                    View failView = surveyInfoSignFragment.getBinding().tvFail;
                    failView.setVisibility(image3.getUpcliamflag() == 3 ? 0 : 8);
                    if (image3.getUpcliamflag() == 3) {
                        surveyInfoSignFragment.getBinding().tvFail.setText(image3.getException());
                    }
                }
                return;
            }
            default: {
                // 巡查视频界面收到消息后关闭加载框
                final PatrolTRTCVideoActivity patrolTRTCVideoActivity = (PatrolTRTCVideoActivity) this.target;
                final String str = (String) obj;
                patrolTRTCVideoActivity.dismissDialog();
                return;
            }
        }
    }

    /**
     * Kind 18 handles address rows and kind 19 subsidy rows; every other kind takes the default
     * branch, which expects a FarmAdapter (kind 28 from its constructor). The clicked child's view
     * id decides the action.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
        switch (kind) {
            case 18: {
                // AddressAdapter 子控件点击：删除地址或添加险种信息
                final AddressAdapter addressAdapter = (AddressAdapter) this.target;
                // The row item is read by position before the id is checked, so it is fetched even
                // for ids that trigger nothing.
                final AddressInfo addressInfo = (AddressInfo) addressAdapter.getItem(position);
                final int id = view.getId();
                // The address is removed by equality from the list the adapter shows, and then
                // every row is redrawn.
                if (id == R.id.btnDelete) {
                    // The address is removed from the view model's insured details list rather than
                    // through the adapter, and then the whole list is redrawn.
                    addressAdapter.getViewModel().insuredDetails.getAddressList().remove(addressInfo);
                    addressAdapter.notifyDataSetChanged();
                } else if (id == R.id.btnAddKindInfo && addressAdapter.validateAddress(addressInfo)) {
                    addressAdapter.showKindInfo(view, addressInfo);
                }
                return;
            }
            case 19: {
                // SubsidyAdapter 子控件点击：删除补贴信息并通知变化
                final SubsidyAdapter subsidyAdapter = (SubsidyAdapter) this.target;
                final SubsidyInfo subsidyInfo = (SubsidyInfo) subsidyAdapter.getItem(position);
                if (view.getId() == R.id.btnDelete) {
                    // The item is removed from the adapter's own data list, every row is redrawn,
                    // and then onItemSelected receives the removed item so the owner can react to
                    // the deletion.
                    subsidyAdapter.getData().remove(subsidyInfo);
                    subsidyAdapter.notifyDataSetChanged();
                    subsidyAdapter.onItemSelected.invoke(subsidyInfo);
                }
                return;
            }
            default: {
                // FarmAdapter 子控件点击：开始巡查、巡查列表、查看图片、导航
                final FarmAdapter farmAdapter = (FarmAdapter) this.target;
                final int id = view.getId();
                if (id == R.id.startPatrol) {
                    // The farm at the clicked position starts patrol detail with true and an empty
                    // string as the remaining arguments.
                    AppUtils.startPatrolDetail(farmAdapter.getContext(), true, (Farm) farmAdapter.getData().get(position), "");
                } else if (id == R.id.patrolList) {
                    Context context = farmAdapter.getContext();
                    Farm farm = (Farm) farmAdapter.getData().get(position);
                    // The farm is passed as the extra "farm", so PatrolListActivity reads it under
                    // that key; putExtra compiling with a Farm means Farm is Serializable or
                    // Parcelable.
                    Intent intent = new Intent(context, PatrolListActivity.class);
                    intent.putExtra("farm", farm);
                    context.startActivity(intent);
                } else if (id == R.id.farmImg) {
                    ImageView imageView = (ImageView) view;
                    Context context = imageView.getContext();
                    final List<Farm> data = farmAdapter.getData();
                    // The overhead image of every farm is collected in list order so the clicked
                    // position indexes the matching image in the viewer; for a collection,
                    // collectionSizeOrDefault returns its size, which becomes the initial
                    // capacity.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(data, 10));
                    for (final Farm farm2 : data) {
                        arrayList.add(farm2.getOverheadView());
                    }
                    PopupUtilsKt.showImageViewer(context, imageView, position, arrayList, false, false, 0, 0, 0, false, null, 1016);
                } else if (id == R.id.btnNaViPage) {
                    Farm farm3 = (Farm) farmAdapter.getData().get(position);
                    // Both coordinate strings must be non-empty and not equal to "0"; for example
                    // a latitude of "0" goes to the error toast instead of navigation.
                    if (farm3.getFarmLat().length() != 0 && !farm3.getFarmLat().equals("0")
                            && farm3.getFarmLon().length() != 0 && !farm3.getFarmLon().equals("0")) {
                        // The farm name and the parsed latitude and longitude form the Poi passed
                        // to navigation; 0.0 is given as each parse's fallback value.
                        PoiNaviUtils.navigate(farmAdapter.getContext(),
                                new Poi(farm3.getFarmName(),
                                        new LatLng(CommonUtils.parseDoubleOrZero(farm3.getFarmLat(), 0.0, 1),
                                                CommonUtils.parseDoubleOrZero(farm3.getFarmLon(), 0.0, 1)), ""));
                    } else {
                        ToastHelper.Companion.showError("无法获知具体位置,导航暂不可用!");
                    }
                }
                return;
            }
        }
    }

    /**
     * Kind 15 has no case of its own in either switch, so calls on this instance go to the default
     * branches.
     */
    public CallbackDispatcher(ImageView target) {
        this.kind = 15;
        this.target = target;
    }

    /**
     * Kind 13 makes g map search tips into the activity's adapter.
     */
    public CallbackDispatcher(MivoToActivity target) {
        this.kind = 13;
        this.target = target;
    }

    /**
     * Kind 14 makes g handle the result of sending a verification code.
     */
    public CallbackDispatcher(VerityMsgPopup target) {
        this.kind = 14;
        this.target = target;
    }

    /**
     * Kind 16 makes g show a preview popup for each screenshot URI.
     */
    public CallbackDispatcher(ScreenshotDetector target) {
        this.kind = 16;
        this.target = target;
    }

    public CallbackDispatcher(AddressLayout target) {
        this.kind = 17;
        this.target = target;
    }

    public CallbackDispatcher(InsuranceSelectActivity target) {
        this.kind = 20;
        this.target = target;
    }

    public CallbackDispatcher(InsuredInfoFragment target) {
        this.kind = 21;
        this.target = target;
    }

    public CallbackDispatcher(SummaryFragment target) {
        this.kind = 22;
        this.target = target;
    }

    public CallbackDispatcher(InsuranceHomeFragment target) {
        this.kind = 23;
        this.target = target;
    }

    public CallbackDispatcher(AppInfoSignFragment target) {
        this.kind = 24;
        this.target = target;
    }

    public CallbackDispatcher(KindInfoActivity target) {
        this.kind = 25;
        this.target = target;
    }

    public CallbackDispatcher(ManagerSignFragment target) {
        this.kind = 26;
        this.target = target;
    }

    public CallbackDispatcher(SurveyInfoSignFragment target) {
        this.kind = 27;
        this.target = target;
    }

    /**
     * Kind 29 is reached through the default branch of g.
     */
    public CallbackDispatcher(PatrolTRTCVideoActivity target) {
        this.kind = 29;
        this.target = target;
    }

    /**
     * Kind 12 makes g redraw this adapter on every Boolean emission.
     */
    public CallbackDispatcher(BaseListAdapter target) {
        this.kind = 12;
        this.target = target;
    }

    /**
     * Kind 28 is handled by the default branch of onItemChildClick.
     */
    public CallbackDispatcher(FarmAdapter target) {
        this.kind = 28;
        this.target = target;
    }

    /**
     * Kind 18 routes child clicks to the address delete and kind-info actions.
     */
    public CallbackDispatcher(AddressAdapter target) {
        this.kind = 18;
        this.target = target;
    }

    /**
     * Kind 19 routes child clicks to the subsidy delete action.
     */
    public CallbackDispatcher(SubsidyAdapter target) {
        this.kind = 19;
        this.target = target;
    }

}
