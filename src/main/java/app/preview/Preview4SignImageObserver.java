/*
 * Shows stored signature images and the signing panel on the fourth preview step, with the
 * behaviour fixed by the type given at construction. Types 0 to 4 each take an Image and resolve
 * its file from registNo and picName. When the file exists, each loads it into one signature view
 * and reports its upcliamflag through updateSignStatus with that signer's code: 0 insured (200), 1
 * first surveyor (100), 2 second surveyor (150), 3 village (300), 4 government (400). Any other
 * type takes a Boolean that shows or hides signPanel and sets the first surveyor's label.
 */
package app.preview;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.dalverio.base.entity.Image;
import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.utils.ImageTransform;
import com.dalverio.base.utils.ImageUtils;
import com.dalverio.base.utils.SurveyFilePaths;
import com.dalverio.survey.ui.components.task.preview.Preview4Fragment;

import util.SpUtils;

import java.io.File;

public final class Preview4SignImageObserver implements Observer {
    public final int type;
    public final Preview4Fragment fragment;

    public Preview4SignImageObserver(Preview4Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        // Every type value outside 0 to 4 falls to default, so an unknown type treats its value as
        // a Boolean.
        switch (this.type) {
            case 0: {
                Preview4Fragment this_initialMode = this.fragment;
                // The value is cast to Image, so for types 0 to 4 this observer must only receive
                // Image values; anything else throws ClassCastException.
                Image image = (Image) it;
                int flag = Preview4Fragment.FLAG;
                v8.e_2.h(this_initialMode, "this$0");
                // String.valueOf turns a null image into the path parts "null" and "null", so a
                // null value still yields a File to test here instead of failing.
                File imageFile = SurveyFilePaths.getImageFile(String.valueOf(image == null ? null : image.getRegistNo()), String.valueOf(image == null ? null : image.getPicName()));
                if (imageFile.exists()) {
                    ImageView imageView = this_initialMode.getBinding().insuredSignIv;
                    v8.e_2.g(imageView, "binding.insuredSignIv");
                    ImageUtils.loadImage(imageView, imageFile, new ImageTransform[]{ImageTransform.FitCenter}, 0, 0, 0, 0, 0, 0, 252);
                    this_initialMode.updateSignStatus(200, new String[]{String.valueOf(image.getUpcliamflag()), ""});
                } else if (image != null && v8.e_2.d(this_initialMode.getViewModel().surveyType, "9")) {
                    ImageView imageView = this_initialMode.getBinding().insuredSignIv;
                    v8.e_2.g(imageView, "binding.insuredSignIv");
                    ImageUtils.loadImage(imageView, image.getAbsoluteUrl(), new ImageTransform[]{ImageTransform.FitCenter}, 0, 0, 0, 0, 0, 0, 252);
                    this_initialMode.updateSignStatus(200, new String[]{String.valueOf(image.getUpcliamflag()), ""});
                }
                break;
            }
            case 1: {
                Preview4Fragment this_initialMode = this.fragment;
                Image image = (Image) it;
                int flag = Preview4Fragment.FLAG;
                v8.e_2.h(this_initialMode, "this$0");
                // Types 1 to 4 have no remote fallback: a missing file leaves the view and the
                // sign status untouched.
                File imageFile = SurveyFilePaths.getImageFile(String.valueOf(image == null ? null : image.getRegistNo()), String.valueOf(image == null ? null : image.getPicName()));
                if (imageFile.exists()) {
                    ImageView imageView = this_initialMode.getBinding().survey1SignIv;
                    v8.e_2.g(imageView, "binding.survey1SignIv");
                    ImageUtils.loadImage(imageView, imageFile, new ImageTransform[]{ImageTransform.FitCenter}, 0, 0, 0, 0, 0, 0, 252);
                    this_initialMode.updateSignStatus(100, new String[]{String.valueOf(image.getUpcliamflag()), ""});
                }
                break;
            }
            case 2: {
                Preview4Fragment this_initialMode = this.fragment;
                Image image = (Image) it;
                int flag = Preview4Fragment.FLAG;
                v8.e_2.h(this_initialMode, "this$0");
                File imageFile = SurveyFilePaths.getImageFile(String.valueOf(image == null ? null : image.getRegistNo()), String.valueOf(image == null ? null : image.getPicName()));
                if (imageFile.exists()) {
                    ImageView imageView = this_initialMode.getBinding().survey2SignIv;
                    v8.e_2.g(imageView, "binding.survey2SignIv");
                    ImageUtils.loadImage(imageView, imageFile, new ImageTransform[]{ImageTransform.FitCenter}, 0, 0, 0, 0, 0, 0, 252);
                    this_initialMode.updateSignStatus(150, new String[]{String.valueOf(image.getUpcliamflag()), ""});
                }
                break;
            }
            case 3: {
                Preview4Fragment this_initialMode = this.fragment;
                Image image = (Image) it;
                int flag = Preview4Fragment.FLAG;
                v8.e_2.h(this_initialMode, "this$0");
                File imageFile = SurveyFilePaths.getImageFile(String.valueOf(image == null ? null : image.getRegistNo()), String.valueOf(image == null ? null : image.getPicName()));
                if (imageFile.exists()) {
                    ImageView imageView = this_initialMode.getBinding().villageSignIv;
                    v8.e_2.g(imageView, "binding.villageSignIv");
                    ImageUtils.loadImage(imageView, imageFile, new ImageTransform[]{ImageTransform.FitCenter}, 0, 0, 0, 0, 0, 0, 252);
                    this_initialMode.updateSignStatus(300, new String[]{String.valueOf(image.getUpcliamflag()), ""});
                }
                break;
            }
            case 4: {
                Preview4Fragment this_initialMode = this.fragment;
                Image image = (Image) it;
                int flag = Preview4Fragment.FLAG;
                v8.e_2.h(this_initialMode, "this$0");
                File imageFile = SurveyFilePaths.getImageFile(String.valueOf(image == null ? null : image.getRegistNo()), String.valueOf(image == null ? null : image.getPicName()));
                if (imageFile.exists()) {
                    ImageView imageView = this_initialMode.getBinding().governmentSignIv;
                    v8.e_2.g(imageView, "binding.governmentSignIv");
                    ImageUtils.loadImage(imageView, imageFile, new ImageTransform[]{ImageTransform.FitCenter}, 0, 0, 0, 0, 0, 0, 252);
                    this_initialMode.updateSignStatus(400, new String[]{String.valueOf(image.getUpcliamflag()), ""});
                }
                break;
            }
            default: {
                Preview4Fragment this_initialMode = this.fragment;
                Boolean editable = (Boolean) it;
                int flag = Preview4Fragment.FLAG;
                v8.e_2.h(this_initialMode, "this$0");
                // The label reads as the assisting surveyor's signature when the "survey_helper"
                // entry in the "userSP" preferences is "1", and as surveyor 1's signature
                // otherwise.
                this_initialMode.getBinding().survey1SignTv.setText(v8.e_2.d(CommonUtils.orDefaultEmpty(SpUtils.getInstance("userSP").getString("survey_helper"), null, 1), "1") ? "协查员签字" : "查勘员1签字");
                v8.e_2.g(editable, "it");
                // 0 and 8 are View.VISIBLE and View.GONE, so false removes the panel from layout
                // instead of only hiding it.
                this_initialMode.getBinding().signPanel.setVisibility(editable.booleanValue() ? 0 : 8);
                break;
            }
        }
    }
}
