/*
 * Binds a list of survey images made of an add-picture tile (item type -1) and image tiles (item
 * type 0), and drives capturing, picking, checking, uploading and deleting them. Tapping the tile
 * runs checkData. It then either starts CameraActivity or shows a menu that leads to the camera,
 * ImageChooseActivity or PicturePickerActivity. Picked files go through saveImages, which copies
 * them under the registration number's image folder and inserts them as one batch. Inserting,
 * updating, deleting and uploading all go through one lazily created PreviewViewModel, and each
 * returned LiveData is observed on lifecycleOwner.
 */
package com.dalverio.survey.adapter.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;


import com.dalverio.base.entity.Image;
import com.dalverio.base.utils.DialogUtils;
import com.dalverio.base.utils.ImageUtils;
import com.dalverio.base.utils.PicturePickerActivity;
import com.dalverio.base.utils.StringUtils;
import com.dalverio.base.utils.SurveyFilePaths;
import com.dalverio.base.video.BaseTRTCVideoActivity;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.entity.User;
import com.dalverio.survey.ui.components.other.camera.CameraActivity;
import com.dalverio.survey.ui.components.other.camera.ImageChooseActivity;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.u_2;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.impl.BottomListPopupView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import jc.m_2;

import app.camera.MapUtils;

import app.ui.callback.CallbackDispatcher2;
import app.ui.callback.CallbackDispatcher3;

import app.camera.image.CameraImageAdapterListener;
import app.camera.image.ImageLiveData;
import app.camera.image.PreviewViewModel;

import app.calnovex.dao.UserPrefs;


import network.json.GsonProvider;

import app.service.IntentFactory;

import sc.l_2;

import v8.e_2;

/**
 * 图片采集
 */
@Keep
public final class CameraImageAdapter
    extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<Image, BaseViewHolder> {

    /**
     * Every LiveData returned by the view model is observed against this owner, so results are
     * only delivered while it is active and the observers go away when it is destroyed.
     */
    private final LifecycleOwner lifecycleOwner;

    // 图片分类
    private final String imageType;

    // 注册号
    private String regisNo;

    // 为空时使用注册号
    private String testInfoId;

    // 图片来源
    private final int fromType;

    /**
     * Sent to CameraActivity as is. In convert, a value that StringUtils.parseIntOr reads as 0 or
     * more also keeps the delete button on uploaded fromType 3 items; the defaults constructor
     * sets "-1".
     */
    private final String pid;

    // 删除回调
    private final kotlin.jvm.functions.Function1<Image, kotlin.Unit> deleteCallback;

    // 是否能添加图片的 提前校验
    private final kotlin.jvm.functions.Function0<Boolean> checkData;

    // 最多可拍摄的图片张数
    private int takePictureSize;

    // 最多可拍摄的图片大小
    private long maxSize;

    // 可选图片来源 1、仅拍照 2、拍照和APP相册 3、拍照、APP相册和手机相册 4、拍照和手机相册
    // 其他值不弹出选择
    private final int chooseType;

    // 增加图片的时候的回调
    private final kotlin.jvm.functions.Function0<kotlin.Unit> insertCallback;

    // 覆盖地址
    private final kotlin.jvm.functions.Function0<String> coverAddressCallback;

    // 校验状态，为 "1" 时承保图片显示是否已同步核心
    private final kotlin.jvm.functions.Function0<String> verifyStatusCallback;

    // 是否添加水印
    private final boolean addWater;

    // 是否支持录制视频
    private final boolean canVideo;

    // 险种代码
    private final kotlin.jvm.functions.Function0<String> riskCode;

    // 险种名称
    private final kotlin.jvm.functions.Function0<String> riskName;

    // 被保险人
    private final kotlin.jvm.functions.Function0<String> insureName;

    // 出险原因
    private final kotlin.jvm.functions.Function0<String> damageReason;

    /**
     * Holds a ViewModelSupplier, so the PreviewViewModel is fetched from the ViewModelStoreOwner
     * on the first getViewModel call rather than in the constructor.
     */
    private final Lazy viewModelDelegate;

    /**
     * Stores the settings and registers layout -1 for the add tile and 0 for image tiles. Child
     * clicks on the tile, delete button and checkbox, plus item clicks and long clicks, go to
     * CameraImageAdapterListener with codes 0, 1 and 2. The supplier functions are kept, not
     * invoked, so capture and convert read their values fresh each time.
     */
    public CameraImageAdapter(final ViewModelStoreOwner viewModelStoreOwner,
                              final LifecycleOwner lifecycleOwner,
                              final String imageType,
                              String regisNo,
                              String testInfoId,
                              final int fromType,
                              final String pid,
                              final kotlin.jvm.functions.Function1<? super Image, kotlin.Unit> deleteCallback,
                              final kotlin.jvm.functions.Function0<Boolean> checkData,
                              final int takePictureSize,
                              final long maxSize,
                              final int chooseType,
                              final kotlin.jvm.functions.Function0<kotlin.Unit> insertCallback,
                              final kotlin.jvm.functions.Function0<String> coverAddressCallback,
                              final kotlin.jvm.functions.Function0<String> verifyStatusCallback,
                              final boolean addWater,
                              final boolean canVideo,
                              final kotlin.jvm.functions.Function0<String> riskCode,
                              final kotlin.jvm.functions.Function0<String> riskName,
                              final kotlin.jvm.functions.Function0<String> insureName,
                              final kotlin.jvm.functions.Function0<String> damageReason) {
        super(null);
        this.lifecycleOwner = lifecycleOwner;
        this.imageType = imageType;
        this.regisNo = regisNo;
        this.testInfoId = testInfoId;
        this.fromType = fromType;
        this.pid = pid;
        // Narrows Function1<? super Image> to Function1<Image>; the unchecked cast holds because
        // the field is only ever invoked with an Image.
        this.deleteCallback = (kotlin.jvm.functions.Function1<Image, kotlin.Unit>) deleteCallback;
        this.checkData = checkData;
        this.takePictureSize = takePictureSize;
        this.maxSize = maxSize;
        this.chooseType = chooseType;
        this.insertCallback = insertCallback;
        this.coverAddressCallback = coverAddressCallback;
        this.verifyStatusCallback = verifyStatusCallback;
        this.addWater = addWater;
        this.canVideo = canVideo;
        this.riskCode = riskCode;
        this.riskName = riskName;
        this.insureName = insureName;
        this.damageReason = damageReason;
        this.viewModelDelegate = LazyKt.lazy(new ViewModelSupplier(viewModelStoreOwner));
        addItemType(-1, R.layout.item_camera_capture);
        addItemType(0, R.layout.item_camera);
        addChildClickViewIds(R.id.cameraCaptureIv, R.id.cameraDeleteIv, R.id.cameraCheckBox);
        setOnItemChildClickListener(new CameraImageAdapterListener(this, 0));
        setOnItemClickListener(new CameraImageAdapterListener(this, 1));
        setOnItemLongClickListener(new CameraImageAdapterListener(this, 2));
    }

    // 带默认参数的构造，defaultsMask 中置位的参数使用默认值
    public CameraImageAdapter(ViewModelStoreOwner viewModelStoreOwner,
                              LifecycleOwner lifecycleOwner,
                              String imageType,
                              String regisNo,
                              String testInfoId,
                              int fromType,
                              String pid,
                              kotlin.jvm.functions.Function1 deleteCallback,
                              kotlin.jvm.functions.Function0 checkData,
                              int takePictureSize,
                              long maxSize,
                              int chooseType,
                              kotlin.jvm.functions.Function0 insertCallback,
                              kotlin.jvm.functions.Function0 coverAddressCallback,
                              kotlin.jvm.functions.Function0 verifyStatusCallback,
                              boolean addWater,
                              boolean canVideo,
                              kotlin.jvm.functions.Function0 riskCode,
                              kotlin.jvm.functions.Function0 riskName,
                              kotlin.jvm.functions.Function0 insureName,
                              kotlin.jvm.functions.Function0 damageReason,
                              int defaultsMask,
                              kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bit n of defaultsMask stands for parameter n, counting from 0. Bits 0x1 and 0x2 (the two
        // owners) are never tested, so those arguments always pass through. Example: mask 0x204
        // gives imageType "9999" and takePictureSize Integer.MAX_VALUE, and every other argument
        // is kept as given.
        this(viewModelStoreOwner, lifecycleOwner,
            (defaultsMask & 4) != 0 ? "9999" : imageType,
            (defaultsMask & 8) != 0 ? "" : regisNo,
            (defaultsMask & 0x10) != 0 ? "" : testInfoId,
            (defaultsMask & 0x20) != 0 ? 4 : fromType,
            (defaultsMask & 0x40) != 0 ? "-1" : pid,
            (defaultsMask & 0x80) != 0 ? null : deleteCallback,
            (defaultsMask & 0x100) != 0 ? CheckDataDefault.INSTANCE : checkData,
            (defaultsMask & 0x200) != 0 ? Integer.MAX_VALUE : takePictureSize,
            (defaultsMask & 0x400) != 0 ? Long.MAX_VALUE : maxSize,
            (defaultsMask & 0x800) != 0 ? 1 : chooseType,
            (defaultsMask & 0x1000) != 0 ? null : insertCallback,
            (defaultsMask & 0x2000) != 0 ? CoverAddressDefault.INSTANCE : coverAddressCallback,
            (defaultsMask & 0x4000) != 0 ? VerifyStatusDefault.INSTANCE : verifyStatusCallback,
            (0x8000 & defaultsMask) != 0 ? true : addWater,
            (0x10000 & defaultsMask) != 0 ? false : canVideo,
            (0x20000 & defaultsMask) != 0 ? RiskCodeDefault.INSTANCE : riskCode,
            (0x40000 & defaultsMask) != 0 ? RiskNameDefault.INSTANCE : riskName,
            (0x80000 & defaultsMask) != 0 ? InsureNameDefault.INSTANCE : insureName,
            (defaultsMask & 0x100000) != 0 ? DamageReasonDefault.INSTANCE : damageReason);
    }

    /**
     * The first call runs ViewModelSupplier; later calls return the same cached PreviewViewModel
     * from the kotlin lazy.
     */
    private final PreviewViewModel getViewModel() {
        return (PreviewViewModel)viewModelDelegate.getValue();
    }

    @Keep
    public final void upload() {
        List<Image> allData = getData();

        // Upload candidates must be image tiles that are checked and saved locally, with flag 0 or
        // 3. In convert, those are the two flags that show neither the loading nor the success
        // overlay. Items at flag 1 or 2 are skipped, so calling again only picks up items still at
        // 0 or 3.
        Iterator<Image> it = allData.iterator();
        while (it.hasNext()) {
            Image image = it.next();
            if ((image.getUpcliamflag() == 0 || image.getUpcliamflag() == 3) && image.getCheck() && image
                .getItemType() == 0 && image.getLocalDBSave()) {
                PreviewViewModel viewModel = getViewModel();
                Objects.requireNonNull(viewModel);
                e_2.h(image, "image");
                // Each item gets its own LiveData and observer (code 4), so results arrive one per
                // image rather than once for the batch.
                ImageLiveData.uploadImageLiveData(image, viewModel)
                    .observe(this.lifecycleOwner, new CameraImageAdapterListener(this, 4));
            }
        }
    }

    /**
     * capture reads maxSize when it launches, so the new limit applies from the next
     * CameraActivity start.
     */
    @Keep
    public final void refreshMaxSize(long maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * Like maxSize, this only affects captures started after the call.
     */
    @Keep
    public final void refreshTakePictureSize(int takePictureSize) {
        this.takePictureSize = takePictureSize;
    }

    /**
     * Later captures and saveImages file under the new number; Image objects already in the list
     * keep the registration number they were created with.
     */
    @Keep
    public final void refreshRegisNo(String regisNo) {
        e_2.h(regisNo, "regisNo");
        this.regisNo = regisNo;
    }

    /**
     * Only image tiles are bound here; the add tile (type -1) gets no binding at all.
     */
    @Override
    public void convert(BaseViewHolder holder, Image item) {
        e_2.h(holder, "holder");
        e_2.h(item, "item");
        if (item.getItemType() != 0) {
            return;
        }

        ImageView cameraIv = (ImageView)holder.getView(R.id.cameraIv);
        final File originFile = item.getFile();
        // Prefers the local file and falls back to the remote absolute URL when the file is
        // missing, the same choice handleItemClick makes for the preview.
        Object imageSource = originFile;
        if (!com.blankj.utilcode.util.FileUtils.isFileExists(originFile)) {
            imageSource = item.getAbsoluteUrl();
        }
        ImageUtils.loadImage(cameraIv, imageSource, null, 0, 0, 0, 0, 0, 0, 254);
        // The video badge follows isVideo. Next, the failure caption is set for every flag, even
        // though only flag 3 makes it visible; an empty exception message uses the default text.
        holder.setVisible(R.id.ivMp4, item.isVideo());

        ((TextView)holder.getView(R.id.cameraFail)).setText(
            item.getException().length() == 0? "上传失败" : item.getException());
        // The flag decides which overlay shows: 0 none, 1 cameraLoading, 2 cameraSuccess, 3
        // cameraFail. Only flags 0 and 3 let canCheck and canDelete decide the checkbox and delete
        // button; flag 1 hides both.
        switch (item.getUpcliamflag()) {
            case 0:
                holder.setGone(R.id.cameraLoading, true);
                holder.setGone(R.id.cameraSuccess, true);
                holder.setGone(R.id.cameraFail, true);
                holder.setGone(R.id.cameraCheckBox, !item.canCheck());
                holder.setGone(R.id.cameraDeleteIv, !item.canDelete());
                break;
            case 1:
                holder.setGone(R.id.cameraLoading, false);
                holder.setGone(R.id.cameraSuccess, true);
                holder.setGone(R.id.cameraFail, true);
                holder.setGone(R.id.cameraCheckBox, true);
                holder.setGone(R.id.cameraDeleteIv, true);
                break;
            case 2:
                holder.setGone(R.id.cameraLoading, true);
                holder.setGone(R.id.cameraSuccess, false);
                holder.setGone(R.id.cameraFail, true);
                holder.setGone(R.id.cameraCheckBox, true);
                // An uploaded item keeps its delete button only when fromType is 5 or 7, or when
                // fromType is 3 and pid reads as 0 or more. With the default pid "-1", a fromType
                // 3 item hides it.
                if (item.getFromType() == 5 || item.getFromType() == 7
                    || (StringUtils.parseIntOr(pid, -1) >= 0
                    && item.getFromType() == 3)) {
                    holder.setGone(R.id.cameraDeleteIv, false);
                } else {
                    holder.setGone(R.id.cameraDeleteIv, true);
                }
                // For fromType 2 while the verify status is "1", the caption adds whether ifCore
                // is 1, shown in the accent color when it is and orange otherwise.
                if (item.getFromType() == 2
                    && e_2.d(verifyStatusCallback.invoke(), "1")) {
                    holder.setText(R.id.cameraSuccess, "已上传\n" + (item.getIfCore() == 1?
                        "且已同步核心" : "但未同步核心"));
                    holder.setTextColorRes(R.id.cameraSuccess,
                        item.getIfCore() == 1?
                        R.color.colorAccent : R.color.orange);
                }
                break;
            case 3:
                holder.setGone(R.id.cameraLoading, true);
                holder.setGone(R.id.cameraSuccess, true);
                holder.setGone(R.id.cameraFail, false);
                holder.setGone(R.id.cameraCheckBox, !item.canCheck());
                holder.setGone(R.id.cameraDeleteIv, !item.canDelete());
                break;
        }

        ((CheckBox)holder.getView(R.id.cameraCheckBox)).setChecked(item.getCheck());
    }

    /**
     * The supplier callbacks are invoked at launch, so the extras carry their current values
     * rather than the values at construction. The activity is started with startActivity, not for
     * a result.
     */
    private final void capture(Context context) {
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra("type", this.imageType);
        intent.putExtra("fromType", this.fromType);
        intent.putExtra("regisNo", this.regisNo);
        intent.putExtra("pid", this.pid);
        intent.putExtra("takePictureSize", this.takePictureSize);
        intent.putExtra("maxSize", this.maxSize);
        intent.putExtra("coverAddress", coverAddressCallback.invoke());
        intent.putExtra("addWater", addWater);
        intent.putExtra("canVideo", canVideo);
        intent.putExtra("riskCode", riskCode.invoke());
        intent.putExtra("riskName", riskName.invoke());
        intent.putExtra("insureName", insureName.invoke());
        intent.putExtra("damageReason", damageReason.invoke());
        context.startActivity(intent);
    }

    /**
     * Copies each file into SurveyFilePaths' image file for regisNo, builds an Image record for
     * it, then inserts all records in one call. A path whose copy fails is skipped, so the batch
     * can be shorter than pathList or even empty; the insert still runs.
     */
    private final void saveImages(List<String> pathList) {
        List<Image> imageList = new ArrayList<>();
        long lastMillis = 0L;
        for (String path : pathList) {
            User user = UserPrefs.getCurrentUser();
            // Keeps names unique within a batch. If two files are handled in the same millisecond
            // 1000, the first gets 1000 and the second max(1000, 1001) = 1001. With no current
            // user, the name reads "app_null_<millis>.jpg".
            lastMillis = Math.max(System.currentTimeMillis(), lastMillis + 1);
            String picName = "app_" + (user == null ? null : user.getUserCode()) + "_" +
                lastMillis + ".jpg";
            if (com.blankj.utilcode.util.FileUtils.copy(new File(path), SurveyFilePaths.getImageFile(this.regisNo, picName))) {
                Image image = new Image(0, false, 3, null);
                image.setCreatedBy(UserPrefs.getCurrentUserCode());
                image.setPicName(picName);
                image.setRegistNo(this.regisNo);

                // An empty testInfoId falls back to the registration number.
                boolean _isEmpty = this.testInfoId.length() == 0;
                image.setTestInfoId(_isEmpty? this.regisNo : this.testInfoId);
                image.setPicType(this.imageType);
                image.setFromType(this.fromType);
                imageList.add(image);
            }
        }

        PreviewViewModel viewModel = getViewModel();
        Objects.requireNonNull(viewModel);
        e_2.h(imageList, "images");
        // One observer (code 5) covers the whole batch.
        ImageLiveData.insertImagesLiveData(imageList, viewModel)
            .observe(this.lifecycleOwner, new CameraImageAdapterListener(this, 5));
    }

    /**
     * Chosen URIs come back to PickedUrisCallback, which turns them into file paths and calls
     * saveImages.
     */
    private final void openSystemAlbum() {
        PickedUrisCallback uriPath = new PickedUrisCallback();
        PicturePickerActivity.Launcher.start(PicturePickerActivity.companion, 9, false, null, uriPath, 6);
    }

    private final void openAppAlbum(Context context) {
        // Image types "02", "03" and "04" set the khzl extra passed to ImageChooseActivity.
        boolean isKhzl = e_2.d(this.imageType, "02") ||
            e_2.d(this.imageType, "03") ||
            e_2.d(this.imageType, "04");

        if (!(e_2.d(this.imageType, "2") ||
            e_2.d(this.imageType, "4"))) {

            if (!e_2.d(this.imageType, "5")) {
            }
        }

        // Receives a list of file paths and hands them to the enclosing adapter's saveImages.
        final class PickedPathsCallback extends tc.j_2 implements l_2 {

            @Override
            public Object h(Object value) {
                List pathList = (List)value;
                e_2.h(pathList, "urls");
                CameraImageAdapter.this.saveImages(pathList);
                return m_2.a;
            }

            public PickedPathsCallback() {
                super(1);
            }
        }
        PickedPathsCallback callback = new PickedPathsCallback();
        // The callback is parked in the static MapUtils.onChooseCallBack before the activity
        // starts. It is one shared slot, so the latest openAppAlbum call from any adapter replaces
        // it.
        MapUtils.onChooseCallBack = callback;
        Intent intent = new Intent(context, ImageChooseActivity.class);
        intent.putExtra("khzl", isKhzl);
        context.startActivity(intent);
    }

    /**
     * chooseType 1 goes straight to the camera with no menu; 2, 3 and 4 show a bottom list; any
     * other value does nothing.
     */
    private final void showChooseDialog(Context context) {
        if (this.chooseType == 1) {
            capture(context);
            return;
        }

        com.lxj.xpopup.interfaces.OnSelectListener listener;
        String[] options;
        // The menu order matches the cases in handleChooseOption: 0 camera, 1 APP album, 2 phone
        // album. Type 2 simply drops the last entry.
        if (this.chooseType == 2 || this.chooseType == 3) {
            // 拍照、APP相册，3 时再加手机相册
            options = this.chooseType == 2? new String[]{"拍照", "APP相册"} :
            new String[]{"拍照", "APP相册", "手机相册"};
            listener = new CallbackDispatcher2(this, context);
        } else if (this.chooseType != 4) {
            return;
        } else {
            // 拍照手机相册
            options = new String[]{"拍照", "手机相册"};
            // Without the APP album the phone album sits at position 1, which matches
            // handleChooseOptionWithoutAppAlbum mapping 1 to openSystemAlbum.
            listener = new CallbackDispatcher3(this, context);
        }

        com.lxj.xpopup.core.PopupInfo popupInfo = new com.lxj.xpopup.core.PopupInfo();
        BottomListPopupView popupView = new BottomListPopupView(
            context, 0, 0);
        popupView.title = "请选择";
        popupView.data = options;
        popupView.iconIds = null;
        popupView.checkedPosition = -1;
        popupView.selectListener = listener;
        popupView.popupInfo = popupInfo;
        popupView.show();
    }

    /**
     * Positions outside 0 to 2 are ignored, and the option text is never read.
     */
    private static final void handleChooseOption(CameraImageAdapter adapter, Context context, int position, String text) {
        e_2.h(adapter, "this$0");
        e_2.h(context, "$context");
        switch (position) {
            case 0:
                adapter.capture(context);
                return;
            case 1:
                adapter.openAppAlbum(context);
                return;
            case 2:
                adapter.openSystemAlbum();
                return;
            default:
                return;
        }
    }

    private static final void handleChooseOptionWithoutAppAlbum(CameraImageAdapter adapter, Context context, int position, String text) {
        e_2.h(adapter, "this$0");
        e_2.h(context, "$context");
        switch (position) {
            case 0:
                adapter.capture(context);
                return;
            case 1:
                adapter.openSystemAlbum();
                return;
            default:
                return;
        }
    }

    private static final void handleItemChildClick(CameraImageAdapter adapter, BaseQuickAdapter quickAdapter, View view, int position) {
        e_2.h(adapter, "this$0");
        e_2.h(quickAdapter, "$noName_0");
        e_2.h(view, "view");
        switch (view.getId()) {
            case R.id.cameraCaptureIv: {
                // 视频通话进行中时只把其切回前台
                boolean hasVideoActivity = false;
                // If the loop finds a BaseTRTCVideoActivity, tapping the add tile only broadcasts
                // Move_Task_To_Front and returns, so neither the camera nor the menu opens.
                for (Activity activity : u_2.d()) {
                    if (activity instanceof BaseTRTCVideoActivity) {
                        hasVideoActivity = true;
                        break;
                    }
                }
                if (hasVideoActivity) {
                    Intent intent = IntentFactory.createIntent("Move_Task_To_Front", "type", "Move_Task_To_Front");
                    Utils.getApp().sendBroadcast(intent);
                    return;
                }
                // checkData gates adding; a false result leaves the tap without effect.
                if (adapter.checkData.invoke().booleanValue()) {
                    adapter.showChooseDialog(adapter.getContext());
                }
                break;
            }
            case R.id.cameraCheckBox: {
                Image image = adapter.getItem(position);
                // The flag is flipped on the in-memory item first and then persisted through the
                // view model; no notify happens here, only the observer (code 3) follows.
                image.setCheck(!image.getCheck());
                PreviewViewModel viewModel = adapter.getViewModel();
                Objects.requireNonNull(viewModel);
                e_2.h(image, "image");
                ImageLiveData.updateImageLiveData(viewModel, image)
                    .observe(adapter.lifecycleOwner, new CameraImageAdapterListener(adapter, 3));
                break;
            }
            case R.id.cameraDeleteIv: {
                Image image = adapter.getItem(position);
                PreviewViewModel viewModel = adapter.getViewModel();
                Objects.requireNonNull(viewModel);
                e_2.h(image, "image");
                // The list entry is not removed here; removing it, calling deleteCallback and
                // redrawing are done in removeImageAndNotify.
                ImageLiveData.deleteImageLiveData(viewModel, image)
                    .observe(adapter.lifecycleOwner, new CallbackDispatcher3(adapter, image));
                break;
            }
            default:
                break;
        }
    }

    private static final void handleItemClick(CameraImageAdapter adapter, BaseQuickAdapter quickAdapter, View view, int position) {
        e_2.h(adapter, "this$0");
        e_2.h(quickAdapter, "$noName_0");
        e_2.h(view, "view");
        Image image = adapter.getItem(position);
        if (image.getItemType() != 0) {
            return;
        }

        // The preview only includes image tiles. With data [add tile, A, B], tapping B at adapter
        // position 2 gives images [A, B] and idx 1.
        List<Image> data0 = adapter.getData();
        ArrayList<Image> images = new ArrayList<>();
        for (Image element : data0) {
            boolean hasElement = element.getItemType() == 0;
            if (hasElement) {
                images.add(element);
            }
        }

        ArrayList<Object> urlArray = new ArrayList<>(kc.e_2.y(images, 10));
        for (Image element : images) {
            File originFile = element.getFile();
            Object source = originFile;
            // Same choice as convert: the local file when it exists, otherwise the absolute URL.
            if (!originFile.exists()) {
                source = element.getAbsoluteUrl();
            }
            urlArray.add(source);
        }

        int idx = images.indexOf(image);

        // Only remote URLs are logged; local files are File objects and are passed over.
        for (Object element : urlArray) {
            if (element instanceof String) {
                StringUtils.printLog(element, "准备大图展示的url:");
            }
        }

        ImageView cameraIv = (ImageView)view.findViewById(R.id.cameraIv);
        Context context = view.getContext();
        e_2.g(context, "view.context");
        DialogUtils.previewImages(context, cameraIv, idx, urlArray,
            false, false, 0, 0, 0, false, null, 1016);
    }

    private static final boolean handleItemLongClick(CameraImageAdapter adapter, BaseQuickAdapter quickAdapter, View view, int position) {
        e_2.h(adapter, "this$0");
        e_2.h(quickAdapter, "$noName_0");
        e_2.h(view, "view");

        Image image = adapter.getItem(position);
        // Only images whose own pid reads as 0 or more open a dialog showing the whole record as
        // Gson JSON.
        boolean _pid = StringUtils.parseIntOr(image.getPid(), -1) >= 0;
        if (_pid) {

            Context context = view.getContext();

            e_2.g(context, "view.context");
            String imageJson = GsonProvider.GSON.toJson(image);
            e_2.g(imageJson, "gson.toJson(item)");
            DialogUtils.showTextDialog(context, null, imageJson,
                null, null, true, false, false,
                false, null, null, null, 2029);
        }

        // Always true, so the long press counts as handled even when no dialog opens.
        return true;
    }

    /**
     * Redraws the whole list after a check update; the Boolean result is not read.
     */
    private static final void notifyDataChanged(CameraImageAdapter adapter, Boolean result) {
        e_2.h(adapter, "this$0");
        adapter.notifyDataSetChanged();
    }

    /**
     * Removes the image from data, passes it to deleteCallback if one was given, then redraws,
     * whatever the Boolean result is.
     */
    private static final void removeImageAndNotify(CameraImageAdapter adapter, Image image, Boolean result) {
        e_2.h(adapter, "this$0");
        e_2.h(image, "$item");
        adapter.getData().remove(image);
        kotlin.jvm.functions.Function1<Image, kotlin.Unit> deleteCallback = adapter.deleteCallback;

        if (deleteCallback != null) {
            deleteCallback.invoke(image);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Redraws first, then calls insertCallback if one was given; the result is not read.
     */
    private static final void onSaveImagesFinished(CameraImageAdapter adapter, Boolean result) {
        e_2.h(adapter, "this$0");
        adapter.notifyDataSetChanged();
        kotlin.jvm.functions.Function0<kotlin.Unit> insertCallback = adapter.insertCallback;
        if (insertCallback != null) {
            insertCallback.invoke();
        }
    }

    /**
     * Redraws the whole list when an upload result arrives; the result itself is not read.
     */
    private static final void onUploadFinished(CameraImageAdapter adapter, Boolean result) {
        e_2.h(adapter, "this$0");
        adapter.notifyDataSetChanged();
    }

    /**
     * These public statics forward to the private handlers so that classes outside this one can
     * reach them.
     */
    public static void dispatchCheckChanged(CameraImageAdapter adapter, Boolean result) {
        notifyDataChanged(adapter, result);
    }

    public static void dispatchUploadFinished(CameraImageAdapter adapter, Boolean result) {
        onUploadFinished(adapter, result);
    }

    public static void dispatchChooseOption(CameraImageAdapter adapter, Context context, int position, String text) {
        handleChooseOption(adapter, context, position, text);
    }

    public static void dispatchSaveImagesFinished(CameraImageAdapter adapter, Boolean result) {
        onSaveImagesFinished(adapter, result);
    }

    public static void dispatchItemChildClick(CameraImageAdapter adapter, BaseQuickAdapter quickAdapter, View view, int position) {
        handleItemChildClick(adapter, quickAdapter, view, position);
    }

    public static boolean dispatchItemLongClick(CameraImageAdapter adapter, BaseQuickAdapter quickAdapter, View view, int position) {
        return handleItemLongClick(adapter, quickAdapter, view, position);
    }

    public static void dispatchItemClick(CameraImageAdapter adapter, BaseQuickAdapter quickAdapter, View view, int position) {
        handleItemClick(adapter, quickAdapter, view, position);
    }

    /** A choice in the add-picture menu: same as dispatchChooseOption. */
    public static void onMenuSelected(CameraImageAdapter adapter, Context context, int position, String text) {
        handleChooseOption(adapter, context, position, text);
    }

    public static void dispatchChooseOptionWithoutAppAlbum(CameraImageAdapter adapter, Context context, int position, String text) {
        handleChooseOptionWithoutAppAlbum(adapter, context, position, text);
    }

    public static void dispatchImageDeleted(CameraImageAdapter adapter, Image image, Boolean result) {
        removeImageAndNotify(adapter, image, result);
    }

    /**
     * Turns picked URIs into absolute paths with UriUtils.uri2File, skipping any URI that yields
     * null, and passes the rest to saveImages.
     */
    private final class PickedUrisCallback extends tc.j_2 implements l_2 {

        @Override
        public Object h(Object value) {
            Iterable uriList = (List)value;
            e_2.h(uriList, "urls");
            CameraImageAdapter adapter = CameraImageAdapter.this;
            ArrayList pathList = new ArrayList<>(kc.e_2.y(uriList, 10));
            for (Uri uri : (Iterable<Uri>) uriList) {
                Object file = UriUtils.uri2File(uri);
                if (file == null) {
                    continue;
                }
                String absPath = file.toString();
                e_2.g(absPath, "uri2File(it).toString()");
                pathList.add(absPath);
            }
            adapter.saveImages(pathList);
            return m_2.a;
        }

        PickedUrisCallback() {
            super(1);
        }
    }
}
