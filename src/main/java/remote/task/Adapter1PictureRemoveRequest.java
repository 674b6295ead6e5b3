/*
 * Removal action that behaves like Adapter1ImageRemoveRequest: it passes the image's picName to
 * Remote2Fragment.uploadImage with a DeleteAdapter1PictureCallback, which also takes the image out
 * of adapter1 once invoked.
 */
package remote.task;

import com.dalverio.base.entity.Image;
import com.dalverio.survey.ui.components.task.remote.Remote2Fragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import v8.Intrinsics;

public final class Adapter1PictureRemoveRequest extends Lambda implements Function1 {
    public final Remote2Fragment fragment;

    @Override // sc.Function1
    public Object invoke(Object input) {
        Image image = (Image) input;
        Intrinsics.h(image, "image");
        // The callback keeps the Image object itself, so removal is by that object, not by name.
        Remote2Fragment.uploadImage(this.fragment, image.getPicName(), new DeleteAdapter1PictureCallback(this.fragment, image));
        return Unit.INSTANCE;
    }

    public Adapter1PictureRemoveRequest(Remote2Fragment remote2Fragment) {
        super(1);
        this.fragment = remote2Fragment;
    }
}
