/*
 * Merges the server's image list for one business number into the locally stored image records,
 * then asks the view model to refresh its pictures. It loads the current user's type-2 images for
 * that number once, then matches each server image to local records by name. With no match it
 * inserts the record built by toImage; otherwise it updates every match's core flag, upload flag
 * and URL. invokeSuspend has no suspension point, so invoke runs the whole body at once and
 * returns Unit.
 */
package verify;

import com.dalverio.base.entity.Image;
import com.dalverio.survey.logic.model.bean.VerifyImage;
import com.dalverio.survey.logic.model.bean.VerifyImageKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.calnovex.dao.UserPrefs;
import app.util.DateUtils;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.dalverio.survey.ui.components.verify.VerifyDetailViewModel$imageCombination$1", f = "VerifyDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class ImageCombinationCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // View model, business number and server list captured at construction; create and invoke pass
    // all three to each new instance.
    public final VerifyDetailViewModel this$0;
    public final String $bussNo;
    public final List<VerifyImage> $images;

    public ImageCombinationCoroutine(VerifyDetailViewModel verifyDetailViewModel, String str, List<VerifyImage> list, Continuation<? super ImageCombinationCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = verifyDetailViewModel;
        this.$bussNo = str;
        this.$images = list;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance with the same captured inputs, so every start works from the
        // same business number and list.
        return (Continuation<Unit>) (Continuation) new ImageCombinationCoroutine(this.this$0, this.$bussNo, this.$images, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        ImageCombinationCoroutine coroutine = new ImageCombinationCoroutine(this.this$0, this.$bussNo, this.$images, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        com.blankj.utilcode.util.f_2.w(obj);
        // The query runs once before the loop, so records inserted for earlier server images are
        // not in this list. Two server images with the same new name are therefore both inserted.
        List<Image> listQueryImages = this.this$0.getImageDao().findImagesByKeyAndType(UserPrefs.getCurrentUserCode(), this.$bussNo, 2);
        List<VerifyImage> list = this.$images;
        VerifyDetailViewModel verifyDetailViewModel = this.this$0;
        // Merge the server image list into the local image records
        for (VerifyImage verifyImage : list) {
            Iterable iterable = listQueryImages;
            ArrayList arrayList = new ArrayList();
            for (Object obj2 : iterable) {
                // Matching is by exact picture name; Intrinsics.areEqual also treats two null
                // names as equal.
                if (Intrinsics.areEqual(((Image) obj2).getPicName(), verifyImage.getImgName())) {
                    arrayList.add(obj2);
                }
            }
            if (arrayList.isEmpty()) {
                verifyDetailViewModel.getImageDao().insertImage(VerifyImageKt.toImage(verifyImage));
            } else {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    Image image = (Image) it.next();
                    image.setIfCore(verifyImage.getIfCore());
                    // Every matched record gets upcliamflag 2 and the server image's ifCore value,
                    // whatever it held before.
                    image.setUpcliamflag(2);
                    // A path containing "ImgId", checked case-sensitively because ignoreCase is
                    // false, is stored as the URL unchanged. Any other path is combined with the
                    // image name by DateUtils.buildImageUrl.
                    image.setUrl(StringsKt.contains(verifyImage.getImgPath(), "ImgId", false) ? verifyImage.getImgPath() : DateUtils.buildImageUrl(verifyImage.getImgPath(), verifyImage.getImgName()));
                    verifyDetailViewModel.getImageDao().updateImage(image);
                }
            }
        }
        // Runs only after every insert and update, so the refresh sees the fully merged set.
        this.this$0.refreshPicture(this.$bussNo);
        return Unit.INSTANCE;
    }
}
