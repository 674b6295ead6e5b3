/*
 * Coroutine body that stores a newly captured insured signature for the fragment's registNo. It
 * copies the image at imagePath into the case's image file named picName, deletes the file of the
 * previous signature found under key "200", inserts a new Image row and passes that row to the
 * view model's insuredSignImage. a and l each build a fresh instance carrying the same three
 * captured values, and l then runs m, which does all the work.
 */
package app.preview;

import com.dalverio.base.entity.Image;
import com.dalverio.base.utils.ImageUtils;
import com.dalverio.base.utils.SurveyFilePaths;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.AppDatabase;
import com.dalverio.survey.ui.components.task.preview.Preview4Fragment;

import app.dao.ImageDao;
import app.calnovex.dao.UserPrefs;
import util.FileUtils;

import java.io.File;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.dalverio.survey.ui.components.task.preview.Preview4Fragment$setInsureSignImg$1", f = "Preview4Fragment.kt", l = {}, m = "invokeSuspend")
public final class InsureSignImgSaveCoroutine extends oc.i_2 implements sc.p_2 {
    public final String imagePath;
    public final Preview4Fragment fragment;
    public final String picName;

    public InsureSignImgSaveCoroutine(String imagePath, Preview4Fragment fragment, String picName, kotlin.coroutines.Continuation<? super InsureSignImgSaveCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.imagePath = imagePath;
        this.fragment = fragment;
        this.picName = picName;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> a(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new InsureSignImgSaveCoroutine(this.imagePath, this.fragment, this.picName, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public Object l(Object scope, Object continuation) {
        return new InsureSignImgSaveCoroutine(this.imagePath, this.fragment, this.picName, (kotlin.coroutines.Continuation) continuation).m(jc.m_2.a);
    }

    @Override
    public final Object m(Object result) {
        com.blankj.utilcode.util.f_2.w(result);
        try {
            File originalImage = ImageUtils.fetchImageFileWithDefaults(this.imagePath, 0, 0, 3);
            if (originalImage != null) {
                File dest = SurveyFilePaths.getImageFile(this.fragment.getViewModel().registNo, this.picName);
                // If the copy reports failure, the coroutine ends before any database work, so the
                // previous signature row and file stay in place.
                if (!FileUtils.copy(originalImage, dest)) {
                    return jc.m_2.a;
                }
            }
        } catch (Exception e) {
            ToastHelper.Companion.showError("图片加载失败");
        }
        // Replace the previously stored insured signature, if any
        Image lastImage = ImageDao.DefaultImpls.findImageWithDefaults(AppDatabase.Companion.getDatabase().imageDao(), this.fragment.getViewModel().registNo, "200", null, 4, null);
        if (lastImage != null) {
            // The old signature's path is rebuilt from the same registNo plus the picName stored
            // in its row.
            File file2 = SurveyFilePaths.getImageFile(this.fragment.getViewModel().registNo, lastImage.getPicName());
            FileUtils.delete(file2);
            ImageDao imageDao = AppDatabase.Companion.getDatabase().imageDao();
            imageDao.countImagesByKey(lastImage.getPicName());
        }
        Image image = new Image(0, false, 3, null);
        image.setFromType(7);
        image.setUrl(this.imagePath);
        image.setRegistNo(this.fragment.getViewModel().registNo);
        image.setTestInfoId(this.fragment.getViewModel().registNo);
        image.setUpcliamflag(2);
        image.setCreatedBy(UserPrefs.getCurrentUserCode());
        image.setPicName(this.picName);
        image.setPicType("99");
        // picType2 "200" is the key the lookup above searches for, so the next save finds this row
        // as the previous signature; 200 is also the signType that Preview4InsuredSignAction sends
        // to SignatureViewActivity.
        image.setPicType2("200");
        // The row is inserted before insuredSignImage receives it, so it already exists in the
        // database at that point.
        AppDatabase.Companion.getDatabase().imageDao().insertImage(image);
        this.fragment.getViewModel().insuredSignImage.l(image);
        return jc.m_2.a;
    }
}
