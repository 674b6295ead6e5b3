/*
 * Coroutine body that turns a captured bitmap into a stored survey photo. It resolves the address
 * and coordinates from the districtSP preferences, picks a watermark label from the view model's
 * fromType, and signs the shot time, coordinates, testInfoId and EXIF key. PhotoWatermarker then
 * draws the watermark and saves the file. Afterwards an Image row with the same values goes into
 * ImageDao, the row is appended to the view model's images list, and the watermarker's boolean
 * result is posted to saved. l makes a fresh instance through a and runs its m body at once.
 */
package app.camera;

import android.graphics.Bitmap;

import app.dao.ImageDao;

import com.dalverio.base.entity.Image;
import com.dalverio.base.entity.ImageKt;
import com.dalverio.base.model.KeyValue;
import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.utils.CryptoUtils;
import com.dalverio.base.utils.PhotoWatermarker;
import com.dalverio.survey.AppDatabase;

import java.util.Date;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.dalverio.survey.ui.components.other.camera.CameraViewModel$saveImage$1", f = "CameraViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveImageCoroutine extends oc.i_2 implements sc.p_2 {
    // Caller-supplied address; an empty string makes m fall back to the stored full address.
    public final String address;
    public final String aiData;
    public final String aiLength;
    public final String aiWidth;
    public final Bitmap bitmap;
    public final boolean fromAlbum;
    // Supplies fromType, testInfoId, picType, pid and the region fields, and receives the new
    // Image and the save result.
    public final CameraViewModel request;

    public SaveImageCoroutine(String address, CameraViewModel cameraViewModel, Bitmap bitmap, boolean fromAlbum, String aiData, String aiWidth, String aiLength, kotlin.coroutines.Continuation<? super SaveImageCoroutine> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.address = address;
        this.request = cameraViewModel;
        this.bitmap = bitmap;
        this.fromAlbum = fromAlbum;
        this.aiData = aiData;
        this.aiWidth = aiWidth;
        this.aiLength = aiLength;
    }

    @Override
    public Object l(Object p1, Object p2) {
        // m contains no suspension point, so the body runs to completion inside this call.
        SaveImageCoroutine coroutine = (SaveImageCoroutine) (Object) a((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2);
        kotlin.Unit unit = jc.m_2.a;
        coroutine.m(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> a(Object p1, kotlin.coroutines.Continuation<?> completion) {
        // Copies every captured argument into a new instance, so each invocation works on its own
        // object.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SaveImageCoroutine(this.address, this.request, this.bitmap, this.fromAlbum, this.aiData, this.aiWidth, this.aiLength, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object m(Object result) {
        String label;
        com.blankj.utilcode.util.f_2.w(result);
        // With an empty address, location_ful_address is read instead, and a missing or null value
        // there still leaves an empty string.
        boolean noAddress = this.address.length() == 0;
        String fullAddress = this.address;
        if (noAddress) {
            String string = d6.w_2.c("districtSP").a.getString("location_ful_address", "");
            fullAddress = string == null ? "" : string;
        }
        // Coordinates stay strings and default to "0.0" when absent or null, so the signature and
        // the Image always receive a value.
        String string2 = d6.w_2.c("districtSP").a.getString("location_latitude", "0.0");
        String latitude = string2 == null ? "0.0" : string2;
        String string3 = d6.w_2.c("districtSP").a.getString("location_longitude", "0.0");
        String longitude = string3 == null ? "0.0" : string3;
        String defaultLabel = "拍摄";
        // fromType 1, 3, 5, 6, 7 and 8 share one label, 2 has its own, and every other value keeps
        // the default label.
        switch (this.request.fromType) {
            case 1:
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
                String help = CommonUtils.orDefaultEmpty(com.blankj.utilcode.util.SPUtils.getInstance("userSP").getString("survey_helper"), null, 1);
                v8.e_2.d(help, "1");
                label = "查勘";
                break;
            case 2:
                label = "验标";
                break;
            default:
                label = defaultLabel;
                break;
        }
        KeyValue fromTypeExif = ImageKt.fromTypeToExif(this.request.fromType);
        // One Date object serves both the signature and the watermark, so the two carry the same
        // shot time.
        Date shootTime = new Date();
        CryptoUtils cryptoUtils = CryptoUtils.Companion;
        // The same HMAC is passed to the watermarker and stored on the Image, so the saved file
        // and the database row carry matching signatures.
        String exifHmac = CryptoUtils.signParams(shootTime, latitude, longitude, String.valueOf(this.request.testInfoId), fromTypeExif.getKey());
        String userCode = com.blankj.utilcode.util.SPUtils.getInstance("userSP").getString("user_code");
        if (userCode == null) {
            userCode = "";
        }
        // The name joins the user code and the current millis: user code u1 at 12345 ms gives
        // app_u1_12345.jpg, and an absent code gives app__12345.jpg.
        String filename = "app_" + userCode + '_' + System.currentTimeMillis() + ".jpg";
        PhotoWatermarker watermarker = PhotoWatermarker.instance;
        Bitmap bitmap = this.bitmap;
        String testInfoId = String.valueOf(this.request.testInfoId);
        boolean isFromAlbum = this.fromAlbum;
        CameraViewModel cameraViewModel = this.request;
        // Its boolean result is only posted to saved; the Image row below is inserted whatever the
        // result.
        boolean drawWatermarkAndSave = PhotoWatermarker.drawWatermarkAndSave(watermarker, bitmap, testInfoId, filename, fullAddress, latitude, longitude, shootTime, exifHmac, isFromAlbum, 0, null, null, label, fromTypeExif, cameraViewModel.district, cameraViewModel.city, cameraViewModel.province, cameraViewModel.street, 3584);
        ImageDao imageDao = AppDatabase.Companion.getDatabase().imageDao();
        Image image = new Image(0, false, 3, null);
        image.setFulAddress(fullAddress);
        image.setLatitude(latitude);
        image.setLongitude(longitude);
        String userCode2 = com.blankj.utilcode.util.SPUtils.getInstance("userSP").getString("user_code");
        image.setCreatedBy(userCode2 != null ? userCode2 : "");
        image.setPicName(filename);
        // testInfoId is written as both registNo and testInfoId.
        image.setRegistNo(String.valueOf(this.request.testInfoId));
        image.setTestInfoId(String.valueOf(this.request.testInfoId));
        image.setPicType(this.request.picType);
        String pid = this.request.pid;
        // A null pid is stored as "-1".
        if (pid == null) {
            pid = "-1";
        }
        image.setPid(pid);
        image.setFromType(this.request.fromType);
        image.setAiData(this.aiData);
        image.setAiWight(this.aiWidth);
        image.setAiLength(this.aiLength);
        image.setHmac(exifHmac);
        // The row is inserted before the in-memory list changes, so the database holds it before
        // observers of images or saved can see it.
        imageDao.insertImage(image);
        this.request.images.add(image);
        // postValue is used so the result can be delivered from whatever thread runs this
        // coroutine.
        this.request.saved.postValue(drawWatermarkAndSave);
        return jc.m_2.a;
    }
}
