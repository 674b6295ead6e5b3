/*
 * Completion callback built by Adapter1PictureRemoveRequest. When it is invoked, it removes the
 * captured Image from the fragment's adapter1, which is the same adapter
 * DeleteAdapter1ImageCallback uses, so both paths edit one grid.
 */
package remote.task;

import app.adapter.BaseListAdapter;

import com.dalverio.base.entity.Image;
import com.dalverio.survey.ui.components.task.remote.Remote2Fragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import v8.Intrinsics;

public final class DeleteAdapter1PictureCallback extends Lambda implements Function1 {
    public final Remote2Fragment fragment;
    public final Image image;

    @Override // sc.Function1
    public Object invoke(Object obj) {
        // The Unit argument carries no data; only the fact that the call happened matters.
        Intrinsics.h((Unit) obj, "it");
        com.chad.library.adapter.base.BaseQuickAdapter adapter = this.fragment.adapter1;
        // adapter1 must be set by then. A null adapter ends in a throw, never a silent skip.
        if (adapter == null) {
            Intrinsics.t("adapter1");
            throw null;
        }
        // Removal is by the captured Image object, not by an index, so the item's position may
        // shift before this runs.
        adapter.remove(this.image);
        return Unit.INSTANCE;
    }

    public DeleteAdapter1PictureCallback(Remote2Fragment remote2Fragment, Image image) {
        super(1);
        this.fragment = remote2Fragment;
        this.image = image;
    }

}
