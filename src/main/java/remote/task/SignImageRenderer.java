/*
 * Live data observer for Remote4Fragment, and its kind, fixed at construction, picks what it
 * renders. Kinds 0 to 4 take an Image, resolve its file from registNo and picName, and load it
 * into one of five signature ImageViews when the file exists. Kind 5 takes a URL string and starts
 * UrlLoadCoroutine on the IO dispatcher, and any other kind takes an AddressBook and shows or
 * hides survey2SignLl. Each instance works only through the fragment it holds.
 */
package remote.task;

import android.view.View;
import android.widget.ImageView;

import kotlinx.coroutines.Dispatchers;

import com.dalverio.base.entity.Image;
import com.dalverio.base.utils.CoroutineScopeHolder;
import com.dalverio.base.utils.ImageUtils;
import com.dalverio.base.utils.SurveyFilePaths;
import com.dalverio.survey.logic.model.bean.AddressBook;
import com.dalverio.survey.ui.components.task.remote.Remote4Fragment;

import java.io.File;

import v8.Intrinsics;

public final class SignImageRenderer implements androidx.lifecycle.Observer {
    public final Remote4Fragment fragment;

    /**
     * The switch has only a default branch, so every kind stores the fragment the same way; kind
     * is assigned first.
     */
    public SignImageRenderer(Remote4Fragment remote4Fragment, int i) {
        this.kind = i;
        switch (i) {
            default:
                this.fragment = remote4Fragment;
                return;
        }
    }

    public final int kind;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Kinds 0 to 4 differ only in the target view: survey1SignIv, survey2SignIv,
        // villageSignIv, governmentSignIv and insuredSignIv, in that order.
        switch(kind) {
            case 0: {
                Remote4Fragment fragment = this.fragment;
                Image image = (Image) obj;
                int i = Remote4Fragment.INITIAL_INDEX;
                Intrinsics.h(fragment, "this$0");
                // A null Image does not throw: String.valueOf turns both missing fields into the
                // text "null", the path is built from that, and the exists check then decides.
                File file = SurveyFilePaths.getImageFile(String.valueOf(image == null ? null : image.getRegistNo()), String.valueOf(image != null ? image.getPicName() : null));
                // A missing file leaves the ImageView with whatever it showed before; the view is
                // not cleared.
                if(file.exists()) {
                    ImageView imageView = fragment.getBinding().survey1SignIv;
                    Intrinsics.g(imageView, "binding.survey1SignIv");
                    ImageUtils.loadImage(imageView, file, null, 0, 0, 0, 0, 0, 0, 254);
                    return;
                }
                return;
            }
            // Kind 1 draws into survey2SignIv.
            case 1: {
                Remote4Fragment fragment = this.fragment;
                Image image = (Image) obj;
                int i = Remote4Fragment.INITIAL_INDEX;
                Intrinsics.h(fragment, "this$0");
                // Same path rule as kind 0, including the "null" text for a null Image.
                File file = SurveyFilePaths.getImageFile(String.valueOf(image == null ? null : image.getRegistNo()), String.valueOf(image != null ? image.getPicName() : null));
                if(file.exists()) {
                    ImageView imageView = fragment.getBinding().survey2SignIv;
                    Intrinsics.g(imageView, "binding.survey2SignIv");
                    ImageUtils.loadImage(imageView, file, null, 0, 0, 0, 0, 0, 0, 254);
                    return;
                }
                return;
            }
            // Kind 2 draws into villageSignIv.
            case 2: {
                Remote4Fragment fragment = this.fragment;
                Image image = (Image) obj;
                int i = Remote4Fragment.INITIAL_INDEX;
                Intrinsics.h(fragment, "this$0");
                File file = SurveyFilePaths.getImageFile(String.valueOf(image == null ? null : image.getRegistNo()), String.valueOf(image != null ? image.getPicName() : null));
                if(file.exists()) {
                    ImageView imageView = fragment.getBinding().villageSignIv;
                    Intrinsics.g(imageView, "binding.villageSignIv");
                    ImageUtils.loadImage(imageView, file, null, 0, 0, 0, 0, 0, 0, 254);
                    return;
                }
                return;
            }
            // Kind 3 draws into governmentSignIv.
            case 3: {
                Remote4Fragment fragment = this.fragment;
                Image image = (Image) obj;
                int i = Remote4Fragment.INITIAL_INDEX;
                Intrinsics.h(fragment, "this$0");
                File file = SurveyFilePaths.getImageFile(String.valueOf(image == null ? null : image.getRegistNo()), String.valueOf(image != null ? image.getPicName() : null));
                if(file.exists()) {
                    ImageView imageView = fragment.getBinding().governmentSignIv;
                    Intrinsics.g(imageView, "binding.governmentSignIv");
                    ImageUtils.loadImage(imageView, file, null, 0, 0, 0, 0, 0, 0, 254);
                    return;
                }
                return;
            }
            // Kind 4 draws into insuredSignIv.
            case 4: {
                Remote4Fragment fragment = this.fragment;
                Image image = (Image) obj;
                int i = Remote4Fragment.INITIAL_INDEX;
                Intrinsics.h(fragment, "this$0");
                File file = SurveyFilePaths.getImageFile(String.valueOf(image == null ? null : image.getRegistNo()), String.valueOf(image != null ? image.getPicName() : null));
                if(file.exists()) {
                    ImageView imageView = fragment.getBinding().insuredSignIv;
                    Intrinsics.g(imageView, "binding.insuredSignIv");
                    ImageUtils.loadImage(imageView, file, null, 0, 0, 0, 0, 0, 0, 254);
                    return;
                }
                return;
            }
            // Kind 5 renders nothing itself; it hands the URL and the fragment to a coroutine.
            case 5: {
                Remote4Fragment fragment = this.fragment;
                String url = (String) obj;
                int i = Remote4Fragment.INITIAL_INDEX;
                Intrinsics.h(fragment, "this$0");
                Intrinsics.g(url, "url");
                CoroutineScopeHolder coroutineScopeHolder = CoroutineScopeHolder.instance;
                // The coroutine is launched in the scope from CoroutineScopeHolder, not in a scope
                // of the fragment, and runs on the IO dispatcher.
                kotlinx.coroutines.BuildersKt.launch(CoroutineScopeHolder.getScope(), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new UrlLoadCoroutine(url, fragment, null));
                return;
            }
            // Every kind above 5 treats the value as an AddressBook.
            default: {
                Remote4Fragment fragment = this.fragment;
                AddressBook addressBook = (AddressBook) obj;
                int i = Remote4Fragment.INITIAL_INDEX;
                Intrinsics.h(fragment, "this$0");
                View view = fragment.getBinding().survey2SignLl;
                Intrinsics.g(view, "binding.survey2SignLl");
                // Visibility is 0 (VISIBLE) when an AddressBook is present and 8 (GONE) when it is
                // null; for example, an initial null value hides the row.
                view.setVisibility((addressBook != null ? 1 : 0) == 0 ? 8 : 0);
                return;
            }
        }
    }
}
