/*
 * Shows a USB camera preview, saves a captured bitmap when the take button is pressed, lists the
 * captured images and shows location updates. Each save runs as a coroutine on the IO dispatcher
 * in the view model's scope. The view model's images list is handed to the adapter as its data,
 * and the saveResult observer refreshes the list. On resume the activity registers on BusUtils,
 * starts LocationService if it is not running, posts a 5000 refresh interval and resumes the
 * preview. On pause it unregisters and pauses the preview. On destroy it posts 60000 and releases
 * the camera view.
 */
package com.dalverio.base.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import mivoto.CaptureViewModel;
import mivoto.SaveImageAction;

import app.api.BaseActivity;


import uvccamera.CameraController;

import com.amap.api.location.AMapLocation;
import com.dalverio.base.entity.Image;
import com.dalverio.base.service.LocationService;
import com.dalverio.base.utils.CameraImageAdapterLoader;
import com.dalverio.base.utils.DialogUtils;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.base.view.CameraFrameLayout;
import com.dalverio.survey.R;
import com.dalverio.usb.camera.UVCCameraW16H9TextureView;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.UUID;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import util.ClassUtils;
import com.blankj.utilcode.util.ServiceUtils;
import util.SpUtils;

public final class AVICUSBCameraActivity extends BaseActivity {

    /** Position of the first photo in the list. */
    public static final int defaultIndex = 0;

    public final Lazy<UVCCameraW16H9TextureView> cameraTextureView =
            LazyKt.lazy(() -> findViewById(R.id.cameraTextureView));

    public final Lazy<CameraFrameLayout> takeButton = LazyKt.lazy(() -> findViewById(R.id.cameraTake));

    public final Lazy<View> gpsButton = LazyKt.lazy(() -> findViewById(R.id.clickGPS));

    public final Lazy<TextView> addressText = LazyKt.lazy(() -> findViewById(R.id.addressInfo));

    public final Lazy<CaptureViewModel> viewModel = LazyKt.lazy(
            () -> new ViewModelProvider(AVICUSBCameraActivity.this).get(CaptureViewModel.class));

    public AVICUSBCameraActivity() {
        super(R.layout.activity_avic_usb_camera);
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onCreate(Bundle bundle) {
        supportRequestWindowFeature(1);
        // fullscreen
        getWindow().addFlags(1024);
        super.onCreate(bundle);
        CaptureViewModel captureViewModel = this.getViewModel();
        String userCode = SpUtils.getInstance("userSP").getString("user_code");
        // A null user code becomes an empty string: code "u1" gives "App_usb_u1_<uuid>", null
        // gives "App_usb__<uuid>". The random UUID makes each onCreate produce a new id.
        captureViewModel.testInfoId = "App_usb_" + (userCode == null ? "" : userCode) + "_" + UUID.randomUUID();

        ((CameraFrameLayout) takeButton.getValue()).setListeners(false, (listener) -> {
            // A capture is attempted only while the camera is open; otherwise the confirm dialog
            // asks the user to connect the USB camera.
            if (getCameraTextureView().isOpened()) {
                Vibrator vibrator = ClassUtils.getVibrator();
                if (vibrator != null) {
                    vibrator.vibrate(500L);
                }

                // The vibration has already fired when captureBitmap returns null; in that case
                // nothing is saved.
                Bitmap captureBitmap = getCameraTextureView().captureBitmap();
                if (captureBitmap != null) {
                    CaptureViewModel model = this.getViewModel();
                    // The save is launched in the view model's scope on the IO dispatcher, so the
                    // click handler returns at once. The image list is refreshed later through the
                    // saveResult observer set up below.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                            new SaveImageAction("", model, captureBitmap, true, "", "", "", null));
                }
            } else {
                DialogUtils.showConfirmDialog(this, null, "请确认已连接USB摄像头！", null, null, true, false, false, false, null, null, null, 2029);
            }

            // The listener is a Kotlin function type, so it must return Unit.INSTANCE.
            return Unit.INSTANCE;
        }, EmptyUnitCallback.INSTANCE, EmptyUnitListener.INSTANCE, EmptyLongCallback.INSTANCE);

        ViewUtilsKt.setThrottledClick((View) this.gpsButton.getValue(), 1050L, it -> {
            // When checkLocationEnabled is false nothing changes. Otherwise the address is blanked
            // until the next bus location event refills it through onLocationChanged.
            if (DialogUtils.checkLocationEnabled(AVICUSBCameraActivity.this)) {

                ((TextView) AVICUSBCameraActivity.this.addressText.getValue()).setText("");
                /// 定位5s记录一次
                BusUtils.post("BusUtils_Tag_Refresh_Interval", (Object) (int) 5000);
            }

            return Unit.INSTANCE;
        });

        ViewUtilsKt.setThrottledClickDefault((View) this.findViewById(R.id.cameraExit), 0L, it -> {
            // Finishing leads to the onPause and onDestroy cleanup below, which pauses and
            // releases the camera view.
            AVICUSBCameraActivity.this.finish();
            return Unit.INSTANCE;
        }, 1);

        RecyclerView recyclerView = this.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        String testInfoId = this.getViewModel().testInfoId;
        String pid = this.getViewModel().pid;
        int fromType = this.getViewModel().fromType;
        String picType = this.getViewModel().picType;
        // The loader is built from the view model's picType, testInfoId, fromType and pid, all
        // read just above. The callback removes an image from the shared list.
        CameraImageAdapterLoader imageAdapterLoader = new CameraImageAdapterLoader(this, this, picType,
                testInfoId, null, fromType, pid, obj -> {
            Image image = (Image) obj;
            Intrinsics.checkNotNullParameter(image, "it");
            // The image is removed only if it is in the list, so removing it twice or removing an
            // unknown image does nothing. A removal refreshes the whole adapter.
            if (AVICUSBCameraActivity.this.getViewModel().images.contains(image)) {
                AVICUSBCameraActivity.this.getViewModel().images.remove(image);
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            return Unit.INSTANCE;
        }, null, 0, 0L, 0, null, null, null, false, false, null, null, null, null, 2031376);

        BaseQuickAdapter<Image, BaseViewHolder> imageAdapter = imageAdapterLoader.imageAdapter;
        recyclerView.setAdapter(imageAdapter);
        // The adapter is given the view model's list itself, so changes to that list show up after
        // notifyDataSetChanged.
        imageAdapter.setNewInstance(this.getViewModel().images);
        this.getViewModel().saveResult.observe(this, saved -> imageAdapter.notifyDataSetChanged());

        UVCCameraW16H9TextureView textureView = this.getCameraTextureView();
        CameraController camera = textureView.camera;
        // Any controller already attached is released before a new CameraController bound to this
        // view replaces it.
        if (camera != null) {
            camera.release();
        }

        textureView.camera = new CameraController(textureView);
    }

    @SuppressLint("SetTextI18n")
    @BusUtils.Bus(
            tag = "BusUtils_Tag_Refresh_Location",
            threadMode = BusUtils.ThreadMode.MAIN
    )
    public final void onLocationChanged(AMapLocation location) {
        Intrinsics.checkNotNullParameter(location, "location");

        ((TextView) addressText.getValue()).setText("经度：" + location.getLongitude() + "\n纬度：" + location.getLatitude() + " \n位置：" + location.getAddress());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration here is paired with unregister in onPause, so location events reach only a
        // visible activity.
        BusUtils.register(this);
        // The service is started only when it is not already running, which avoids a second start
        // on each resume.
        if (!ServiceUtils.isServiceRunning(LocationService.class)) {
            Intent intent = new Intent(Utils.getApp(), LocationService.class);
            Utils.getApp().startService(intent);
        }

        // This is sent on every resume, after the service may have been started. onDestroy sets
        // the interval back to 60000.
        BusUtils.post("BusUtils_Tag_Refresh_Interval", (Object) (int) 5000);
        this.getCameraTextureView().resumePreview();
    }

    /**
     * The first call finds the view by id through the lazy field; later calls reuse it.
     */
    public final UVCCameraW16H9TextureView getCameraTextureView() {
        return (UVCCameraW16H9TextureView) cameraTextureView.getValue();
    }

    public final CaptureViewModel getViewModel() {
        return (CaptureViewModel) viewModel.getValue();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This replaces the 5000 interval posted on resume and on the GPS click.
        BusUtils.post("BusUtils_Tag_Refresh_Interval", (Object) (int) 60000);
        this.getCameraTextureView().release();
    }

    @Override
    public void onPause() {
        super.onPause();
        BusUtils.unregister(this);
        // The preview is paused here and resumed in onResume; the camera is fully released only in
        // onDestroy.
        this.getCameraTextureView().pausePreview();
    }
}
