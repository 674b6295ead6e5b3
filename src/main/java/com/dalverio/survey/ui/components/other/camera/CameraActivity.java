/*
 * Runs a full-screen, landscape camera screen for this survey app and tags what it captures with a
 * picture type chosen from tabs. onCreate copies the launching Intent's extras into
 * CameraViewModel fields, picks a tab list from fromType, wires the shutter and control buttons to
 * handler objects that receive this activity, and queues a CameraTask on the NorroRenView.
 * Captured images live in the view model's images list and are shown by a CameraImageAdapter whose
 * delete callback removes them from that list. Location text arrives over BusUtils only between
 * onResume and onPause. onDestroy frees the executors, native matrices, tone generator and model
 * held by the NorroRenView.
 */
package com.dalverio.survey.ui.components.other.camera;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.hardware.SensorManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.amap.api.location.AMapLocation;
import com.dalverio.base.entity.Image;
import com.dalverio.base.model.KeyValue;
import com.dalverio.base.service.LocationService;
import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.utils.CpuAbiConfig;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.base.view.AVICTabLayout;
import com.dalverio.base.view.CameraFrameLayout;
import com.dalverio.survey.R;
import com.dalverio.survey.adapter.camera.CameraImageAdapter;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.f_2;
import com.blankj.utilcode.util.Utils;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.jaygoo.widget.VerticalRangeSeekBar;
import com.norroren.DrawPigView;
import com.norroren.NorroRenView;

import app.api.BaseActivity;
import app.camera.CameraAnalysisObserver;
import app.camera.CameraControlClickHandler;
import app.camera.CameraTask;
import app.camera.CameraViewModel;
import app.camera.CapturePhotoHandler;
import app.camera.CloseCameraHandler;
import app.camera.ItemTagClickHandler;
import app.camera.RecordTimerHandler;
import app.camera.StartVideoHandler;
import app.camera.StopVideoHandler;
import app.camera.SwitchCameraHandler;
import app.patrol.AppUtils;
import app.binding.ActivityCameraBinding;
import sensor.OrientationListener;
import app.ui.binding.TabItem;

import util.DensityUtils;
import com.blankj.utilcode.util.ServiceUtils;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.opencv.core.Mat;
import org.pytorch.Module;

/**
 * Implements OnRangeChangedListener so the vertical seek bar in the layout can drive camera zoom
 * through onRangeChanged.
 */
public final class CameraActivity extends BaseActivity implements OnRangeChangedListener {

    /**
     * Tab entries pairing a display label with a type code, used when fromType is 3 or 8; 3 is
     * also the default. Its codes 01, 02, 03, 04 and 99 are the ones the setCurrentItem mapping in
     * onCreate recognises, so a type extra of "03" selects the third tab.
     */
    public static final List<KeyValue> TYPES_A = f_2.p(new KeyValue("现场查勘", "01", null, false, false, 28, null), new KeyValue("身份证", "02", null, false, false, 28, null), new KeyValue("银行卡", "03", null, false, false, 28, null), new KeyValue("营业执照", "04", null, false, false, 28, null), new KeyValue("其它", "99", null, false, false, 28, null));

    /**
     * Used for fromType 2. Its codes are single digits, which the setCurrentItem mapping does not
     * recognise, so a type extra of "4" selects position 0.
     */
    public static final List<KeyValue> TYPES_B = f_2.p(new KeyValue("验标", "1", null, false, false, 28, null), new KeyValue("身份证", "2", null, false, false, 28, null), new KeyValue("投保清单", "4", null, false, false, 28, null), new KeyValue("投保单", "8", null, false, false, 28, null), new KeyValue("权属、证明材料", "5", null, false, false, 28, null), new KeyValue("地形图", "6", null, false, false, 28, null), new KeyValue("其他", "7", null, false, false, 28, null));

    /**
     * Used for fromType 1 and holds the same entries as TYPES_A.
     */
    public static final List<KeyValue> TYPES_C = f_2.p(new KeyValue("现场查勘", "01", null, false, false, 28, null), new KeyValue("身份证", "02", null, false, false, 28, null), new KeyValue("银行卡", "03", null, false, false, 28, null), new KeyValue("营业执照", "04", null, false, false, 28, null), new KeyValue("其它", "99", null, false, false, 28, null));

    /**
     * Fallback for any fromType that matches no other branch, for example 4 or 5.
     */
    public static final List<KeyValue> TYPES_D = f_2.p(new KeyValue("查勘", "1", null, false, false, 28, null), new KeyValue("验标", "2", null, false, false, 28, null), new KeyValue("台账", "3", null, false, false, 28, null), new KeyValue("身份证", "4", null, false, false, 28, null), new KeyValue("银行卡", "5", null, false, false, 28, null), new KeyValue("其它", "6", null, false, false, 28, null));

    /**
     * Used for fromType 11.
     */
    public static final List<KeyValue> TYPES_E = f_2.p(new KeyValue("身份证正面", "01", null, false, false, 28, null), new KeyValue("身份证反面", "02", null, false, false, 28, null), new KeyValue("手持身份证", "03", null, false, false, 28, null), new KeyValue("合同", "04", null, false, false, 28, null));

    public static final Companion Companion = new Companion(null);

    /**
     * Resolved on first access through ViewModelProvider, so every call returns the same instance
     * scoped to this activity.
     */
    public final Lazy<CameraViewModel> viewModelLazy;
    /**
     * The adapter is created on first access, which happens in onCreate when the RecyclerView is
     * set up.
     */
    public final Lazy<CameraImageAdapter> adapterLazy;
    public ActivityCameraBinding binding;
    /**
     * These Intent-backed values read their extra on first access, which must come after the
     * activity has its Intent, that is, in onCreate or later and never from the constructor.
     */
    public final Lazy<Boolean> canVideoLazy;
    /**
     * A missing takePictureSize extra yields Integer.MAX_VALUE, and a missing maxSize extra below
     * yields Long.MAX_VALUE.
     */
    public final Lazy<Integer> maxCount;
    public final Lazy<Long> maxTotalSize;
    public final Lazy<String> coverAddressLazy;
    public final Lazy<Boolean> addWaterLazy;
    /**
     * The record-time label is built lazily, so it costs nothing unless something asks for it.
     */
    public final Lazy<TextView> recordTimeView;
    // Set again once a captured photo is saved, so analysis resumes.
    public boolean isDoAnalysis = true;


    /**
     * Holds no members; its constructor takes a marker that is never read.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Only creates lazy holders. Nothing that needs the Intent, the views or ViewModelProvider
     * runs until first access, since none of them are ready during construction.
     */
    public CameraActivity() {
        super();
        this.viewModelLazy = LazyKt.lazy(() -> {
            return (CameraViewModel) new ViewModelProvider(this).get(CameraViewModel.class);
        });
        this.adapterLazy = LazyKt.lazy(() -> {
            // Deleting an image from the list calls back here, which removes that Image from the
            // view model's images collection.
            return new CameraImageAdapter(this, this, null, null, null, 0, null, it -> {
                Image image = (Image) it;
                Companion companion = CameraActivity.Companion;
                getViewModel().images.remove(image);
                return Unit.INSTANCE;
            }, null, 0, 0L, 0, null, null, null, false, false, null, null, null, null, 2097020, null);
        });
        this.canVideoLazy = LazyKt.lazy(() -> Boolean.valueOf(getIntent().getBooleanExtra("canVideo", false)));
        this.maxCount = LazyKt.lazy(() -> Integer.valueOf(getIntent().getIntExtra("takePictureSize", Integer.MAX_VALUE)));
        this.maxTotalSize = LazyKt.lazy(() -> Long.valueOf(getIntent().getLongExtra("maxSize", Long.MAX_VALUE)));
        this.coverAddressLazy = LazyKt.lazy(() -> {
            // A missing coverAddress becomes the empty string, which onCreate treats as having no
            // cover address and therefore shows the GPS controls.
            String stringExtra = getIntent().getStringExtra("coverAddress");
            return stringExtra == null ? "" : stringExtra;
        });
        this.addWaterLazy = LazyKt.lazy(() -> {
            // Defaults to true when the extra is absent.
            return Boolean.valueOf(getIntent().getBooleanExtra("addWater", true));
        });
        this.recordTimeView = LazyKt.lazy(() -> {
            // Built with the application context rather than this activity. It is wrap_content in
            // both directions, has centred text (gravity 17 is Gravity.CENTER) and 32dp of padding
            // converted to pixels.
            TextView textView = new TextView(Utils.getApp());
            textView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
            textView.setBackgroundResource(R.drawable.ripple_bg_white_radius_8);
            textView.setTextColor(AppUtils.getColor(R.color.blackText));
            textView.setTextSize(24.0f);
            textView.setGravity(17);
            int dp2px = DensityUtils.dp2px(32.0f);
            textView.setPadding(dp2px, dp2px, dp2px, dp2px);
            return textView;
        });
    }

    /**
     * Throws if called before onCreate assigns binding, so no handler or lifecycle callback may
     * reach the views earlier.
     */
    public final ActivityCameraBinding getBinding() {
        ActivityCameraBinding activityCameraBinding = this.binding;
        if (activityCameraBinding != null) {
            return activityCameraBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final CameraViewModel getViewModel() {
        return (CameraViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Alias of getViewModel that returns the same lazily created instance.
     */
    public final CameraViewModel getDataModel() {
        return getViewModel();
    }

    public final CameraImageAdapter getImageAdapter() {
        return (CameraImageAdapter) this.adapterLazy.getValue();
    }

    // Pig photos (a numeric pid from the survey screens) are measured by the analysis model.
    public final boolean isPigKind() {
        return isValidPidAndType();
    }

    // While recording, the button column is hidden and the other controls take no clicks.
    public final void updateRecordingUi(boolean recording) {
        getBinding().topLayout.setVisibility(recording ? View.GONE : View.VISIBLE);
        setControlsClickable(!recording);
    }

    public final boolean canVideo() {
        return ((Boolean) this.canVideoLazy.getValue()).booleanValue();
    }

    public final String getCoverAddress() {
        return (String) this.coverAddressLazy.getValue();
    }

    @SuppressLint("SetTextI18n")
    @BusUtils.Bus(tag = "BusUtils_Tag_Refresh_Location", threadMode = BusUtils.ThreadMode.MAIN)
    public final void onLocationChanged(AMapLocation aMapLocation) {
        // Runs on the main thread for each location posted under the refresh-location tag while
        // this activity is registered. Each update replaces the text rather than appending to it.
        getBinding().addressInfo.setText("经度：" + aMapLocation.getLongitude() + "\n纬度：" + aMapLocation.getLatitude() + " \n位置：" + aMapLocation.getAddress());
    }

    // Finds a child view of the inflated layout, failing with the resource name if it is missing.
    private static <T extends View> T requireView(View root, int id) {
        T found = ViewBindings.findChildViewById(root, id);
        if (found == null) {
            // The resource name is looked up only on failure, so the exception names the missing
            // view instead of giving a bare integer ID.
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return found;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Feature 1 is Window.FEATURE_NO_TITLE and flag 1024 is FLAG_FULLSCREEN. A window feature
        // must be requested before setContentView, or Android throws.
        supportRequestWindowFeature(1);
        getWindow().addFlags(1024);
        // Inflated with no parent because the root FrameLayout itself becomes the content view.
        View view = getLayoutInflater().inflate(R.layout.activity_camera, null, false);
        // Every required view is looked up here, so a layout that lacks one fails at once with a
        // named error instead of a later plain null.
        TextView addressInfo = requireView(view, R.id.addressInfo);
        LinearLayoutCompat cameraChange = requireView(view, R.id.cameraChange);
        LinearLayoutCompat cameraExit = requireView(view, R.id.cameraExit);
        LinearLayoutCompat cameraLight = requireView(view, R.id.cameraLight);
        AVICTabLayout cameraTab = requireView(view, R.id.cameraTab);
        CameraFrameLayout cameraTake = requireView(view, R.id.cameraTake);
        TextView cameraTip = requireView(view, R.id.cameraTip);
        NorroRenView cameraView = requireView(view, R.id.cameraView);
        LinearLayoutCompat clickGps = requireView(view, R.id.clickGPS);
        DrawPigView drawPigView = requireView(view, R.id.drawPigView);
        PreviewView norroRenView = requireView(view, R.id.norroRenView);
        VerticalRangeSeekBar rangeSeekBar = requireView(view, R.id.rangeSeekBar);
        RecyclerView recyclerView = requireView(view, R.id.recyclerView);
        RelativeLayout viewEnd = requireView(view, R.id.viewEnd);
        this.binding = new ActivityCameraBinding((FrameLayout) view, addressInfo, cameraChange, cameraExit, cameraLight, cameraTab, cameraTake, cameraTip, cameraView, clickGps, drawPigView, norroRenView, rangeSeekBar, recyclerView, viewEnd);
        setContentView((FrameLayout) getBinding().rootView);
        // Orientation 0 is SCREEN_ORIENTATION_LANDSCAPE.
        setRequestedOrientation(0);
        // The "9999" default matches none of the codes in the setCurrentItem mapping, so it
        // selects position 0.
        String stringExtra = getIntent().getStringExtra("type");
        if (stringExtra == null) {
            stringExtra = "9999";
        }
        // The "-1" default both enables the tab block below and makes isValidPidAndType false,
        // because it parses to -1.
        String stringExtra2 = getIntent().getStringExtra("pid");
        if (stringExtra2 == null) {
            stringExtra2 = "-1";
        }
        getViewModel().pid = stringExtra2;
        getViewModel().fromType = getIntent().getIntExtra("fromType", 3);
        getViewModel().setPicType(stringExtra);
        // Tabs are built only when pid is "-1". With any other pid the tab layout gets no items
        // and no tab listener, and the picture type stays as passed in.
        if (Intrinsics.areEqual(getViewModel().pid, "-1")) {
            int fromType = getViewModel().fromType;
            // Tab set depends on where the camera was opened from; fromType 12 shows no tabs.
            List<KeyValue> listType = fromType != 1 ? fromType != 2 ? (fromType == 3 || fromType == 8) ? TYPES_A : fromType != 11 ? fromType != 12 ? TYPES_D : CollectionsKt.<KeyValue>emptyList() : TYPES_E : TYPES_B : TYPES_C;
            AVICTabLayout aVICTabLayout = (AVICTabLayout) getBinding().cameraTab;
            // The list is presized to the source size. Each KeyValue becomes a TabItem carrying
            // its label and, as its value, its type code.
            List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(listType, 10));
            for (KeyValue keyValue : listType) {
                arrayList.add(new TabItem(keyValue.getKey(), 0, 0, 0, 0, 0, 0, 0, 0, keyValue.getValue(), 510));
            }
            AVICTabLayout.populateTabsWithDefaults(aVICTabLayout, arrayList, 0.0f, 0, 0, R.color.white, false, false, false, 0, 0.0f, 0.0f, false, 4078);
            ((AVICTabLayout) getBinding().cameraTab).setOnTabSelected(new ItemTagClickHandler(this));
        }
        // Runs after the tab block, so this picture type overrides the type extra. With pid
        // "10000000" the tab block was already skipped, because pid is not "-1".
        if (getViewModel().fromType == 4 && Intrinsics.areEqual(getViewModel().pid, "10000000")) {
            getViewModel().setPicType("6");
        }
        ((AVICTabLayout) getBinding().cameraTab).setCurrentItem(stringExtra.equals("01") ? 0 : stringExtra.equals("02") ? 1 : stringExtra.equals("03") ? 2 : stringExtra.equals("04") ? 3 : stringExtra.equals("99") ? 4 : 0);
        CameraViewModel viewModel = getViewModel();
        // regisNo is stored with no default, so testInfoId may be null, unlike the fields below,
        // which fall back to empty strings.
        String stringExtra3 = getIntent().getStringExtra("regisNo");
        viewModel.testInfoId = stringExtra3;
        CameraViewModel viewModel2 = getViewModel();
        // Each extra goes into a view-model field with a different name: riskCode into district,
        // riskName into city, insureName into province and damageReason into street.
        String stringExtra4 = getIntent().getStringExtra("riskCode");
        if (stringExtra4 == null) {
            stringExtra4 = "";
        }
        viewModel2.district = stringExtra4;
        CameraViewModel viewModel3 = getViewModel();
        String stringExtra5 = getIntent().getStringExtra("riskName");
        if (stringExtra5 == null) {
            stringExtra5 = "";
        }
        viewModel3.city = stringExtra5;
        CameraViewModel viewModel4 = getViewModel();
        String stringExtra6 = getIntent().getStringExtra("insureName");
        if (stringExtra6 == null) {
            stringExtra6 = "";
        }
        viewModel4.province = stringExtra6;
        CameraViewModel viewModel5 = getViewModel();
        String stringExtra7 = getIntent().getStringExtra("damageReason");
        String str = stringExtra7 != null ? stringExtra7 : "";
        viewModel5.street = str;
        // The tip is shown (0 is VISIBLE) only when video is allowed; otherwise it is removed from
        // layout (8 is GONE).
        getBinding().cameraTip.setVisibility(canVideo() ? 0 : 8);
        ((CameraFrameLayout) getBinding().cameraTake).setListeners(canVideo(), new CapturePhotoHandler(this), new StartVideoHandler(this), new StopVideoHandler(this), new RecordTimerHandler(this));
        ViewUtilsKt.setThrottledClickDefault((LinearLayoutCompat) getBinding().cameraChange, 0L, new CameraControlClickHandler(this), 1);
        ViewUtilsKt.setThrottledClickDefault((LinearLayoutCompat) getBinding().cameraLight, 0L, new SwitchCameraHandler(this), 1);
        ViewUtilsKt.setThrottledClickDefault((LinearLayoutCompat) getBinding().cameraExit, 0L, new CloseCameraHandler(this), 1);
        // One observer class serves both LiveData streams, and the second argument, 0 or 1, tells
        // it which one it watches. Both observers are tied to this activity's lifecycle, so
        // LiveData drops them when it is destroyed.
        getViewModel().isLoading.observe(this, new CameraAnalysisObserver(this, 0));
        getViewModel().saved.observe(this, new CameraAnalysisObserver(this, 1));
        ((RecyclerView) getBinding().recyclerView).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) getBinding().recyclerView).setAdapter((CameraImageAdapter) this.adapterLazy.getValue());
        // The result is ignored here. The GPS click below calls this again and uses the result as
        // a gate.
        PopupUtilsKt.checkLocationEnabled(this);
        String coverAddress = getCoverAddress();
        boolean z = coverAddress.length() == 0;
        Boolean isAddWater = (Boolean) this.addWaterLazy.getValue();
        // The GPS controls appear only when no cover address was passed and addWater is true,
        // which are both the defaults. For example, coverAddress "x" hides them whatever addWater
        // is.
        if (z && isAddWater.booleanValue()) {
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) getBinding().clickGps;
            // Taps closer than 1050 apart are throttled. A tap rechecks location access, then
            // clears the old text and posts 5000 on the interval tag, the same value that onResume
            // posts.
            ViewUtilsKt.setThrottledClick(linearLayoutCompat, 1050L, it -> {
                if (PopupUtilsKt.checkLocationEnabled(CameraActivity.this)) {
                    getBinding().addressInfo.setText("");
                    BusUtils.post("BusUtils_Tag_Refresh_Interval", 5000);
                }
                return Unit.INSTANCE;
            });
        } else {
            getBinding().addressInfo.setVisibility(8);
            ((LinearLayoutCompat) getBinding().clickGps).setVisibility(8);
        }
        ((NorroRenView) getBinding().cameraView).post(new CameraTask(this, 0));
        ((VerticalRangeSeekBar) getBinding().rangeSeekBar).setOnRangeChangedListener(this);
    }


    /**
     * Toggles the shutter and each direct child of the tab layout. Null children are skipped, and
     * views nested deeper keep their own clickable state.
     */
    public final void setControlsClickable(boolean z) {
        ((CameraFrameLayout) getBinding().cameraTake).setClickable(z);
        int childCount = ((AVICTabLayout) getBinding().cameraTab).getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = ((AVICTabLayout) getBinding().cameraTab).getChildAt(i);
            if (childAt != null) {
                childAt.setClickable(z);
            }
        }
    }

    /**
     * parseIntOr returns -1 for a pid that cannot be parsed, so both the "-1" default and
     * non-numeric pids fail the first test. Example: pid "10000000" with fromType 4 gives true,
     * while pid "12" with fromType 8 gives false.
     */
    public final boolean isValidPidAndType() {
        CpuAbiConfig cpuAbiConfig = CpuAbiConfig.instance;
        int parseIntOr = CommonUtils.parseIntOr(getViewModel().pid, -1);
        return (parseIntOr >= 0) && (getViewModel().fromType == 3 || getViewModel().fromType == 4);
    }

    @Override
    public void onDestroy() {
        // Cleanup runs before super.onDestroy, while binding and the NorroRenView are still
        // reachable. Each step is null-guarded, so a field the view never set is simply skipped.
        NorroRenView norroRenView = (NorroRenView) getBinding().cameraView;
        ExecutorService executorService = norroRenView.executor;
        if (executorService != null) {
            if (!executorService.isShutdown()) {
                ExecutorService executorService2 = norroRenView.executor;
                // shutdownNow interrupts running tasks and drops queued ones. The analysis
                // executor below only gets shutdown, which lets analysis already submitted finish.
                executorService2.shutdownNow();
            }
        }
        ExecutorService executorService3 = norroRenView.analysisExecutor;
        if (executorService3 != null) {
            if (!executorService3.isShutdown()) {
                ExecutorService executorService4 = norroRenView.analysisExecutor;
                executorService4.shutdown();
            }
        }
        // OpenCV Mats hold native memory that garbage collection does not reclaim, so they are
        // released explicitly.
        Mat mat = norroRenView.maskMat;
        if (mat != null) {
            mat.release();
        }
        Mat mat2 = norroRenView.imageMat;
        if (mat2 != null) {
            mat2.release();
        }
        ToneGenerator toneGenerator = norroRenView.toneGenerator;
        if (toneGenerator != null) {
            toneGenerator.release();
        }
        // The model, input buffer and last result are nulled after release, so the view stops
        // holding them and the guards skip them if cleanup runs again.
        if (norroRenView.model != null) {
            Module module = norroRenView.model;
            module.destroy();
            norroRenView.model = null;
        }
        if (norroRenView.inputBuffer != null) {
            FloatBuffer floatBuffer = norroRenView.inputBuffer;
            floatBuffer.clear();
            norroRenView.inputBuffer = null;
        }
        if (norroRenView.lastResult != null) {
            norroRenView.lastResult = null;
        }
        OrientationListener orientationListener = norroRenView.orientationListener;
        if (orientationListener != null) {
            // Nulling sensorManager also makes a later onPause skip unregistering, because that
            // method checks for null first.
            orientationListener.sensorManager = null;
        }
        norroRenView.infoBuilder.setLength(0);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Unregistering first means no location update touches the views after pause. It is
        // followed by a post of 60000 on the interval tag, larger than the 5000 used on resume.
        BusUtils.unregister(this);
        BusUtils.post("BusUtils_Tag_Refresh_Interval", 60000);
        OrientationListener orientationListener = ((NorroRenView) getBinding().cameraView).orientationListener;
        if (orientationListener != null) {
            // The listener is unregistered only when it still has a sensor manager; onDestroy
            // clears that field.
            if (orientationListener.sensorManager != null) {
                OrientationListener orientationListener2 = ((NorroRenView) getBinding().cameraView).orientationListener;
                SensorManager sensorManager = orientationListener2.sensorManager;
                OrientationListener orientationListener3 = ((NorroRenView) getBinding().cameraView).orientationListener;
                sensorManager.unregisterListener(orientationListener3);
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Registering before the service start and the interval post means location events they
        // trigger reach onLocationChanged.
        BusUtils.register(this);
        // LocationService is started only when it is not already running, so repeated resumes do
        // not start it again.
        if (!ServiceUtils.isServiceRunning(LocationService.class)) {
            Intent intent = new Intent(Utils.getApp(), LocationService.class);
            Utils.getApp().startService(intent);
        }
        BusUtils.post("BusUtils_Tag_Refresh_Interval", 5000);
        OrientationListener orientationListener = ((NorroRenView) getBinding().cameraView).orientationListener;
        if (orientationListener != null) {
            // A failure to start the orientation listener is printed, and the activity still
            // finishes resuming.
            try {
                orientationListener.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onResume();
    }

    @Override
    public void onRangeChanged(RangeSeekBar rangeSeekBarView, float leftValue, float rightValue, boolean isFromUser) {
        // Only changes made by the user apply zoom, with the value divided by 100; for example, a
        // left value of 50 sets linear zoom 0.5.
        if (isFromUser) {
            ((NorroRenView) getBinding().cameraView).setLinearZoom(leftValue / 100);
        }
    }

    /**
     * Touch start and stop need no work, because zoom is applied on every change.
     */
    @Override
    public void onStartTrackingTouch(RangeSeekBar seekBar, boolean left) {
    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar seekBar, boolean left) {
    }
}
