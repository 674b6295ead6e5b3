/*
 * Removal action for an image in the first grid: given an Image, it calls
 * Remote2Fragment.uploadImage with the image's picName and a DeleteAdapter1ImageCallback, and that
 * callback later drops the same image from adapter1.
 */
package remote.task;

import com.dalverio.base.entity.Image;
import com.dalverio.survey.ui.components.task.remote.Remote2Fragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import v8.Intrinsics;

public final class Adapter1ImageRemoveRequest extends Lambda implements Function1 {
    public final Remote2Fragment fragment;

    @Override // sc.Function1
    public Object invoke(Object img) {
        // Any argument that is not an Image fails here with ClassCastException.
        Image image = (Image) img;
        Intrinsics.h(image, "image");
        Remote2Fragment.uploadImage(this.fragment, image.getPicName(), new DeleteAdapter1ImageCallback(this.fragment, image));
        return Unit.INSTANCE;
    }

    public Adapter1ImageRemoveRequest(Remote2Fragment remote2Fragment) {
        super(1);
        this.fragment = remote2Fragment;
    }
}
