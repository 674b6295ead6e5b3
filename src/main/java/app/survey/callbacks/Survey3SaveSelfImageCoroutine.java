/*
 * Coroutine body that copies SelfImageResponse records into local Image rows through ImageDao. For
 * each record it asks ImageDao whether an image with that pic name and the view model's registNo
 * already exists. If none does, it builds an Image, maps its type, fills in owner and flag fields,
 * and inserts it. After the loop it hands Boolean.TRUE to result.
 */
package app.survey.callbacks;

import com.dalverio.base.entity.Image;
import com.dalverio.survey.logic.model.response.SelfImageResponse;
import app.dao.ImageDao;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.calnovex.dao.UserPrefs;
import kotlin.jvm.functions.Function2;
import v8.Intrinsics;

import java.util.List;

@DebugMetadata(c = "com.dalverio.survey.ui.components.task.survey.Survey3ViewModel$saveSelfImage$1", f = "Survey3ViewModel.kt", l = {}, m = "invokeSuspend")
public final class Survey3SaveSelfImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Receives Boolean.TRUE once the loop finishes, whether or not any row was inserted.
    public final androidx.lifecycle.x_2<Boolean> result;
    public final List<SelfImageResponse> images;
    public final Survey3ViewModel viewModel;
    public final ImageDao imageDao;

    public Survey3SaveSelfImageCoroutine(List<SelfImageResponse> list, androidx.lifecycle.x_2<Boolean> resultLiveData, ImageDao imageDao, Survey3ViewModel survey3ViewModel, Continuation<? super Survey3SaveSelfImageCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.images = list;
        this.result = resultLiveData;
        this.imageDao = imageDao;
        this.viewModel = survey3ViewModel;
    }

    // Builds a fresh instance bound to the given continuation and runs its body straight through
    // within this call, returning Unit.
    @Override
    public Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        Survey3SaveSelfImageCoroutine imageCoroutine = new Survey3SaveSelfImageCoroutine(this.images, this.result, this.imageDao, this.viewModel, continuation);
        Unit unit = Unit.INSTANCE;
        imageCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String picType2;
        com.blankj.utilcode.util.f_2.w(obj);
        for (SelfImageResponse selfImageResponse : this.images) {
            // Records that are found are skipped. The lookup keys on the view model's registNo,
            // while the new row takes its registNo from the response.
            if (this.imageDao.findImageByKeyAndType(selfImageResponse.getPicName(), this.viewModel.registNo) == null) {
                Image image = new Image(0, false, 3, null);
                image.setPicName(selfImageResponse.getPicName());
                String picType = selfImageResponse.getPicType();
                // picType must be non-null, since hashCode is called on it. "1" to "4" become "01"
                // to "04", "5" becomes "99", and "6" becomes "99" with picType2 "200". Example:
                // "3" hashes to 51, passes the equals check and sets "03". Any other value,
                // including one that shares a hash, leaves picType as the new Image had it.
                switch (picType.hashCode()) {
                    case 49:
                        if (picType.equals("1")) {
                            picType2 = "01";
                            image.setPicType(picType2);
                            break;
                        }
                        break;
                    case 50:
                        if (picType.equals("2")) {
                            picType2 = "02";
                            image.setPicType(picType2);
                            break;
                        }
                        break;
                    case 51:
                        if (picType.equals("3")) {
                            picType2 = "03";
                            image.setPicType(picType2);
                            break;
                        }
                        break;
                    case 52:
                        if (picType.equals("4")) {
                            picType2 = "04";
                            image.setPicType(picType2);
                            break;
                        }
                        break;
                    case 53:
                        if (picType.equals("5")) {
                            image.setPicType("99");
                            break;
                        }
                        break;
                    case 54:
                        if (picType.equals("6")) {
                            image.setPicType("99");
                            image.setPicType2("200");
                            break;
                        }
                        break;
                }
                image.setRegistNo(selfImageResponse.getRegistNo());
                // testInfoId is set to the same response registNo that registNo receives.
                image.setTestInfoId(selfImageResponse.getRegistNo());
                image.setCreatedBy(UserPrefs.getCurrentUserCode());
                // An ifCore of "1" sets upcliamflag to 2; every other ifCore sets it to 0.
                if (Intrinsics.d(selfImageResponse.getIfCore(), "1")) {
                    image.setUpcliamflag(2);
                } else {
                    image.setUpcliamflag(0);
                }
                image.setFromType(5);
                image.setUrl(selfImageResponse.getPicUrl());
                this.imageDao.insertImage(image);
            }
        }
        // This runs even when the list is empty or every image was already stored.
        this.result.l(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // All four captured fields are copied into the new instance, so each run works on the same
        // list, result, DAO and view model.
        return (Continuation<Unit>) (Continuation) new Survey3SaveSelfImageCoroutine(this.images, this.result, this.imageDao, this.viewModel, (Continuation) continuation);
    }
}
