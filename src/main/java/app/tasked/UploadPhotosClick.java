/*
 * Click handler for the photo upload button of TaskedDetail3Fragment. It scans the data of
 * adapter1, adapter2 and adapter9, collecting per adapter the checked, locally saved images that
 * are ready to upload, and across all three the checked images not yet saved locally. Unsaved
 * images take priority: if any exist, only they are handed to UploadMiniCoroutine and no adapter
 * upload starts on this click; otherwise each adapter with ready images runs its own upload. With
 * nothing selected it just shows an error toast.
 */
package app.tasked;

import android.widget.Button;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.Dispatchers;

import com.dalverio.base.entity.Image;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.adapter.camera.CameraImageAdapter;
import com.dalverio.survey.ui.components.tasked.TaskedDetail3Fragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;

import v8.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class UploadPhotosClick extends Lambda implements Function1 {
    public final TaskedDetail3Fragment fragment;

    public UploadPhotosClick(TaskedDetail3Fragment taskedDetail3Fragment) {
        super(1);
        this.fragment = taskedDetail3Fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The clicked view must be a non-null Button; it is otherwise unused.
        Intrinsics.checkNotNullParameter((Button) obj, "it");
        TaskedDetail3Fragment taskedDetail3Fragment = this.fragment;
        Objects.requireNonNull(taskedDetail3Fragment);
        // list, list2 and list3 hold the ready images from adapter1, adapter2 and adapter9; list4
        // holds the checked but unsaved images from all three.
        List list = new ArrayList();
        List list2 = new ArrayList();
        List list3 = new ArrayList();
        List list4 = new ArrayList();
        // Each adapter field must be initialized before a click, or an
        // UninitializedPropertyAccessException is thrown.
        CameraImageAdapter imageAdapter = taskedDetail3Fragment.adapter1;
        if (imageAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter1");
            throw null;
        }
        Iterator it = imageAdapter.getData().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Image image = (Image) it.next();
            // Ready means upcliamflag 0 or 3, checked, itemType 0 and saved locally. A checked,
            // saved image with flag 3 and itemType 0 qualifies, while the same image with flag 1
            // is skipped. Unchecked images never land in any list.
            if ((image.getUpcliamflag() == 0 || image.getUpcliamflag() == 3) && image.getCheck() && image.getItemType() == 0 && image.getLocalDBSave()) {
                list.add(image);
            }
            // A checked, unsaved image goes to list4 whatever its flag or itemType; since
            // localDBSave is tested both ways, no image lands in both lists.
            if (image.getCheck() && !image.getLocalDBSave()) {
                list4.add(image);
            }
        }
        CameraImageAdapter imageAdapter2 = taskedDetail3Fragment.adapter2;
        if (imageAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter2");
            throw null;
        }
        Iterator it2 = imageAdapter2.getData().iterator();
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            Image image2 = (Image) it2.next();
            if ((image2.getUpcliamflag() == 0 || image2.getUpcliamflag() == 3) && image2.getCheck() && image2.getItemType() == 0 && image2.getLocalDBSave()) {
                list2.add(image2);
            }
            if (image2.getCheck() && !image2.getLocalDBSave()) {
                list4.add(image2);
            }
        }
        CameraImageAdapter imageAdapter3 = taskedDetail3Fragment.adapter9;
        if (imageAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter9");
            throw null;
        }
        Iterator it3 = imageAdapter3.getData().iterator();
        while (true) {
            if (!it3.hasNext()) {
                break;
            }
            Image image3 = (Image) it3.next();
            if ((image3.getUpcliamflag() == 0 || image3.getUpcliamflag() == 3) && image3.getCheck() && image3.getItemType() == 0 && image3.getLocalDBSave()) {
                list3.add(image3);
            }
            if (image3.getCheck() && !image3.getLocalDBSave()) {
                list4.add(image3);
            }
        }
        boolean isEmpty = list.isEmpty();
        boolean isEmpty2 = list2.isEmpty();
        boolean isEmpty3 = list3.isEmpty();
        boolean isEmpty4 = list4.isEmpty();
        // All four lists must be empty for the toast: one checked unsaved image, even with no
        // ready images, skips it.
        if (isEmpty && isEmpty2 && isEmpty3 && isEmpty4) {
            ToastHelper.Companion companion = ToastHelper.Companion;
            companion.showError("请选取需要补传的照片!");
        } else if (!isEmpty4) {
            // Selected images that are not yet saved locally are handed to the view model first
            TaskedDetailViewModel viewModel = taskedDetail3Fragment.getViewModel();
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(list4, "notUpdateMini");
            // Only the unsaved images are passed; the ready lists built above are not used on this
            // path.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new UploadMiniCoroutine(viewModel, list4, null));
        } else {
            // The lists only decide which adapters get upload(); they are not passed to it.
            if (!isEmpty) {
                CameraImageAdapter cameraImageAdapter = taskedDetail3Fragment.adapter1;
                if (cameraImageAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter1");
                    throw null;
                }
                cameraImageAdapter.upload();
            }
            if (!isEmpty2) {
                CameraImageAdapter cameraImageAdapter2 = taskedDetail3Fragment.adapter2;
                if (cameraImageAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter2");
                    throw null;
                }
                cameraImageAdapter2.upload();
            }
            if (!isEmpty3) {
                CameraImageAdapter cameraImageAdapter3 = taskedDetail3Fragment.adapter9;
                if (cameraImageAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter9");
                    throw null;
                }
                cameraImageAdapter3.upload();
            }
        }
        return Unit.INSTANCE;
    }
}
