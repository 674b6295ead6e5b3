/*
 * Coroutine body that saves one captured bitmap: it gathers address and coordinates from stored
 * settings, builds a file name and signature, draws the watermark and saves the picture, then
 * records an Image row in the database and in the view model. The watermark save result is handed
 * to saveResult last; the row is inserted whatever that result is.
 */
package mivoto;

import android.graphics.Bitmap;

import app.dao.ImageDao;

import com.dalverio.base.entity.Image;
import com.dalverio.base.entity.ImageKt;
import com.dalverio.base.model.KeyValue;
import com.dalverio.base.utils.CryptoUtils;
import com.dalverio.base.utils.PhotoWatermarker;
import com.dalverio.base.utils.StringUtils;
import com.dalverio.survey.AppDatabase;

import d6.w_2;
import com.blankj.utilcode.util.SPUtils;

import java.util.Date;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.dalverio.base.activity.AVICUSBCameraViewModel$saveImage$1", f = "AVICUSBCameraViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveImageAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String fulAddress;
    public final CaptureViewModel viewModel;
    public final Bitmap bitmap;
    public final boolean watermark;
    public final String aiData;
    public final String aiWeight;
    public final String aiLength;

    public SaveImageAction(String fulAddress, CaptureViewModel viewModel, Bitmap bitmap, boolean watermark, String aiData, String aiWeight, String aiLength, Continuation<? super SaveImageAction> continuation) {
        super(2, (Continuation) continuation);
        this.fulAddress = fulAddress;
        this.viewModel = viewModel;
        this.bitmap = bitmap;
        this.watermark = watermark;
        this.aiData = aiData;
        this.aiWeight = aiWeight;
        this.aiLength = aiLength;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // create copies every captured argument into a fresh instance so each run starts from the
        // same inputs.
        return (Continuation<Unit>) (Continuation) new SaveImageAction(this.fulAddress, this.viewModel, this.bitmap, this.watermark, this.aiData, this.aiWeight, this.aiLength, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object continuation) {
        // invoke builds a new instance and runs its body at once; the body makes no suspending
        // calls, so Unit comes back directly.
        SaveImageAction action = (SaveImageAction) (Object) create((CoroutineScope) scope, (Continuation<?>) continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        com.blankj.utilcode.util.f_2.w(result);
        String address;
        // An empty fulAddress falls back to the stored location_ful_address value, and a null
        // stored value becomes an empty string.
        if (this.fulAddress.length() == 0) {
            address = w_2.c("districtSP").a.getString("location_ful_address", "");
            if (address == null) {
                address = "";
            }
        } else {
            address = this.fulAddress;
        }

        // Missing coordinates default to the string "0.0", both through the getString default and
        // the null check.
        String latitude = w_2.c("districtSP").a.getString("location_latitude", "0.0");
        if (latitude == null) {
            latitude = "0.0";
        }

        String longitude = w_2.c("districtSP").a.getString("location_longitude", "0.0");
        if (longitude == null) {
            longitude = "0.0";
        }

        String exif = "拍摄";
        // CaptureViewModel fixes fromType at 4, which matches no case, so with that model exif
        // stays "拍摄"; types 1, 3 and 5 to 8 give "查勘" and 2 gives "验标".
        switch (viewModel.fromType) {
            case 1:
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
                Intrinsics.areEqual(StringUtils.orDefaultEmpty(SPUtils.getInstance("userSP").getString("survey_helper"), null, 1), "1");
                exif = "查勘";
                break;
            case 2:
                exif = "验标";
                break;
        }

        KeyValue exifType = ImageKt.fromTypeToExif(viewModel.fromType);
        String userCode = SPUtils.getInstance("userSP").getString("user_code");
        // For user code "u7" at time 123456789 the name is app_u7_123456789.jpg; a missing user
        // code gives app__123456789.jpg.
        String picName = "app_" + (userCode == null ? "" : userCode) + "_" + System.currentTimeMillis() + ".jpg";
        Date date = new Date();
        CryptoUtils cryptoUtils = CryptoUtils.Companion;
        // The signature covers the same date, coordinates, testInfoId and exif key that go into
        // the watermark, and is stored as the row's hmac.
        String signParams = CryptoUtils.signParams(date, latitude, longitude, viewModel.testInfoId, exifType.getKey());
        PhotoWatermarker photoWatermarker = PhotoWatermarker.instance;
        boolean saved = PhotoWatermarker.drawWatermarkAndSave(photoWatermarker, this.bitmap, StringUtils.orDefaultEmpty(viewModel.testInfoId, null, 1), picName, address, latitude, longitude, date, signParams, this.watermark, 0, null, null, exif, exifType, null, null, null, null, 249344);
        // The DAO comes from the Companion static field of AppDatabase via getDatabase then
        // imageDao; any reflective failure surfaces as IllegalStateException.
        Object dao = Reflector.reflect(AppDatabase.class, "Companion").g("getDatabase").g("imageDao").b;
        Intrinsics.checkNotNullExpressionValue(dao, "reflect(\"com.dalverio.survey…eDao\")\n            .get()");
        ImageDao imageDao = (ImageDao) dao;
        Image cameraActivity = new Image(0, false, 3, null);
        cameraActivity.setFulAddress(address);
        cameraActivity.setLatitude(latitude);
        cameraActivity.setLongitude(longitude);

        // user_code is read again here rather than reusing the value from the file name; null
        // becomes empty.
        String createdBy = SPUtils.getInstance("userSP").getString("user_code");
        cameraActivity.setCreatedBy(createdBy == null ? "" : createdBy);
        cameraActivity.setPicName(picName);
        // Registration number and test info id both take testInfoId.
        cameraActivity.setRegistNo(StringUtils.orDefaultEmpty(viewModel.testInfoId, null, 1));
        cameraActivity.setTestInfoId(StringUtils.orDefaultEmpty(viewModel.testInfoId, null, 1));
        cameraActivity.setPicType(viewModel.picType);
        cameraActivity.setPid(StringUtils.orDefaultEmpty(viewModel.pid, null, 1));
        cameraActivity.setFromType(viewModel.fromType);
        cameraActivity.setAiData(this.aiData);
        cameraActivity.setAiWight(this.aiWeight);
        cameraActivity.setAiLength(this.aiLength);
        cameraActivity.setHmac(signParams);
        // The row is stored before the in-memory list and result holder are updated, so anything
        // reacting to saveResult finds the row already inserted.
        imageDao.insertImage(cameraActivity);
        viewModel.images.add(cameraActivity);
        viewModel.saveResult.l(saved);
        return Unit.INSTANCE;
    }
}
